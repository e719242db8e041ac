/*
 * Binds the rows of a paged list for ZIDManage, or for a CListGridImgTxtActivity, to the list_row
 * layout. Ordinary items get alternating colors, a click listener, a select button that can be
 * hidden, an icon when their URL is not empty, and a title of at least two lines. A TipItem
 * becomes the tappable 'more' row that starts the next page load. The items list and the context
 * are package fields so ListItemsAppender can swap in a grown list and LoadMoreClickListener can
 * reach the ZIDManage.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1419865.CListGridImgTxtActivity;
import cn.ralrotra.client1419865.ZIDManage;

import java.util.ArrayList;

public final class ListItemAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private int layoutId;
    Context context;
    /**
     * Holds ListItem entries, possibly ending with a TipItem; ListItemsAppender replaces it and
     * refreshes the adapter for later pages.
     */
    ArrayList items;
    /**
     * Null when built for a CListGridImgTxtActivity; the icon downloader then comes from the
     * context instead.
     */
    private ZIDManage manage;

    ListItemAdapter(ZIDManage manage, Context context, ArrayList data)
    {
        this.manage = manage;
        this.items = data;
        this.layoutId = R.layout.list_row;
        this.context = context;
        this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

    /** The rows of a picture list that came without pictures. */
    ListItemAdapter(CListGridImgTxtActivity activity, Context context)
    {
        this(null, context, CListGridImgTxtActivity.getListItems(activity));
    }

    public final int getCount()
    {
        return this.items.size();
    }

    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    public final long getItemId(int position)
    {
        // Ids are the positions themselves, not values taken from the items.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View row;
        if (convertView == null) // 分为生成新的view和直接使用已经生成的
        {
            row = inflater.inflate(layoutId, parent, false);
        } else {
            row = convertView;
        }

        ListItem data = (ListItem) items.get(position);

        // A null entry leaves the row unbound, so a reused row keeps whatever it last showed.
        if (data != null)
        {
            // Position 0 gets the even color, 1 the odd color, 2 the even color again, and so on.
            if (position % 2 == 1)
            {
                row.setBackgroundColor(row.getResources().getColor(R.color.row_odd));
            } else {
                row.setBackgroundColor(row.getResources().getColor(R.color.row_even));
            }

            row.setOnTouchListener(new ItemTouchListener(this, position));
            if ((data instanceof TipItem))
            {
                // While a load runs, a 'more' row is left as it is, so the progress shown by
                // LoadMoreClickListener stays; this cast needs the context to be a ZIDManage.
                if (!((ZIDManage) context).loading)
                {
                    row.findViewById(R.id.row_icon).setVisibility(View.GONE);
                    TextView textView = (TextView)row.findViewById(R.id.row_title);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(data.title);
                    textView.setMinLines(2);
                    row.findViewById(R.id.row_comment).setVisibility(View.GONE);
                    row.findViewById(R.id.row_arrow).setVisibility(View.GONE);
                    row.setOnClickListener(new LoadMoreClickListener(this));
                }
            }
            else
            {
                row.setClickable(true);
                row.setOnClickListener(new ItemClickListener(this, data));

                Button button = (Button)row.findViewById(R.id.row_button);
                // The select button shows only when both select_hide strings are empty; if either
                // one is set, the button is hidden in every row.
                if((!context.getString(R.string.select_hide_a).equals(""))
                        || (!context.getString(R.string.select_hide_b).equals("")))
                    button.setVisibility(View.GONE);
                else {
                    button.setVisibility(View.VISIBLE);
                    if(data.selected)
                        button.setText(R.string.item_unselect);
                    else
                        button.setText(R.string.item_select);
                    button.setOnClickListener(new ItemButtonClickListener(this,data,button));
                }
                // Hidden again because a reused 'more' row may still show its progress indicator.
                row.findViewById(R.id.row_progress).setVisibility(View.GONE);

                // The {0} placeholder becomes the size, e.g. "a_{0}.png" becomes "a_32x32.png". An
                // empty URL loads no icon and clears the one a reused row showed. The icon and the
                // arrow show again in a reused 'more' row.
                String iconUrl = data.iconUrl.replace("{0}", "32x32");
                ImageView imageView = (ImageView)row.findViewById(R.id.row_icon);
                imageView.setVisibility(View.VISIBLE);
                row.findViewById(R.id.row_arrow).setVisibility(View.VISIBLE);
                if (!iconUrl.equals(""))
                {
                    (manage != null ? manage.imageDownload : ((CListGridImgTxtActivity) context).imageDownload).download(context, iconUrl, imageView, null, 0,0,null, 0);
                }
                else
                    imageView.setImageDrawable(null);
                TextView textView = (TextView)row.findViewById(R.id.row_title);
                textView.setVisibility(View.VISIBLE);
                textView.setText(data.title);

                // The comment line stays hidden, so the title alone fills the row with at least
                // two lines.
                row.findViewById(R.id.row_comment).setVisibility(View.GONE);

                textView.setMinLines(2);
            }
        }
        return row;
    }
}
