/*
 * Logs why the password change request failed and shows a long toast with the network error on the
 * activity, reached through the task's owners.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client1419865.R;

/** The password change request failed: shows the network error. */
final class PasswordChangeErrorRunnable implements Runnable {
    private final PasswordChangeTask task;
    private final Exception error;

    PasswordChangeErrorRunnable(PasswordChangeTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public void run() {
        AppHelper.logDebug("ChangePassword", String.valueOf(error));
        Toast.makeText(task.owner.owner.activity, R.string.network_error, Toast.LENGTH_LONG).show();
    }
}
