/*
 * Hides the account screen's menu bar on any touch of the title bar, returning false so the touch
 * is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.ManageAccountActivity;

final class ManageAccountTitleTouchListener implements View.OnTouchListener {
	private ManageAccountLayout layout;
	ManageAccountTitleTouchListener(ManageAccountLayout l, ManageAccountActivity a) {
		layout = l;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
