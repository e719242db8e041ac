/*
 * Runnable that logs a list-load exception and shows an error dialog. Retry calls the activity's
 * load again, and Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client1419865.R;

/** The list could not be loaded (network or answer): offers to try again. */
final class CListExceptionRunnable implements Runnable {
    private final CListLoadRunnable loader;
    private final Exception error;

    CListExceptionRunnable(CListLoadRunnable loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    public final void run() {
        // The exception reaches only the log; the user sees the fixed network message.
        AppHelper.logDebug("CList", String.valueOf(error));
        new AlertDialog.Builder(loader.activity).setIcon(R.drawable.alert).setTitle(R.string.Error)
                .setMessage(R.string.network_error)
                .setPositiveButton(R.string.Retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        loader.activity.load();
                    }
                }).setNegativeButton(R.string.Cancel, null).show();
    }
}
