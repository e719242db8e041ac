/*
 * Opens the tapped group through AppHelper.openGroup, passing the adapter's context as the
 * activity, so that context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** A tap on a group's row opens the group: its one action, or its actions as tabs. */
final class ItemClickListener implements View.OnClickListener {
    private final ListItemAdapter adapter;
    private final ListItem item;

    ItemClickListener(ListItemAdapter adapter, ListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        AppHelper.openGroup((Activity) adapter.context, item);
    }
}
