/*
 * Click handler for the content group's back button, which ContentGroupLayout installs; a click
 * finishes the whole group activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ContentActivityGroup;

final class GroupBackListener
	implements android.view.View.OnClickListener
{

	private ContentGroupLayout layout;

	GroupBackListener(final ContentGroupLayout grouplayout,
			final ContentActivityGroup activitygroup) {
		layout = grouplayout;
	}

	public final void onClick(View view) {
		layout.group.finish();
	}
}
