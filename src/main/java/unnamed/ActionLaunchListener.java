/*
 * Click handler that passes one ActionItem, together with the whole item list it came from, to
 * ActionActivity.launch, using the activity reached through the ItemListHolder's holder.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ActionActivity;

import java.util.ArrayList;

final class ActionLaunchListener implements View.OnClickListener {
	private ItemListHolder parent;
	private ActionItem item;
	private ArrayList items;
	
	ActionLaunchListener(ItemListHolder p, ActionItem i, ArrayList its) {
		parent = p;
		item = i;
		items = its;
	}
	
	@Override
	public final void onClick(View v) {
		ActionActivity.launch(parent.holder.activity, v.getContext(), item, items);
	}
}
