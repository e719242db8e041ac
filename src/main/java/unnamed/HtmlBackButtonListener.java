package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client1419865.HtmlModeActivity;

public final class HtmlBackButtonListener
    implements android.view.View.OnClickListener
{

    public HtmlBackButtonListener(HtmlModeActivity htmlmodeactivity)
    {
        activity = htmlmodeactivity;
    }

    /**
     * Goes back in the WebView. With no history left, it asks whether to exit the app.
     */
    public final void onClick(View view)
    {
        if(activity.webView.canGoBack())
            activity.webView.goBack();
        else
            (new AlertDialog.Builder(activity)).setIcon(0x7f02006e).setTitle(0x7f070020).setMessage(0x7f0700ab).setPositiveButton(0x7f07001d, new HtmlBackButtonExitListener(this)).setNegativeButton(0x7f07001e, new HtmlBackButtonCancelListener(this)).show();
    }

    final HtmlModeActivity activity;
}
