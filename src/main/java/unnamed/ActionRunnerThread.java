package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

/** Skeleton until the action issue lands. */
public class ActionRunnerThread extends Thread {
    public ActionRunnerThread(ActionParam[] params, Activity activity, ActionItem item, String paramStr,
            ProgressDialog progressDialog) {
    }
}
