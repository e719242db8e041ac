package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1419865.CListGridImgTxtActivity;
import cn.ralrotra.client1419865.R;

import java.util.ArrayList;

/** The cells of a picture list: picture and title, and a "more" cell at the end while pages remain. */
public final class GridItemAdapter extends BaseAdapter {
    private final CListGridImgTxtActivity activity;
    private final Context context;
    ArrayList<GridItem> items;

    GridItemAdapter(CListGridImgTxtActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.items = CListGridImgTxtActivity.getGridItems(activity);
        addFooter();
        activity.itemsShown();
    }

    private void addFooter() {
        if (activity.pageIndex < activity.pageCount
                && (items.isEmpty() || !(items.get(items.size() - 1) instanceof GridFooterItem)))
            items.add(new GridFooterItem(context.getString(R.string.list_more)));
    }

    @Override
    public void notifyDataSetChanged() {
        addFooter();
        super.notifyDataSetChanged();
        activity.itemsShown();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View cell, ViewGroup parent) {
        if (cell == null)
            cell = View.inflate(context, R.layout.grid_cell, null);
        GridItem item = items.get(position);
        ImageView image = (ImageView) cell.findViewById(R.id.grid_image);
        TextView title = (TextView) cell.findViewById(R.id.grid_title);
        boolean footer = item instanceof GridFooterItem;
        title.setText(item.title);
        title.setVisibility(footer || activity.showsText() ? View.VISIBLE : View.GONE);
        image.setVisibility(footer ? View.GONE : View.VISIBLE);
        if (!footer) {
            int size = DensityUtil.dipToPx(context, 96);
            activity.imageDownload.download(context, AppHelper.imageUrl(context, item.imageUrl, size), image,
                    activity.graybmp, 0, 0, null, 0);
        }
        return cell;
    }
}
