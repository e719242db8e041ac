/*
 * Touch handler on the detail page's scroll view when the page runs inside a group: any touch
 * hides the group's shared menu bar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.CommodityDetailPageActivity;
import cn.ralrotra.client1419865.ContentActivityGroup;

final class CommodityTouchListener
	implements android.view.View.OnTouchListener
{

	CommodityTouchListener(final CommodityDetailLayout detaillayout,
			final CommodityDetailPageActivity activity) {
	}

	/**
	 * Returns false so scrolling continues.
	 */
	public final boolean onTouch(View view, MotionEvent motionevent) {
		ContentActivityGroup.sharedMenuBar.hide();
		return false;
	}
}
