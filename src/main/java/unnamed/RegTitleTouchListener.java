/*
 * Touch handler for the registration title bar: any touch hides the menu bar and returns false, so
 * the event is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.RegActivity;

final class RegTitleTouchListener implements View.OnTouchListener
{
	private RegView owner;

	RegTitleTouchListener(RegView registercard_view, RegActivity activity) {
		this.owner=registercard_view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
    	owner.activity.menuBar.hide();
		return false;
	}
}
