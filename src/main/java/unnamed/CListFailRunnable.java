/*
 * Runnable that shows the server's refusal message in an error dialog. Retry asks the activity to
 * load again, and Cancel just closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client1419865.R;

/** The server refused the list: shows its message and offers to try again. */
final class CListFailRunnable implements Runnable {
    private final CListLoadRunnable loader;
    private final ItemList status;
    private final String message;

    CListFailRunnable(CListLoadRunnable loader, ItemList status, String message) {
        this.loader = loader;
        this.status = status;
        this.message = message;
    }

    public final void run() {
        // The activity's loading flag is cleared before the dialog appears, so the screen is no
        // longer marked as loading while the message is up.
        loader.activity.loading = false;
        new AlertDialog.Builder(loader.activity).setIcon(R.drawable.alert).setTitle(R.string.Error)
                .setMessage(message)
                .setPositiveButton(R.string.Retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        loader.activity.load();
                    }
                }).setNegativeButton(R.string.Cancel, null).show();
    }
}
