/*
 * Menu button handler on the account management screen that toggles the activity's menu bar.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ManageAccountActivity;

final class ManageAccountMenuListener implements View.OnClickListener {
	private ManageAccountLayout layout;
	ManageAccountMenuListener(ManageAccountLayout l, ManageAccountActivity a) {
		layout = l;
	}
	@Override
	public final void onClick(View v) {
		layout.activity.menuBar.toggle();
	}
}
