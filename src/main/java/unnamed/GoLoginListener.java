/*
 * Dialog button that opens LoginActivity from the activity reached through the logout listener's
 * owning view, then finishes that activity so the login screen replaces it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1419865.LoginActivity;

final class GoLoginListener implements DialogInterface.OnClickListener {
	private LogoutClickListener owner;
	 GoLoginListener(LogoutClickListener logoutClickListener) {
		this.owner=logoutClickListener;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(); 
        i.setClass(owner.owner.activity, LoginActivity.class);
        owner.owner.activity.startActivity(i);
        owner.owner.activity.finish();
	}
 }
