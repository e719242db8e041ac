/*
 * Builds the rows of the file browser list from a list of path strings. Each row gets an
 * alternating background, an icon and a name, and plain files also get a second line with the
 * last-modified time and a rounded-down size. Row 0, when present, is drawn as the
 * parent-directory entry. Taps go to FileItemClickListener and touches go to
 * FileItemTouchListener, both given the row's position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1419865.FileListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter
{

    public FileListAdapter(FileListActivity filelistactivity, Context context, ArrayList arraylist)
    {
        super();
        activity = filelistactivity;
        items = arraylist;
        itemLayout = R.layout.list_row;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // A recycled row is reused as is, and only a null convertView causes list_row to be
        // inflated.
        if(view == null)
            row = inflater.inflate(itemLayout, parent, false);
        // A null item returns the row without setting its colour, text or listeners.
        if((String)items.get(position) != null)
        {
            // Odd positions get row_odd and even ones get row_even, so row 0 (the parent entry)
            // uses row_even.
            if(position % 2 == 1)
                row.setBackgroundColor(row.getResources().getColor(R.color.row_odd));
            else
                row.setBackgroundColor(row.getResources().getColor(R.color.row_even));
            row.setOnTouchListener(new FileItemTouchListener(this, position));
            TextView nameView = (TextView)row.findViewById(R.id.row_title);
            nameView.setVisibility(View.VISIBLE);
            if(position > 0)
            {
                // The path is read from the activity's path list at the same index rather than
                // from items, so the two lists must line up position for position.
                File file = new File(FileListActivity.getFilePaths(activity).get(position));
                if(file.isDirectory())
                {
                    ((ImageView)row.findViewById(R.id.row_icon)).setImageDrawable(row.getResources().getDrawable(R.drawable.file_folder));
                    row.findViewById(R.id.row_comment).setVisibility(View.GONE);
                } else
                {
                    ((ImageView)row.findViewById(R.id.row_icon)).setImageDrawable(row.getResources().getDrawable(R.drawable.file_plain));
                    TextView textview = (TextView)row.findViewById(R.id.row_comment);
                    Calendar calendar = Calendar.getInstance();
                    // %1$4d pads the year to four characters, and %2$02d through %5$02d zero-pad
                    // the month, day, hour and minute to two digits.
                    calendar.setTime(new Date(file.lastModified()));
                    // Calendar months are zero-based
                    String time = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d",
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                    long length = file.length();
                    String size;
                    // Sizes are rounded down. Below 1024 bytes the raw count is shown with the
                    // format string's suffix, 1536 bytes shows as 1KB, and 5,000,000 bytes is 4882
                    // KB and shows as 4MB.
                    if(length < 1024L)
                        size = String.format("%d\u5B57\u8282", length);
                    else
                    if(length >= 1024L && length < 0x100000L)
                        size = String.format("%dKB", length / 1024L);
                    else
                    if(length >= 0x100000L)
                        size = String.format("%dMB", (length / 1024L) / 1024L);
                    else
                        size = "";
                    textview.setText(time + "    " + size);
                    textview.setVisibility(View.VISIBLE);
                }
                nameView.setText(file.getName());
            } else
            {
                ((ImageView)row.findViewById(R.id.row_icon)).setImageDrawable(row.getResources().getDrawable(R.drawable.file_parent));
                nameView.setText(R.string.file_parent);
                row.findViewById(R.id.row_comment).setVisibility(View.GONE);
            }
            // Keeps every configured row at least two text lines tall.
            nameView.setMinLines(2);
            row.findViewById(R.id.row_arrow).setVisibility(View.GONE);
            row.setOnClickListener(new FileItemClickListener(this, position));
        }
        return row;
    }

    final FileListActivity activity;
    private ArrayList items;
    private int itemLayout;
    private LayoutInflater inflater;
}
