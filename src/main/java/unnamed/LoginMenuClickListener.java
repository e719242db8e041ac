package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.LoginActivity;

/**
 * Click handler that toggles the menu bar of the activity reached through the stored layout.
 */
final class LoginMenuClickListener implements View.OnClickListener {
	private LoginLayout layout;
	LoginMenuClickListener(LoginLayout l, LoginActivity a) {
		layout = l;
	}
	@Override
	public final void onClick(View v) {
		// The activity is looked up on every click, not cached at construction.
		layout.activity.menuBar.toggle();
	}
}
