/*
 * Touch handler holding a ContentLayout: any touch hides the content activity's menu bar, and
 * returning false leaves the event to the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.ContentShowActivity;

final class MenuBarTouchListener
	implements android.view.View.OnTouchListener
{

	private ContentLayout owner;


	MenuBarTouchListener(final ContentLayout contentlayout,
			final ContentShowActivity contentshowactivity) {
		owner = contentlayout;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		owner.activity.menuBar.hide();
		return false;
	}
}
