/*
 * Click handler for the user info logout link that picks a dialog from the login string it got at
 * construction. A non-empty string means logged in, and the dialog offers confirm or cancel. An
 * empty string opens a need-login dialog whose buttons lead to login, registration or cancel. The
 * string is fixed when the listener is built, so a later login does not change which dialog
 * appears.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener
{
	final UserInfoView owner;
	private String loginStr;

	LogoutClickListener(UserInfoView userInfoView,UserInfoActivity activity,String str) {
		this.owner=userInfoView;
		this.loginStr=str;
	}

	@Override
	public final void onClick(View v) {
		// loginStr must be non-null, since equals is called on it.
		if(!loginStr.equals(""))
		{
		// 弹出对话框确认用户确实要退出
		new AlertDialog.Builder(owner.activity)
				.setIcon(R.drawable.alert_title)
				.setTitle(R.string.exit_title)
				.setMessage(R.string.logoutprompt)
				.setPositiveButton(R.string.ok_confirm,
						new LogoutConfirmListener(this))
				.setNegativeButton(R.string.ok_cancel,
						new LogoutCancelListener(this))
				.show();
		}else{
			new AlertDialog.Builder(owner.activity)
			.setIcon(R.drawable.alert_title)
			.setTitle(R.string.exit_title)
			.setMessage(owner.activity.getString(R.string.need_login))
			.setPositiveButton(R.string.ok_login,
					new GoLoginListener(this))
			.setNeutralButton(R.string.menu_reg,
					new GoRegisterListener(this))
			.setNegativeButton(R.string.exit_cancel,
					new LoginPromptCancelListener(this))
			.show();
		}
	}
 }
