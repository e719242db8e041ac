/*
 * Steps the activity's WebView back one page when it has history. With none left, it shows an exit
 * confirmation whose OK button goes to HtmlBackExitListener and whose Cancel button goes to
 * HtmlBackCancelListener. It behaves the same way as HtmlBackButtonListener.
 */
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

    public final void onClick(View view)
    {
        if(activity.webView.canGoBack())
            activity.webView.goBack();
        else
            (new AlertDialog.Builder(activity)).setIcon(R.drawable.alert).setTitle(R.string.alert).setMessage(R.string.confirm_exit_program).setPositiveButton(R.string.ok_confirm, new HtmlBackExitListener(this)).setNegativeButton(R.string.ok_cancel, new HtmlBackCancelListener(this)).show();
    }

    final HtmlModeActivity activity;
}
