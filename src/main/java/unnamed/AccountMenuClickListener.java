/*
 * Opens a dialog from the options list that says who is logged in. Its positive button hands over
 * to OpenAccountManagerListener, and its negative button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.ralrotra.client1419865.R;

/** The account entry of the options: shows who is logged in and offers the account screens. */
final class AccountMenuClickListener implements View.OnClickListener {
    final OptionListAdapter adapter;

    AccountMenuClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        // The name comes from the private "login" preferences and is empty when nothing is stored.
        String name = adapter.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
        // A user counts as logged in only when both UrlHelper.loginStr and the stored name are
        // non-empty; otherwise the need_login text is shown.
        String message = UrlHelper.loginStr.equals("") || name.equals("") ? adapter.activity.getString(R.string.need_login)
                : adapter.activity.getString(R.string.username) + "：" + name;
        new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.alert_title).setTitle(R.string.manage_account)
                .setMessage(message).setPositiveButton(R.string.manage_account, new OpenAccountManagerListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }
}
