/*
 * Adapter that shows the detail activity's commodities as image-and-name item views. It shares the
 * activity's list rather than copying it, so count and contents follow that list. Each view loads
 * its picture through the activity's image downloader and opens the commodity's action on click.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1419865.CommodityDetailPageActivity;
import cn.ralrotra.client1419865.R;

import java.util.ArrayList;

public final class CommodityListAdapter extends BaseAdapter
{

	final CommodityDetailPageActivity activity;
	Context context;
	/**
	 * The same list object as activity.commodities; its elements are cast to CommodityItem in
	 * getView.
	 */
	private ArrayList  items; 
	private LayoutInflater  inflater; 
	
	public CommodityListAdapter(CommodityDetailPageActivity activity, Context context) {

		this.activity = activity;
		this.context =  context;
		this.inflater=(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items  = activity.commodities;

	}


	/**
	 * @return 返回list:Item的数目
	 */
public final int getCount() {
	return  this.items.size();
}


/**
 * @return 返回Position位置的ListItem
 */
public final Object getItem(final int position) {
	return items.get( position);
}


/**
 * @return 返回Position位置的ListItem的ID
 */
public final long getItemId(final int position) {
	// Every position reports id 0.
	return 0;
}


public final View getView(final int position,
		View convertView, final ViewGroup viewgroup) {

	CommodityViewHolder holder;
	
	
	CommodityItem listItem = (CommodityItem) items.get(position);
	// A null element returns the given view unchanged, which may itself be null.
	if (listItem == null) return convertView;
	
	// A view without a holder tag is inflated fresh; otherwise its cached image and title views
	// are reused.
	if (convertView == null || convertView.getTag() == null){
		holder = new CommodityViewHolder(this);
		convertView = inflater.inflate(R.layout.listitem_commodity, null);
		
		holder.image = (ImageView) convertView.findViewById(R.id.ic_commodity);
		holder.title = (TextView) convertView.findViewById(R.id.tv_commodity);
		
		convertView.setTag(holder);
		
	} else{
		holder = (CommodityViewHolder) convertView.getTag();
	}
	
	// An empty URL skips the download; the same 96dp pixel value is passed as both size arguments.
	if (!listItem.imageUrl.equals("")) {
	
	      	int iw = DensityUtil.dipToPx(context, 96.0F);
	      	String iUrl = AppHelper.imageUrl(context, listItem.imageUrl, iw, iw);
	      
	      	activity.imageDownload.download(context, iUrl, holder.image,  
	      						activity.graybmp, 0, 0, null, 0);
	}

	if (!listItem.name.equals("")) {
		holder.title.setText(listItem.name);
	}
	
	// A new listener is attached on each bind, so a reused view opens the item it now shows.
	convertView.setOnClickListener(new CommodityItemClickListener(this, listItem));

	return convertView;
}



}
