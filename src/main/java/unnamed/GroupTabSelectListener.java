/*
 * Click handler for one tab built from menuItem actions; a click passes the stored index to the
 * group's selectTab, just as GroupTabClickListener does.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ContentActivityGroup;

final class GroupTabSelectListener
	implements android.view.View.OnClickListener
{

	private ContentGroupLayout layout;
	private int index;

	GroupTabSelectListener(final ContentGroupLayout layout,
			final ContentActivityGroup group, final int index) {
		this.layout = layout;
		this.index = index;
	}

	public final void onClick(View view) {
		layout.group.selectTab(index);
	}
}
