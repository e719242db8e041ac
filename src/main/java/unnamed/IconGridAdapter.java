package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1419865.component.MyGridImageTextItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows maps of icons and texts in a grid or list: each key of from goes to the view in to. It keeps
 * its own copy of the list, which a reload refills on its worker thread.
 */
public class IconGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<? extends Map<String, ?>> data;
    private final int layout;
    private final String[] from;
    private final int[] to;

    public IconGridAdapter(Context context, List<? extends Map<String, ?>> data, int layout,
            String[] from, int[] to) {
        this.context = context;
        this.data = new ArrayList<Map<String, ?>>(data);
        this.layout = layout;
        this.from = from;
        this.to = to;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : new MyGridImageTextItem(context, layout);
        Map<String, ?> item = data.get(position);
        for (int i = 0; i < from.length; i++) {
            View target = view.findViewById(to[i]);
            Object value = item.get(from[i]);
            if (target instanceof ImageView) {
                if (value instanceof Bitmap)
                    ((ImageView) target).setImageBitmap((Bitmap) value);
                else if (value instanceof Integer)
                    ((ImageView) target).setImageResource((Integer) value);
            } else if (target instanceof TextView) {
                ((TextView) target).setText(value == null ? "" : Html.fromHtml(value.toString()));
            }
        }
        return view;
    }
}
