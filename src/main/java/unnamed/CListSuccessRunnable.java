/*
 * Merges the activity's latest result into its items list, refreshes the adapter and updates the
 * menu and title.
 */
package unnamed;

import android.text.Html;
import android.view.View;

import cn.ralrotra.client1419865.CListActivity;
import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.R;

/** Adds a loaded page to the list, with a "more" row while pages remain, and shows its title and menu. */
final class CListSuccessRunnable implements Runnable {
    private final CListLoadRunnable loader;

    CListSuccessRunnable(CListLoadRunnable loader) {
        this.loader = loader;
    }

    public final void run() {
        CListActivity activity = loader.activity;
        // The old footer is removed first so that it stays last after the new items are appended;
        // an empty list skips the check.
        int last = activity.items.size() - 1;
        if (last >= 0 && activity.items.get(last) instanceof ListFooterItem)
            activity.items.remove(last);
        activity.items.addAll(activity.result.listItems);
        // Picture items go into the same list after the rows, so both show in one adapter.
        activity.items.addAll(activity.result.gridItems);
        // nextPage above 0 means another page exists; 0 leaves the list without a footer.
        if (activity.nextPage > 0)
            activity.items.add(new ListFooterItem(activity.getString(R.string.list_more)));
        activity.view.adapter.notifyDataSetChanged();
        // The empty message shows only when nothing at all has been loaded.
        activity.view.findViewById(R.id.clist_message).setVisibility(activity.items.isEmpty() ? View.VISIBLE : View.GONE);
        // In inner mode the list sits inside ContentActivityGroup, so the group's shared menu bar
        // and title are updated instead of the activity's own.
        if (!activity.innerMode) {
            activity.menuBar.setlistAdapter(activity, activity.result.menuItems);
            activity.titleText.setText(Html.fromHtml(activity.result.title));
        } else {
            ContentActivityGroup.sharedMenuBar.setlistAdapter(activity, activity.result.menuItems);
            ContentActivityGroup.titleText.setText(Html.fromHtml(activity.result.title));
        }
        // Cleared last, once the screen reflects the new page.
        activity.loading = false;
    }
}
