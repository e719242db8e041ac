/*
 * Closes the change-password screen when the title bar's close button is clicked, by finishing the
 * activity reached through the owning layout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ChangePasswordActivity;

final class PasswordBackClickListener implements View.OnClickListener 
{
	private ChangePasswordLayout owner;
	
	PasswordBackClickListener(ChangePasswordLayout aOwner, ChangePasswordActivity aActivity)
	{
		this.owner = aOwner;
	}
	
	public final void onClick(View v)
	{
		owner.activity.finish();
	}
}
