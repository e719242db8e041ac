/*
 * Touch handler for the map card title bar: any touch hides the menu bar and returns false, so the
 * touch is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.MapCardActivity;

final class TitleBarTouchListener implements View.OnTouchListener
{
	private MapCardView owner;

	TitleBarTouchListener(MapCardView mapCardView, MapCardActivity activity) {
		this.owner=mapCardView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
    	owner.activity.menuBar.hide();
		return false;
	}
}
