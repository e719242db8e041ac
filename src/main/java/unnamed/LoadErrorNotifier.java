/*
 * Runs after the group list failed to load: logs the error and asks in a dialog whether to load
 * again.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1419865.R;

/** On the UI thread after the group list failed to load: asks whether to try again. */
final class LoadErrorNotifier implements Runnable {
    final ZIDListLoader loader;
    private final Exception error;

    LoadErrorNotifier(ZIDListLoader loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    public final void run() {
        AppHelper.logDebug("ZIDManage", String.valueOf(error));
        // Retry's listener is handed this notifier, whose loader field it can reach; Cancel has no
        // listener and only closes the dialog.
        new AlertDialog.Builder(loader.manage).setIcon(R.drawable.alert).setTitle(R.string.Error)
                .setMessage(R.string.network_error)
                .setPositiveButton(R.string.Retry, new RetryDialogClickListener(this))
                .setNegativeButton(R.string.Cancel, null).show();
    }
}
