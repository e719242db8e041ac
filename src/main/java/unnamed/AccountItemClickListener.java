/*
 * Maps a tap on one of the four rows of the account management list to the screen that row opens,
 * starting it from the activity held by the ManageAccountLayout that builds the list and installs
 * this listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1419865.ChangePasswordActivity;
import cn.ralrotra.client1419865.ChangeUsernameActivity;
import cn.ralrotra.client1419865.LoginActivity;
import cn.ralrotra.client1419865.ManageAccountActivity;
import cn.ralrotra.client1419865.UserInfoActivity;

final class AccountItemClickListener implements AdapterView.OnItemClickListener {
	private ManageAccountLayout layout;
	AccountItemClickListener(ManageAccountLayout l, ManageAccountActivity a) {
		layout = l;
	}
	@Override
	public final void onItemClick(AdapterView<?> av, View v, int position, long id) {
		final Intent intent = new Intent();
		// Positions follow the order of the four labels ManageAccountLayout puts in the list:
		// change username, change password, select account, user info.
		switch (position) {
	    	case 0:
	    		intent.setClass(layout.activity, ChangeUsernameActivity.class);
	    		break;
	    	case 1:
	    		intent.setClass(layout.activity, ChangePasswordActivity.class);
	    		break;
	    	case 2:
	    		intent.setClass(layout.activity, LoginActivity.class);
	    		break;
	    	case 3:
	    		intent.setClass(layout.activity, UserInfoActivity.class);
	    		break;
		}
		layout.activity.startActivity(intent);
	}		
}
