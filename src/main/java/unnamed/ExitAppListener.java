/*
 * Dialog button listener that exits the app: it sets the main activity's result to OK, finishes
 * every activity the application's manager tracks, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1419865.MyApplication;
import cn.ralrotra.client1419865.main;

public final class ExitAppListener implements DialogInterface.OnClickListener {

    private main activity;

    public ExitAppListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_OK);
        MyApplication.activityManager.finishAllActivities();
        System.exit(0);
    }
}
