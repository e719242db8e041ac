package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client1419865.HtmlModeActivity;

public final class HtmlBackClickListener
    implements android.view.View.OnClickListener
{

    public HtmlBackClickListener(HtmlModeActivity htmlmodeactivity)
    {
        activity = htmlmodeactivity;
    }

    /**
     * Goes back in the WebView's history. When no history is left, it asks whether to exit the
     * app.
     */
    public final void onClick(View view)
    {
        if(activity.webView.canGoBack())
            activity.webView.goBack();
        else
            (new AlertDialog.Builder(activity)).setIcon(0x7f02006e).setTitle(0x7f070020).setMessage(0x7f0700ab).setPositiveButton(0x7f07001d, new HtmlBackExitListener(this)).setNegativeButton(0x7f07001e, new HtmlBackCancelListener(this)).show();
    }

    final HtmlModeActivity activity;
}
