/*
 * Runs on a worker thread: sends the username and password to the login endpoint and, on success,
 * stores the returned login string in UrlHelper.loginStr and in the private "login" preferences,
 * then finishes the activity with RESULT_OK. A failed result or any exception is posted to the
 * activity's handler as LoginFailTask or LoginErrorTask so it is shown from the handler's thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client1419865.LoginActivity;

import java.net.URLEncoder;

final class LoginRequestTask implements Runnable {
	final LoginButtonClickListener owner;
	private String username, password;
	
	LoginRequestTask(LoginButtonClickListener o, String u, String p) {
		owner = o;
		username = u;
		password = p;
	}
	
	@Override
	public final void run() {
		try {
			final LoginActivity activity = owner.layout.activity;
			// Both credentials are URL-encoded so characters such as & or = in them cannot split
			// the query string.
			String url = UrlHelper.getBaseUrl(activity, "") + "/passport/UserLogin." + UrlHelper.pageExtension + "?u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password) + UrlHelper.getCommonParams(activity);
			final ApiResult r = new ApiResult(HttpClient.request(activity, url, 0, true, true));
			if (r.status.success) {
				UrlHelper.loginStr = r.data;
				SharedPreferences.Editor editor = owner.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", r.data);
				editor.putString("username", username);
				editor.putString("password", "");
				editor.commit();
				owner.layout.activity.setResult(Activity.RESULT_OK);
				owner.layout.activity.finish();
			} else {
				LoginActivity.getHandler(owner.layout.activity).post(new LoginFailTask(this, r));
			}
		} catch (Exception e) {
			LoginActivity.getHandler(owner.layout.activity).post(new LoginErrorTask(this, e));
		}
	}
}
