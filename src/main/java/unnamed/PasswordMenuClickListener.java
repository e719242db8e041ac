/*
 * Toggles the change-password activity's menu bar open or closed when the title bar's menu button
 * is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ChangePasswordActivity;

final class PasswordMenuClickListener implements View.OnClickListener 
{
	private ChangePasswordLayout owner;
	
	PasswordMenuClickListener(ChangePasswordLayout aOwner, ChangePasswordActivity aActivity)
	{
		this.owner = aOwner;
	}
	
	public final void onClick(View v)
	{
		owner.activity.menuBar.toggle();
    }
}
