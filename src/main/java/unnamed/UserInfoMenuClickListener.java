/*
 * Menu button of the user info screen: each click toggles the activity's menu bar.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.UserInfoActivity;

final class UserInfoMenuClickListener implements View.OnClickListener
{
	private UserInfoView owner;

	UserInfoMenuClickListener(UserInfoView userInfoView,UserInfoActivity activity) {
		this.owner=userInfoView;
	}

	@Override
	public final void onClick(View v) {
    	owner.activity.menuBar.toggle();
	}
}
