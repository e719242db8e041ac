/*
 * Touch handler on the content group's title bar: any touch hides the static shared menu bar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.BaseActivityGroup;
import cn.ralrotra.client1419865.ContentActivityGroup;

final class GroupTouchListener
	implements android.view.View.OnTouchListener
{

	GroupTouchListener(final ContentGroupLayout grouplayout,
			final ContentActivityGroup activitygroup) {
	}

	/**
	 * Returns false so the title bar's own touch and click handling proceeds.
	 */
	public final boolean onTouch(View view, MotionEvent motionevent) {
		BaseActivityGroup.sharedMenuBar.hide();
		return false;
	}
}
