/*
 * Shows the server's message for the password change as a long toast, exactly as given, whether it
 * reports success or refusal.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to the password change. */
final class PasswordChangeResultRunnable implements Runnable {
    private final PasswordChangeTask task;
    private final String message;

    PasswordChangeResultRunnable(PasswordChangeTask task, String message) {
        this.task = task;
        this.message = message;
    }

    public void run() {
        Toast.makeText(task.owner.owner.activity, message, Toast.LENGTH_LONG).show();
    }
}
