/*
 * Click handler for the content group's menu button; it toggles the static shared menu bar and
 * keeps none of its arguments.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.BaseActivityGroup;
import cn.ralrotra.client1419865.ContentActivityGroup;

final class GroupMenuListener
	implements android.view.View.OnClickListener
{

	GroupMenuListener(final ContentGroupLayout grouplayout,
			final ContentActivityGroup activitygroup) {
	}

	public final void onClick(View view) {
		BaseActivityGroup.sharedMenuBar.toggle();
	}
}
