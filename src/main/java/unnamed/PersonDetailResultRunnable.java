/*
 * When the server refused the person: stops the spinner, puts the server's message in the title,
 * and shows it again in an error dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1419865.PersonDetailPageActivity;
import cn.ralrotra.client1419865.R;

/** The server refused the person: its message, in a dialog and as the title. */
final class PersonDetailResultRunnable implements Runnable {
    private final PersonDetailLoadTask task;
    private final ItemList status;

    PersonDetailResultRunnable(PersonDetailLoadTask task, ItemList status) {
        this.task = task;
        this.status = status;
    }

    public final void run() {
        PersonDetailPageActivity.getProgressDialog(task.activity).dismiss();
        // The title keeps the message after the dialog is closed.
        task.activity.setTitle(status.message);
        new AlertDialog.Builder(task.activity).setIcon(R.drawable.alert).setTitle(R.string.Error)
                .setMessage(status.message).setPositiveButton(R.string.OK, null).show();
    }
}
