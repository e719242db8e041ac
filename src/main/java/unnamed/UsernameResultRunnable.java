/*
 * Runnable that shows the server's name change message as a long toast on the activity reached
 * through task.listener.owner.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to the name change. */
final class UsernameResultRunnable implements Runnable {
    private final UsernameChangeTask task;
    private final String message;

    UsernameResultRunnable(UsernameChangeTask task, String message) {
        this.task = task;
        this.message = message;
    }

    public void run() {
        Toast.makeText(task.listener.owner.activity, message, Toast.LENGTH_LONG).show();
    }
}
