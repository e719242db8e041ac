/*
 * Supplies the rows of the image viewer's action menu from a list of ActionItem objects. Each row
 * is drawn from image_list_item and reuses its ImageItemHolder when the recycled view carries one.
 * Type 100 becomes the main-screen entry handled by MainLaunchClickListener, and type 105 becomes
 * the save entry, which starts a download of the current image.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1419865.ImageViewerActivity;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter
{

    public ImageListAdapter(ImageViewerActivity imagevieweractivity, Context context1, ArrayList arraylist)
    {
        super();
        activity = imagevieweractivity;
        context = context1;
        items = arraylist;
        inflater = (LayoutInflater)context1.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        View row = view;
        ImageItemHolder holder;
        // A recycled view is reused only if its tag is an ImageItemHolder. Any other view is
        // replaced by a freshly inflated row that stores its holder as the tag, so later calls
        // skip the findViewById lookups.
        if(row != null && row.getTag() != null && (row.getTag() instanceof ImageItemHolder))
        {
            holder = (ImageItemHolder)row.getTag();
        } else
        {
            holder = new ImageItemHolder(this);
            row = inflater.inflate(R.layout.image_list_item, null);
            holder.icon = (ImageView)row.findViewById(R.id.image_item_icon);
            holder.label = (TextView)row.findViewById(R.id.image_item_label);
            row.setTag(holder);
        }
        ActionItem action = (ActionItem)items.get(position);
        switch(action.type)
        {
        case 100:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.image_main));
            holder.label.setText(activity.getResources().getString(R.string.image_main));
            row.setOnClickListener(new MainLaunchClickListener(this));
            break;

        case 105:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.image_save));
            holder.label.setText(activity.getResources().getString(R.string.image_save));
            row.setOnClickListener(new ImageDownloadClickListener(this));
            break;

        // Types other than 100 and 105 get no icon, label or click listener set here.
        default:
            break;
        }
        return row;
    }

    final ImageViewerActivity activity;
    /**
     * Kept for MainLaunchClickListener, which starts the main activity from this context.
     */
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;
}
