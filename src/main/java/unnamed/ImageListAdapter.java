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

/**
 * Builds the action rows of the image viewer's list, each with an icon, a label and a click
 * action.
 */
public final class ImageListAdapter extends BaseAdapter
{

    public ImageListAdapter(ImageViewerActivity imagevieweractivity, Context context1, ArrayList arraylist)
    {
        super();
        activity = imagevieweractivity;
        context = context1;
        items = arraylist;
        // The context is used here only to get the inflater.
        inflater = (LayoutInflater)context1.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        // The id is the position, so ids change when the list changes.
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1 = view;
        ImageItemHolder imageitemholder;
        // A recycled row is reused only if its tag is a holder built here.
        if(view1 != null && view1.getTag() != null && (view1.getTag() instanceof ImageItemHolder))
        {
            imageitemholder = (ImageItemHolder)view1.getTag();
        } else
        {
            imageitemholder = new ImageItemHolder(this);
            // Inflated without a parent, so the row layout's own layout params are not applied.
            view1 = inflater.inflate(R.layout.image_list_item, null);
            imageitemholder.icon = (ImageView)view1.findViewById(R.id.image_item_icon);
            imageitemholder.label = (TextView)view1.findViewById(R.id.image_item_label);
            view1.setTag(imageitemholder);
        }
        ActionItem actionitem = (ActionItem)items.get(i);
        // Only types 100 and 105 fill the row; any other type leaves the holder's views as they
        // are.
        switch(actionitem.type)
        {
        case 100:
            imageitemholder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.image_main));
            imageitemholder.label.setText(activity.getResources().getString(R.string.image_main));
            // A new listener is set on every bind, so a recycled row takes the action of its new
            // item.
            view1.setOnClickListener(new MainLaunchClickListener(this));
            break;

        case 105:
            imageitemholder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.image_save));
            imageitemholder.label.setText(activity.getResources().getString(R.string.image_save));
            view1.setOnClickListener(new ImageDownloadClickListener(this));
            break;

        default:
            break;
        }
        return view1;
    }

    final ImageViewerActivity activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;
}
