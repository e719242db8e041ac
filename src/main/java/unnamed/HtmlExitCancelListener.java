/*
 * Cancel button of an exit dialog: it only sets RESULT_CANCELED on the web page activity, which
 * keeps running, while the dialog closes as AlertDialog buttons do.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1419865.HtmlModeActivity;

public final class HtmlExitCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    public HtmlExitCancelListener(HtmlModeActivity htmlmodeactivity)
    {
        activity = htmlmodeactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.setResult(Activity.RESULT_CANCELED);
    }

    private HtmlModeActivity activity;
}
