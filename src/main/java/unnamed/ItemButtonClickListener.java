package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * Adds the group to the start screen or takes it off: the row's label changes at once and the
 * choice is sent to the server (/content/ZIDSelect), which keeps it for this login.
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
        item.selected = !item.selected;
        // the start screen that opened the list loads its groups again
        ((Activity) adapter.context).setResult(Activity.RESULT_OK);
        button.setText(item.selected ? 2131165311 : 2131165312);
        final Context context = adapter.context;
        final String url = UrlHelper.getBaseUrl(context, "/content/ZIDSelect.") + UrlHelper.pageExtension
                + "?ZID=" + item.id + "&Selected=" + (item.selected ? 1 : 0) + UrlHelper.getCommonParams(context);
        new Thread() {
            public void run() {
                try {
                    HttpClient.request(context, url, 0, true, true);
                } catch (Exception e) {
                    AppHelper.logDebug("ZIDManage", "select " + item.id + ": " + e);
                }
            }
        }.start();
    }
}
