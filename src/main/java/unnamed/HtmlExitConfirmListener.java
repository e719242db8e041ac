/*
 * OK button of an exit dialog. RESULT_OK is set first, then all activities are finished through
 * the application's activity manager, and System.exit(0) ends the process, so nothing after it
 * runs.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1419865.HtmlModeActivity;
import cn.ralrotra.client1419865.MyApplication;

public final class HtmlExitConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    public HtmlExitConfirmListener(HtmlModeActivity htmlmodeactivity)
    {
        activity = htmlmodeactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.setResult(Activity.RESULT_OK);
        MyApplication.activityManager.finishAllActivities();
        System.exit(0);
    }

    private HtmlModeActivity activity;
}
