/*
 * Root view of the map card screen. The constructor inflates mapcard_view into itself, lets the
 * activity set up its views, shows the back button and title bar, and wires the back, menu and
 * touch listeners. It then hands the image, text and phone-row views to the activity through its
 * static setters. loadData is called last, so every view is already stored when the load starts. A
 * touch on the title bar or on this view hides the menu bar.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1419865.MapCardActivity;
import cn.ralrotra.client1419865.R;

public final class MapCardView extends LinearLayout
{
	final MapCardActivity activity;

    public MapCardView(final MapCardActivity activity, final Context context)
	{
		super(context);
		this.activity=activity;
		inflate(context, R.layout.mapcard_view, this);
		activity.initView();
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.b_back));
		activity.btn_left.setOnClickListener(new MapCardBackClickListener(this,activity));
		activity.btn_menu.setOnClickListener(new MapCardMenuClickListener(this,activity));
		activity.titlebar.setOnTouchListener(new TitleBarTouchListener(this,activity));
		this.setOnTouchListener(new RootTouchListener(this,activity));
		MapCardActivity.setImageView(activity, (ImageView)findViewById(R.id.image));
		MapCardActivity.setNameView(activity, (TextView)findViewById(R.id.info));
		MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.address));
		MapCardActivity.setDescriptionView(activity, (TextView)findViewById(R.id.mapcard_description));
		// The phone number goes into the view whose id is distance.
		MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.distance));
		MapCardActivity.setPhoneLayout(activity, (RelativeLayout)findViewById(R.id.layout2));
		MapCardActivity.loadData(activity);
	}

}
