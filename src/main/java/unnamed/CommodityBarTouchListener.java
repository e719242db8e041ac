/*
 * Touch handler on the detail page's scroll view outside group mode: any touch hides the
 * activity's menu bar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.CommodityDetailPageActivity;

final class CommodityBarTouchListener
	implements android.view.View.OnTouchListener
{

	private CommodityDetailLayout layout;

		CommodityBarTouchListener(final CommodityDetailLayout  layout,
			final CommodityDetailPageActivity activity) {
		this.layout = layout;
	}

	/**
	 * Returning false leaves the event unconsumed, so the scroll view still scrolls.
	 */
	public final boolean onTouch(View view, MotionEvent motionevent) {
		layout.activity.menuBar.hide();
		return false;
	}
}
