/*
 * Click handler for one tab built from zidInfo actions; it remembers the tab's index and asks the
 * group to select that tab.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ContentActivityGroup;

final class GroupTabClickListener
	implements android.view.View.OnClickListener
{

	private ContentGroupLayout layout;
	private int index;

	GroupTabClickListener(final ContentGroupLayout grouplayout,
			final ContentActivityGroup activitygroup, int index) {
		this.layout = grouplayout;
		this.index = index;
	}

	public final void onClick(View view) {
		layout.group.selectTab(index);
	}
}
