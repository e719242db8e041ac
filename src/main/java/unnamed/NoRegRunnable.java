/*
 * Builds a dialog on the start-up loader's activity offering login, registration or cancel; it
 * must run on the UI thread.
 */
package unnamed;

import cn.ralrotra.client1419865.R;

import android.app.AlertDialog;

/** Without a saved login: offers to log in or to register. */
final class NoRegRunnable implements Runnable {
    final StartUpLoader loader;

    NoRegRunnable(StartUpLoader loader) {
        this.loader = loader;
    }

    public void run() {
        // Each choice's listener is handed this runnable, whose loader field leads to the
        // activity; Cancel only closes the dialog.
        new AlertDialog.Builder(loader.activity).setTitle(R.string.need_login)
                .setPositiveButton(R.string.login, new OpenLoginListener(this))
                .setNeutralButton(R.string.reg, new OpenRegistrationListener(this))
                .setNegativeButton(R.string.Cancel, null).show();
    }
}
