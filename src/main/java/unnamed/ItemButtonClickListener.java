/*
 * Toggles a group's place on the start screen. A tap builds the ZIDSelect request asking for the
 * opposite of item.selected and sends it on a new thread. Back on the UI thread it either shows a
 * network error, or flips item.selected, marks the activity's result OK and relabels the button.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.ralrotra.client1419865.R;

/**
 * Adds the group to the start screen or takes it off: the choice is sent to the server
 * (/content/ZIDSelect), which keeps it for this login; once it has, the row's label changes.
 */
final class ItemButtonClickListener implements View.OnClickListener {
    private final ListItemAdapter adapter;
    private final ListItem item;
    private final Button button;

    ItemButtonClickListener(ListItemAdapter adapter, ListItem item, Button button) {
        this.adapter = adapter;
        this.item = item;
        this.button = button;
    }

    public final void onClick(View view) {
        // adapter.context is cast to Activity below, so the adapter must be built with an
        // Activity.
        final Context context = adapter.context;
        // Selected asks for the opposite of the current state: a group shown as selected sends
        // Selected=0, an unselected one Selected=1.
        final String url = UrlHelper.getBaseUrl(context, "/content/ZIDSelect.") + UrlHelper.pageExtension
                + "?ZID=" + item.id + "&Selected=" + (item.selected ? 0 : 1) + UrlHelper.getCommonParams(context);
        new Thread() {
            public void run() {
                // Stays false when the request throws or the status block reports no success, so
                // both cases end in the toast.
                boolean taken = false;
                try {
                    taken = ItemList.status(ItemList.json(HttpClient.request(context, url, 0, true, true))).success;
                } catch (Exception e) {
                    AppHelper.logDebug("ZIDManage", "select " + item.id + ": " + e);
                }
                final boolean done = taken;
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        if (!done) {
                            Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The local state flips only after the server agreed, so a failed request
                        // leaves the row and its label unchanged.
                        item.selected = !item.selected;
                        // the start screen that opened the list loads its groups again
                        ((Activity) context).setResult(Activity.RESULT_OK);
                        button.setText(item.selected ? R.string.item_unselect : R.string.item_select);
                    }
                });
            }
        }.start();
    }
}
