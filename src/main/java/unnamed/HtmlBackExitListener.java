/*
 * Handles the OK button of HtmlBackClickListener's exit dialog. It sets RESULT_OK on that
 * listener's activity, asks the activity manager to finish all activities, and then stops the
 * process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1419865.MyApplication;

final class HtmlBackExitListener
    implements android.content.DialogInterface.OnClickListener
{

    HtmlBackExitListener(HtmlBackClickListener htmlbackclicklistener)
    {
        controller = htmlbackclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        controller.activity.setResult(Activity.RESULT_OK);
        MyApplication.activityManager.finishAllActivities();
        System.exit(0);
    }

    private HtmlBackClickListener controller;
}
