/*
 * Touch handler for the registration view: any touch hides the menu bar and returns false, so the
 * event is not consumed and still reaches the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.RegActivity;

final class RegRootTouchListener implements View.OnTouchListener
{
	private RegView owner;

	RegRootTouchListener(RegView registercard_view, RegActivity activity) {
		this.owner=registercard_view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
    	owner.activity.menuBar.hide();
		return false;
	}
}
