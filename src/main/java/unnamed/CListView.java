/*
 * Builds the list screen. It inflates the clist layout, wires the title bar and menu when the
 * activity stands alone, and binds the ListView to the activity's items through an adapter. The
 * activity owns the items, the flags and the image downloader, and the view only reads them.
 * Clicks call back into the activity to load the next page or to open a group. The activity must
 * call adapter.notifyDataSetChanged after it changes items.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client1419865.CListActivity;
import cn.ralrotra.client1419865.R;

/** The list screen's view: the rows of the loaded items and the "more" row. */
public final class CListView extends LinearLayout {
    final CListActivity listActivity;
    public final ListView listView;
    final BaseAdapter adapter;

    public CListView(final CListActivity activity, Context context) {
        super(context);
        listActivity = activity;
        inflate(context, R.layout.clist, this);
        listView = (ListView) findViewById(R.id.clist_list);
        // Only a stand-alone activity shows its own title bar and back button; inside the group,
        // touches go to CListTouchListener instead.
        if (!activity.innerMode) {
            activity.titlebar.setVisibility(VISIBLE);
            activity.leftLayout.setVisibility(VISIBLE);
            activity.btn_left.setOnClickListener(new CListBackClickListener(this, activity));
            activity.btn_menu.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    activity.menuBar.toggle();
                }
            });
            listView.setOnTouchListener(new OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    activity.menuBar.hide();
                    // Returning false lets the list still scroll and take clicks after the menu is
                    // hidden.
                    return false;
                }
            });
        } else {
            listView.setOnTouchListener(new CListTouchListener(this, activity));
        }
        // The adapter reads listActivity.items on every call instead of copying it.
        adapter = new Rows();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight into items because no header views are added here;
                // tapping the footer loads the next page.
                ListItem item = activity.items.get(position);
                if (item instanceof ListFooterItem)
                    activity.load();
                else
                    AppHelper.openGroup(activity, item);
            }
        });
    }

    /** One row per item: icon, title and comment; the footer shows just its text. */
    private final class Rows extends BaseAdapter {
        public int getCount() {
            return listActivity.items.size();
        }

        public Object getItem(int position) {
            return listActivity.items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View row, ViewGroup parent) {
            // Rows are recycled: a reused row has every field reset below, so a former footer row
            // gets its icon and arrow back.
            if (row == null)
                row = inflate(getContext(), R.layout.list_row, null);
            ListItem item = listActivity.items.get(position);
            ImageView icon = (ImageView) row.findViewById(R.id.row_icon);
            ((TextView) row.findViewById(R.id.row_title)).setText(item.title);
            ((TextView) row.findViewById(R.id.row_comment)).setText(item.comment);
            boolean footer = item instanceof ListFooterItem;
            // Visibility is set both ways because a row may have shown a footer or an item before.
            icon.setVisibility(footer ? GONE : VISIBLE);
            row.findViewById(R.id.row_arrow).setVisibility(footer ? GONE : VISIBLE);
            if (!footer) {
                // Example: at density 2.0, 72 dip becomes 144 px and 40 dip becomes 80 px. The
                // same pixel size goes into the icon URL as "144x144".
                int size = DensityUtil.dipToPx(getContext(), listActivity.bigIcon ? 72 : 40);
                icon.getLayoutParams().width = size;
                icon.getLayoutParams().height = size;
                listActivity.imageDownload.download(getContext(), AppHelper.imageUrl(getContext(), item.iconUrl, size),
                        icon, listActivity.graybmp, 0, 0, null, 0);
            }
            return row;
        }
    }
}
