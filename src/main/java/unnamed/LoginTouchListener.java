/*
 * Hides the menu bar whenever the login layout itself receives a touch; returning false leaves the
 * event unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.LoginActivity;

final class LoginTouchListener implements View.OnTouchListener {
	private LoginLayout layout;
	LoginTouchListener(LoginLayout l, LoginActivity a) {
		layout = l;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
