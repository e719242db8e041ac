/*
 * Touch listener that hides the activity's menu bar on every touch. It returns false, so the event
 * is not consumed and still reaches the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.ActionActivity;

final class MenuDismissTouchListener implements View.OnTouchListener {
	private ActionActivityLayout layout; MenuDismissTouchListener(ActionActivityLayout a,ActionActivity b) { layout=a; }
	@Override public final boolean onTouch(View view, MotionEvent event) { layout.activity.menuBar.hide(); return false; }
}
