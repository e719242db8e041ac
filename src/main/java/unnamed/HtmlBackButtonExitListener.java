/*
 * Handles the OK button of the dialog that HtmlBackButtonListener shows. It sets RESULT_OK on that
 * listener's activity, asks the application's activity manager to finish all activities, and then
 * ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1419865.MyApplication;

final class HtmlBackButtonExitListener
    implements android.content.DialogInterface.OnClickListener
{

    HtmlBackButtonExitListener(HtmlBackButtonListener htmlbackbuttonlistener)
    {
        owner = htmlbackbuttonlistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        owner.activity.setResult(Activity.RESULT_OK);
        MyApplication.activityManager.finishAllActivities();
        System.exit(0);
    }

    private HtmlBackButtonListener owner;
}
