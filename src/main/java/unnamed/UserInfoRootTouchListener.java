/*
 * Touch handler for the user info root view: any touch hides the menu bar and returns false, so
 * the touch is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.UserInfoActivity;

final class UserInfoRootTouchListener implements View.OnTouchListener
{
	private UserInfoView owner;

	UserInfoRootTouchListener(UserInfoView userInfoView,UserInfoActivity activity) {
		this.owner=userInfoView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
    	owner.activity.menuBar.hide();
		return false;
	}
}
