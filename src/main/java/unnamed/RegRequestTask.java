/*
 * Sends a registration request and handles the reply. RegSubmitListener runs it on a new thread,
 * so each alert goes through runOnUiThread. The URL is built from the base URL, the UserReg page,
 * the URL-encoded username and password, and the common params. On success the returned login
 * string is kept in memory and saved with the username in the "login" preferences. The activity
 * then finishes with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask implements Runnable
{
	private RegSubmitListener owner;

	private String username;

	private String password;

	private String phone;

	private String email;

	RegRequestTask(RegSubmitListener regSubmitListener, String username,
			String password, String phone, String email) {
		this.owner=regSubmitListener;
		this.username=username;
		this.password=password;
		this.phone=phone;
		this.email=email;
	}

	@Override
	public final void run()
	{
		try
		{
			final RegActivity activity = owner.owner.activity;

			final String username=this.username;
			final String password=this.password;
			final String phone=this.phone;
			final String email=this.email;
			String url = UrlHelper.getBaseUrl(activity,"");
			url += "/passport/UserReg." + UrlHelper.pageExtension
					+ "?UserName=" + URLEncoder.encode(username)
					+ "&PassWord=" + URLEncoder.encode(password)
					+UrlHelper.getCommonParams(activity);

			// A null or empty phone or email adds nothing, while phone "555 1" adds
			// "&UserPhone=555+1".
			if (phone != null && !phone.equals(""))
			{
				url += "&UserPhone=" + URLEncoder.encode(phone);
			}
			if (email != null && !email.equals(""))
			{
				url += "&UserEmail=" + URLEncoder.encode(email);
			}

			ApiResult ar = new ApiResult(HttpClient.request(
						activity, url, 0, true, true));
			if (ar.status.success)
			{
				UrlHelper.loginStr = ar.data;
				SharedPreferences settings = owner.owner.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("loginstr", ar.data);
				editor.putString(
						"username", username);
				// Only the username is kept; the password is saved as an empty string, which
				// UserInfoView then shows as hidden.
				editor.putString(
						"password", "");
				editor.commit();

				owner.owner.activity.setResult(Activity.RESULT_OK);
				owner.owner.activity.finish();
			}
			else
			{
				// A refused registration (such as a taken name) shows the server's message.
				final String message = ar.status.message;
				activity.runOnUiThread(new Runnable() {
					public void run() {
						AppHelper.showAlert(activity, activity.getString(R.string.reg), message, R.drawable.alert);
					}
				});
			}

		} catch (Exception e)
		{
			e.printStackTrace();
			// A request that failed (no server, no network) shows the network error.
			final RegActivity activity = owner.owner.activity;
			activity.runOnUiThread(new Runnable() {
				public void run() {
					AppHelper.showAlert(activity, activity.getString(R.string.reg), activity.getString(R.string.network_error), R.drawable.alert);
				}
			});
		}
	}
}
