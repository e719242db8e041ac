/*
 * Runnable for a failed name change: logs the exception and shows the network error toast on the
 * activity reached through task.listener.owner.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client1419865.R;

/** The name change request failed: shows the network error. */
final class UsernameErrorRunnable implements Runnable {
    private final UsernameChangeTask task;
    private final Exception error;

    UsernameErrorRunnable(UsernameChangeTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public void run() {
        AppHelper.logDebug("ChangeUsername", String.valueOf(error));
        // Only the log gets the exception text.
        Toast.makeText(task.listener.owner.activity, R.string.network_error, Toast.LENGTH_LONG).show();
    }
}
