/*
 * Back button for the web page screen. It steps back in the WebView history while any remains. On
 * the first page, it instead asks with a confirmation dialog whether to leave the program: OK goes
 * to HtmlBackButtonExitListener and Cancel goes to HtmlBackButtonCancelListener.
 */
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

    public final void onClick(View view)
    {
        if(activity.webView.canGoBack())
            activity.webView.goBack();
        else
            (new AlertDialog.Builder(activity)).setIcon(R.drawable.alert).setTitle(R.string.alert).setMessage(R.string.confirm_exit_program).setPositiveButton(R.string.ok_confirm, new HtmlBackButtonExitListener(this)).setNegativeButton(R.string.ok_cancel, new HtmlBackButtonCancelListener(this)).show();
    }

    final HtmlModeActivity activity;
}
