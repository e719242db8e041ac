/*
 * Click listener that toggles the activity's menu bar, reaching the activity through the layout it
 * holds.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ActionActivity;

final class MenuToggleClickListener implements View.OnClickListener {
	private ActionActivityLayout layout; MenuToggleClickListener(ActionActivityLayout a,ActionActivity b) { layout=a; }
	@Override public final void onClick(View v) { layout.activity.menuBar.toggle(); }
}
