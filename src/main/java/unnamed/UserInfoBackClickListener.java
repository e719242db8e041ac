/*
 * Back button of the user info screen: finishes the UserInfoActivity held by the owning view,
 * without setting a result.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.UserInfoActivity;

final class UserInfoBackClickListener implements View.OnClickListener
{
	private UserInfoView owner;

	UserInfoBackClickListener(UserInfoView userInfoView,UserInfoActivity activity) {
		this.owner=userInfoView;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.finish();
	}
}
