/*
 * Ends the action screen on a tap by finishing the activity that the given ActionActivityLayout
 * refers to.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ActionActivity;

final class ActionCloseClickListener implements View.OnClickListener {
	/**
	 * The activity is read from the layout when the tap arrives, not captured here.
	 */
	private ActionActivityLayout layout; ActionCloseClickListener(ActionActivityLayout a,ActionActivity b) { layout=a; }
	/**
	 * Closes the hosting activity through the layout's stored reference.
	 */
	@Override public final void onClick(View v) { layout.activity.finish(); }
}
