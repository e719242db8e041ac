/*
 * Back button of the options screen: finishes the activity held by the options header.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.OptionListActivity;

final class OptionListBackClickListener implements View.OnClickListener {
	private OptionListHeader header;
	OptionListBackClickListener(OptionListHeader l, OptionListActivity a) {
		header = l;
	}
	@Override
	public final void onClick(View v) {
		header.activity.finish();
	}
}
