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

/**
 * Lists the entries of one directory. Position 0 leads to the parent, and the other rows are files
 * or folders with their date and size.
 */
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

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return i;
    }

    /**
     * Rows are bound from getFilePaths(activity) by position, so that list must stay aligned with
     * items.
     */
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1 = view;
        // Only a missing view is inflated; a recycled row is reused as it is.
        if(view == null)
            view1 = inflater.inflate(itemLayout, viewgroup, false);
        // A null item returns the row without binding it.
        if((String)items.get(i) != null)
        {
            // Rows alternate between two background colors by parity.
            if(i % 2 == 1)
                view1.setBackgroundColor(view1.getResources().getColor(R.color.row_odd));
            else
                view1.setBackgroundColor(view1.getResources().getColor(R.color.row_even));
            // A new touch listener is set on every bind so that the row holds its current
            // position.
            view1.setOnTouchListener(new FileItemTouchListener(this, i));
            TextView nameView = (TextView)view1.findViewById(R.id.row_title);
            nameView.setVisibility(View.VISIBLE);
            // Position 0 is the parent entry and gets its own icon and label.
            if(i > 0)
            {
                File file = new File((String)FileListActivity.getFilePaths(activity).get(i));
                // Folders hide the detail line; files show the modification time and size.
                if(file.isDirectory())
                {
                    ((ImageView)view1.findViewById(R.id.row_icon)).setImageDrawable(view1.getResources().getDrawable(R.drawable.file_folder));
                    view1.findViewById(R.id.row_comment).setVisibility(View.GONE);
                } else
                {
                    ((ImageView)view1.findViewById(R.id.row_icon)).setImageDrawable(view1.getResources().getDrawable(R.drawable.file_plain));
                    TextView textview = (TextView)view1.findViewById(R.id.row_comment);
                    Object obj = new Date(file.lastModified());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(((Date) (obj)));
                    // Calendar months are zero-based
                    obj = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", new Object[] {
                        Integer.valueOf(calendar.get(Calendar.YEAR)), Integer.valueOf(calendar.get(Calendar.MONTH) + 1), Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY)), Integer.valueOf(calendar.get(Calendar.MINUTE))
                    });
                    long l = file.length();
                    String s;
                    // Sizes under 1024 show the raw byte count.
                    if(l < 1024L)
                        s = String.format("%d\u5B57\u8282", new Object[] {
                            Long.valueOf(l)
                        });
                    else
                    if(l >= 1024L && l < 0x100000L)
                        s = String.format("%dKB", new Object[] {
                            Long.valueOf(l / 1024L)
                        });
                    else
                    if(l >= 0x100000L)
                        s = String.format("%dMB", new Object[] {
                            Long.valueOf((l / 1024L) / 1024L)
                        });
                    else
                        s = "";
                    // Four spaces separate the date from the size.
                    textview.setText((new StringBuilder(String.valueOf(obj))).append("    ").append(s).toString());
                    textview.setVisibility(View.VISIBLE);
                }
                nameView.setText(file.getName());
            } else
            {
                ((ImageView)view1.findViewById(R.id.row_icon)).setImageDrawable(view1.getResources().getDrawable(R.drawable.file_parent));
                nameView.setText(R.string.file_parent);
                view1.findViewById(R.id.row_comment).setVisibility(View.GONE);
            }
            // At least two lines keep the row height the same for short names.
            nameView.setMinLines(2);
            view1.findViewById(R.id.row_arrow).setVisibility(View.GONE);
            // A new click listener is set on every bind so that it holds this row's position.
            view1.setOnClickListener(new FileItemClickListener(this, i));
        }
        return view1;
    }

    final FileListActivity activity;
    private ArrayList items;
    private int itemLayout;
    private LayoutInflater inflater;
}
