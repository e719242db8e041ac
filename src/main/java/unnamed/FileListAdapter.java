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
        itemLayout = 0x7f03001f;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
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
        return (long)i;
    }

    /**
     * Rows are bound from getFilePaths(activity) by position, so that list must stay aligned with
     * items.
     */
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        int j = itemLayout;
        View view1 = view;
        // Only a missing view is inflated; a recycled row is reused as it is.
        if(view == null)
            view1 = inflater.inflate(j, viewgroup, false);
        // A null item returns the row without binding it.
        if((String)items.get(i) != null)
        {
            // Rows alternate between two background colors by parity.
            if(i % 2 == 1)
                view1.setBackgroundColor(view1.getResources().getColor(0x7f080020));
            else
                view1.setBackgroundColor(view1.getResources().getColor(0x7f080021));
            // A new touch listener is set on every bind so that the row holds its current
            // position.
            view1.setOnTouchListener(new FileItemTouchListener(this, i));
            TextView nameView = (TextView)view1.findViewById(0x7f09009a);
            nameView.setVisibility(0);
            // Position 0 is the parent entry and gets its own icon and label.
            if(i > 0)
            {
                File file = new File((String)FileListActivity.getFilePaths(activity).get(i));
                // Folders hide the detail line; files show the modification time and size.
                if(file.isDirectory())
                {
                    ((ImageView)view1.findViewById(0x7f0900a4)).setImageDrawable(view1.getResources().getDrawable(0x7f02006f));
                    view1.findViewById(0x7f0900a7).setVisibility(8);
                } else
                {
                    ((ImageView)view1.findViewById(0x7f0900a4)).setImageDrawable(view1.getResources().getDrawable(0x7f020071));
                    TextView textview = (TextView)view1.findViewById(0x7f0900a7);
                    Object obj = new Date(file.lastModified());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(((Date) (obj)));
                    // Calendar months are zero-based
                    obj = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", new Object[] {
                        Integer.valueOf(calendar.get(1)), Integer.valueOf(calendar.get(2) + 1), Integer.valueOf(calendar.get(5)), Integer.valueOf(calendar.get(11)), Integer.valueOf(calendar.get(12))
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
                    textview.setVisibility(0);
                }
                nameView.setText(file.getName());
            } else
            {
                ((ImageView)view1.findViewById(0x7f0900a4)).setImageDrawable(view1.getResources().getDrawable(0x7f020070));
                nameView.setText(0x7f07007a);
                view1.findViewById(0x7f0900a7).setVisibility(8);
            }
            // At least two lines keep the row height the same for short names.
            nameView.setMinLines(2);
            view1.findViewById(0x7f0900a5).setVisibility(8);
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
