/*
 * Error dialog for the action page, shown as soon as it is constructed; Retry goes to a
 * ProgressRetryClickListener that is given this prompt and so its owner.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1419865.R;

/** Why the action page could not be shown, with Retry (loads it again) and Cancel. */
final class RetryPrompt {
    final ActionLoadRunnable owner;

    RetryPrompt(ActionLoadRunnable owner, String message) {
        this.owner = owner;
        // Building shows the dialog, so create it on the main thread; Cancel has no listener and
        // only closes the dialog.
        new AlertDialog.Builder(owner.activity).setIcon(R.drawable.alert).setTitle(R.string.Error).setMessage(message)
                .setPositiveButton(R.string.Retry, new ProgressRetryClickListener(this))
                .setNegativeButton(R.string.Cancel, null).show();
    }
}
