/*
 * Touch handler on the detail page's title bar outside group mode: any touch hides the activity's
 * menu bar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.CommodityDetailPageActivity;

final class CommodityMenuTouchListener
	implements android.view.View.OnTouchListener
{

	private CommodityDetailLayout layout;


	CommodityMenuTouchListener(final CommodityDetailLayout  layout,
			final CommodityDetailPageActivity activity) {
		this.layout = layout;
	}

	/**
	 * Returning false lets the title bar's own touch and click handling still run.
	 */
	public final boolean onTouch(View view, MotionEvent motionevent) {
		layout.activity.menuBar.hide();
		return false;
	}
}
