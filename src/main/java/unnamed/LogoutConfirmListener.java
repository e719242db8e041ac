/*
 * Clears the logged-in state when logout is confirmed. It empties the in-memory login string and
 * blanks loginstr, username and password in the "login" preferences. It then sets result code 1,
 * resets TSID and haveSend in the package-named preferences, and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener
{
	private LogoutClickListener owner;

	LogoutConfirmListener(LogoutClickListener logoutClickListener) {
		this.owner=logoutClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
				UrlHelper.loginStr = "";
				SharedPreferences settings = owner.owner.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("loginstr", "");
				editor.putString(
						"username", "");
				editor.putString(
						"password", "");
				// commit writes synchronously, so the blank values are stored before the activity
				// finishes.
				editor.commit();
				owner.owner.activity.setResult(1);
				SharedPreferences prefs = owner.owner.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client1419865_preferences", Context.MODE_PRIVATE);
				PrefsHelper prefsHelper = new PrefsHelper(prefs);
				prefsHelper.putString("TSID", "");
				prefsHelper.putBoolean("haveSend", false);
				owner.owner.activity.finish();
	}
}
