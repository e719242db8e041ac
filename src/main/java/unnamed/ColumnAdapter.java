/*
 * Adapter for a row of icon buttons. Each position shows one action's title and its icon at size
 * 48, which the adapter's own ImageDownloader fetches.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client1419865.component.ImgTxtButton;

import java.util.ArrayList;
import java.util.List;

/** The start screen's header row: one icon button per header action, from a copy that a reload leaves alone. */
final class ColumnAdapter extends BaseAdapter {
    private final Context context;
    private final Activity activity;
    private final List<ActionItem> actions;
    private final ImageDownloader images = new ImageDownloader();

    ColumnAdapter(Context context, Activity activity, List<ActionItem> actions) {
        this.context = context;
        this.activity = activity;
        // Because of the copy, later changes to the caller's list do not show until a new adapter
        // is made.
        this.actions = new ArrayList<ActionItem>(actions);
    }

    public int getCount() {
        return actions.size();
    }

    public Object getItem(int position) {
        return actions.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; the cast needs every view handed back to this
        // adapter to be an ImgTxtButton.
        ImgTxtButton button = convertView != null ? (ImgTxtButton) convertView : new ImgTxtButton(context);
        ActionItem action = actions.get(position);
        button.setText(action.title);
        // 48 serves as both width and height, so a "{0}" in the icon URL becomes "48x48".
        images.download(activity, AppHelper.imageUrl(activity, action.iconUrl, 48), button.getImage(),
                null, 0, 0, null, 0);
        return button;
    }
}
