/*
 * Dismisses the logout question and leaves the login as it is.
 */
package unnamed;

import android.content.DialogInterface;

/** Keeps the login: closes the logout question. */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
    LogoutCancelListener(LogoutClickListener owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
