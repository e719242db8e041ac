/*
 * Hides the activity's own menu bar whenever the title bar is touched, reaching the activity
 * through the ActionActivityLayout it was given.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.ActionActivity;

final class ActionTitleTouchListener implements View.OnTouchListener {
	/**
	 * Only the layout is kept, and the activity is looked up through it on each touch.
	 */
	private ActionActivityLayout layout; ActionTitleTouchListener(ActionActivityLayout a,ActionActivity b) { layout=a; }
	/**
	 * Any touch on the titlebar closes the menu bar, and returning false leaves the event
	 * unconsumed.
	 */
	@Override public final boolean onTouch(View view, MotionEvent event) { layout.activity.menuBar.hide(); return false; }
}
