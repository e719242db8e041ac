/*
 * Dialog button handler that opens ManageAccountActivity from the activity reached through the
 * AccountMenuClickListener's adapter; which button was pressed is not checked.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1419865.ManageAccountActivity;

final class OpenAccountManagerListener implements DialogInterface.OnClickListener {
	private AccountMenuClickListener parent;
	OpenAccountManagerListener(AccountMenuClickListener p) {
		parent = p;
	}
	
	@Override
	public final void onClick(DialogInterface d, int i) {
		Intent intent = new Intent(parent.adapter.activity, ManageAccountActivity.class);
		parent.adapter.activity.startActivity(intent);
	}
}
