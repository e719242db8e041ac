/*
 * Starts a new PasswordChangeTask thread on every submit click. It keeps the owning layout and
 * both password fields so the task can read the text and reach the activity.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client1419865.ChangePasswordActivity;

final class PasswordSubmitClickListener implements View.OnClickListener 
{
	final ChangePasswordLayout owner;
	final EditText oldPassword;
	final EditText newPassword;
	
	PasswordSubmitClickListener(final ChangePasswordLayout aOwner, ChangePasswordActivity aActivity, EditText aOldPassword, EditText aNewPassword)
	{
		this.owner = aOwner;
		this.oldPassword = aOldPassword;
		this.newPassword = aNewPassword;
	}
	
	public final void onClick(View v)
	{
		new Thread(new PasswordChangeTask(this)).start();
	}
}
