/*
 * Dismisses the login-or-register prompt when its cancel choice is tapped; nothing else happens.
 */
package unnamed;

import android.content.DialogInterface;

/** Neither login nor registration: closes the prompt. */
final class LoginPromptCancelListener implements DialogInterface.OnClickListener {
    LoginPromptCancelListener(LogoutClickListener owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
