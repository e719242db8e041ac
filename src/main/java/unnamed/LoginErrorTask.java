/*
 * Shows the generic network error in an alert on the login activity, then logs the exception;
 * since it builds a dialog, it must run on the UI thread.
 */
package unnamed;

import cn.ralrotra.client1419865.R;

/** The login request failed (no server, no network): shows the error. */
final class LoginErrorTask implements Runnable {
    private final LoginRequestTask task;
    private final Exception error;

    LoginErrorTask(LoginRequestTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public void run() {
        AppHelper.showAlert(task.owner.layout.activity, task.owner.layout.activity.getString(R.string.Error),
                task.owner.layout.activity.getString(R.string.network_error), R.drawable.alert);
        AppHelper.logDebug("LoginActivity", String.valueOf(error));
    }
}
