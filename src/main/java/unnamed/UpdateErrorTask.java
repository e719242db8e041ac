/*
 * Runnable for a failed update check: logs the exception and alerts with the generic network
 * error, reaching the activity through task.listener.adapter.
 */
package unnamed;

import cn.ralrotra.client1419865.R;

/** The update check failed (no server, no network): shows the error. */
final class UpdateErrorTask implements Runnable {
    private final UpdateCheckTask task;
    private final Exception error;

    UpdateErrorTask(UpdateCheckTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public void run() {
        AppHelper.logDebug("UpdateCheck", String.valueOf(error));
        // The exception's text goes only to the log; the user sees the fixed network_error string.
        AppHelper.showAlert(task.listener.adapter.activity, task.listener.adapter.activity.getString(R.string.Error),
                task.listener.adapter.activity.getString(R.string.network_error), R.drawable.alert);
    }
}
