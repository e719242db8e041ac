/*
 * Supplies the options list rows from a list of MenuEntry objects: each row shows the entry's
 * label and an icon chosen by position, gets a click handler chosen by the entry's type and a
 * MenuItemHolder touch listener. Inflated views are reused through the MenuItemHolder kept in
 * their tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1419865.OptionListActivity;
import cn.ralrotra.client1419865.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
	final OptionListActivity activity;
	private LayoutInflater inflater;
	/**
	 * The constructor replaces this list with the one passed in; its elements must be MenuEntry,
	 * since getItemId and getView cast them.
	 */
	ArrayList items = new ArrayList();
	
	public OptionListAdapter(OptionListActivity a, Context context, ArrayList r) {
		super();
		activity = a;
		items = r;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		MenuEntry r = (MenuEntry) items.get(position);
		return r.type;
	}
	
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		MenuItemHolder holder;
		final MenuEntry item = (MenuEntry) items.get(position);
		
		// A null entry returns the passed view as it is, which is null when nothing was recycled.
		if (item == null) return convertView;
		
		// A view without a holder tag is inflated anew rather than cast, so the holder lookup
		// below always finds a MenuItemHolder.
		if (convertView == null || convertView.getTag() == null) {
			holder = new MenuItemHolder(this);
			convertView = inflater.inflate(R.layout.menu_list_item, null);
			holder.label = (TextView) convertView.findViewById(R.id.menu_item_text);
			holder.icon = (ImageView) convertView.findViewById(R.id.menu_item_icon);
			convertView.setTag(holder);
		} else {
			holder = (MenuItemHolder) convertView.getTag();
		}
		
		holder.label.setText(item.label);
		// The icon resource name comes from the position, not the type: row 0 uses icon_menu0 and
		// row 3 uses icon_menu3.
		holder.icon.setImageResource(DensityUtil.getResId(activity, "icon_menu" + position));
		
		// Types 1 to 6 select the clear cache, settings, update, about, account and exit handlers;
		// any other type sets no click listener here, so a recycled view keeps the one it had.
		switch (item.type) {
	    	case 1:
	    		convertView.setOnClickListener(new ClearCacheClickListener(this));
	    		break;
	    	case 2:
    			convertView.setOnClickListener(new OpenSettingsClickListener(this));
    			break;
	    	case 3:
	    		convertView.setOnClickListener(new UpdateMenuClickListener(this));
	    		break;
	    	case 4:
	    		convertView.setOnClickListener(new AboutClickListener(this));
	    		break;
	    	case 5:
	    		convertView.setOnClickListener(new AccountMenuClickListener(this));
	    		break;
	    	case 6:
	    		convertView.setOnClickListener(new ExitClickListener(this));
    			break;
		}
		
		convertView.setOnTouchListener(new MenuItemTouchListener(this, position));
		activity.listView.setBackgroundResource(R.drawable.bg_list);
		
		return convertView;
	}
}
