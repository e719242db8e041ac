/*
 * List adapter for the payment list. It holds the activity's own payList object rather than a
 * copy, so changes to that list appear on the next refresh. For each row it inflates paylist_item
 * fresh, without reusing convertView. It sets the logo and the name and attaches a click listener
 * that receives the row position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1419865.PaylistActivity;
import cn.ralrotra.client1419865.R;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter
{

	ArrayList items;
	Context context;
	private LayoutInflater inflater;
	final PaylistActivity activity;

	public PayListAdapter(PaylistActivity paylistActivity,Context context)
	{
		super();
		this.activity=paylistActivity;
		this.items=paylistActivity.payList;
		this.context=context;
		inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View view = inflater.inflate(R.layout.paylist_item, null);
		//通过findViewById(id)获取控件
		ImageView image=(ImageView)view.findViewById(R.id.pay_image);
		TextView text1 =(TextView)view.findViewById(R.id.pay_text1);
		
		// The drawable is found by name at run time, so logoIndex 1 gives paylogo_1; getIdentifier
		// returns 0 when no drawable has that name.
		image.setImageResource(activity.getResources().getIdentifier("paylogo_"+((PayItem)items.get(position)).logoIndex,
				"drawable",activity.getPackageName()));
		text1.setText(((PayItem)items.get(position)).name);
		view.setOnClickListener(new PayItemClickListener(this,position));
		return view;

	}
}
