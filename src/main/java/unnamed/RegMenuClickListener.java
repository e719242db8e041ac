/*
 * Menu button of the registration screen: each click toggles the activity's menu bar.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.RegActivity;

final class RegMenuClickListener implements View.OnClickListener
{
	private RegView owner;

	RegMenuClickListener(RegView registercard_view, RegActivity activity) {
		this.owner=registercard_view;
	}

	@Override
	public final void onClick(View v) {
    	owner.activity.menuBar.toggle();
	}
}
