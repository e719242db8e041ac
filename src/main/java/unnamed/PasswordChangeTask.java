/*
 * Sends the old and new passwords to the server on a background thread and reports back on the UI
 * thread. It reads both fields and builds a URL with the passwords URL-encoded and the common
 * parameters added. It then posts the server's message through the activity's handler. On success
 * it blanks the saved login password and finishes the activity. Any exception is posted as an
 * error runnable instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client1419865.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable 
{
	final PasswordSubmitClickListener owner;
	
	PasswordChangeTask(final PasswordSubmitClickListener aOwner)
	{
		this.owner = aOwner;
	}
	
	public final void run() 
	{
		try
		{
			final String oldPassword = owner.oldPassword.getText().toString();
			final String newPassword = owner.newPassword.getText().toString();
		
			final ChangePasswordActivity aActivity = this.owner.owner.activity;
			final String urlString = UrlHelper.getBaseUrl(aActivity, "") + "/passport/UserPswEdit." + UrlHelper.pageExtension + "?OldPassWord="
				+ URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + UrlHelper.getCommonParams(aActivity);
		
			final HttpResponse response = new HttpResponse(HttpClient.request(aActivity, urlString, 0, true, true));
			final String result = response.result.message;
		
			// Posted before the success check, so the server's message is shown whether or not the
			// change worked.
			ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new PasswordChangeResultRunnable(this, result));
		
			// 密码修改成功后清空保存的密码
			if (response.result.success)
			{
				final SharedPreferences.Editor editor = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
			
				// Blanked because the stored value no longer matches the account once the change
				// succeeds.
				editor.putString("password", "");
				editor.commit();
			
				this.owner.owner.activity.finish();
			}
		}
		catch(Exception e)
		{
			// Also catches failures while reading the fields or building the URL, not only network
			// errors.
			ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new PasswordChangeErrorRunnable(this, e));
		}
	}
}
