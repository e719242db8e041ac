/*
 * Touch handler for the map card root view: any touch hides the menu bar and returns false, so the
 * touch is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.MapCardActivity;

final class RootTouchListener implements View.OnTouchListener
{
	private MapCardView owner;

	RootTouchListener(MapCardView mapCardView, MapCardActivity activity) {
		this.owner=mapCardView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
    	owner.activity.menuBar.hide();
		return false;
	}
}
