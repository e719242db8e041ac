/*
 * Hides the menu bar shared by ContentActivityGroup on any touch of the view it is attached to.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.ActionActivity;
import cn.ralrotra.client1419865.ContentActivityGroup;

final class ActionTouchListener implements View.OnTouchListener {
	/**
	 * No state is needed, because the menu bar is reached statically.
	 */
	ActionTouchListener(ActionActivityLayout a,ActionActivity b) {}
	@Override public final boolean onTouch(View view, MotionEvent event) {
		// Uses the static menu bar of ContentActivityGroup, and returning false lets the touch
		// continue.
		ContentActivityGroup.sharedMenuBar.hide(); return false;
	}
}
