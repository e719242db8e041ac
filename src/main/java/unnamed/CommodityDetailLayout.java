/*
 * Builds the commodity detail screen and hands its parts to CommodityDetailPageActivity. The
 * constructor inflates the layout into itself, then stores the "InnerMode" and "ActionItem" intent
 * extras and every child view on the activity through its static setters. It wires touch and click
 * listeners according to whether the activity runs inside a group. Last, it shows a spinner dialog
 * and starts the activity's load runnable on a new thread, so all views and extras are already set
 * when loading begins.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1419865.CommodityDetailPageActivity;
import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.component.MyScrollView;

public final class CommodityDetailLayout extends RelativeLayout
{

	/**
	 * Package-visible so the listener classes here can reach the activity's menu bar and finish()
	 * through it.
	 */
	final CommodityDetailPageActivity activity;
	
	public CommodityDetailLayout(CommodityDetailPageActivity activity, Context context) 
    {
        super(context);
        
		this.activity = activity;
		
		// Inflates the detail layout with this view as root, so the findViewById calls below
		// search the inflated children.
		this.inflate(context, R.layout.activity_commoditydetail, this);


		// A missing "InnerMode" extra counts as false.
		CommodityDetailPageActivity.setInnerMode(this.activity, this.activity.getIntent().getBooleanExtra("InnerMode", false));			
		
		// Without an "ActionItem" extra, getSerializableExtra returns null, and null is stored.
		CommodityDetailPageActivity.setActionItem(this.activity, (ActionItem)this.activity.getIntent()
				.getSerializableExtra("ActionItem"));
		
		// The scroll view is kept on the activity so a touch listener can be attached to it below.
		CommodityDetailPageActivity.setScrollView(this.activity, (MyScrollView) this.findViewById(R.id.rl_showmain));
		
		CommodityDetailPageActivity.setPictureView(this.activity, (ImageView) this.findViewById(R.id.iv_pic));	
		CommodityDetailPageActivity.setNameView(this.activity, (TextView) this.findViewById(R.id.tv_name));	
		CommodityDetailPageActivity.setContentTextView(this.activity, (TextView) this.findViewById(R.id.tv_content));	
		CommodityDetailPageActivity.setMarketPriceView(this.activity, (TextView) this.findViewById(R.id.tv_marketprice));	
		CommodityDetailPageActivity.setCashPriceView(this.activity, (TextView) this.findViewById(R.id.tv_cashprice));	
		CommodityDetailPageActivity.setZidPriceView(this.activity, (TextView) this.findViewById(R.id.tv_zidprice));	
		CommodityDetailPageActivity.setStoreNumView(this.activity, (TextView) this.findViewById(R.id.tv_storenum));	
		CommodityDetailPageActivity.setSalesNumView(this.activity, (TextView) this.findViewById(R.id.tv_salesnum));	
		
		CommodityDetailPageActivity.setSkuLayout(this.activity, (RelativeLayout) this.findViewById(R.id.rl_skunode));
		CommodityDetailPageActivity.setSkuView(this.activity, (TextView) this.findViewById(R.id.tv_sku));	
			
		CommodityDetailPageActivity.setSiteLayout(this.activity, (RelativeLayout) this.findViewById(R.id.rl_sitenode));
		CommodityDetailPageActivity.setSiteNameView(this.activity, (TextView) this.findViewById(R.id.tv_sitename));	
		CommodityDetailPageActivity.setSiteAddressView(this.activity, (TextView) this.findViewById(R.id.tv_siteaddr));	
		CommodityDetailPageActivity.setSiteTelView(this.activity, (TextView) this.findViewById(R.id.tv_sitetel));	
		
		
		CommodityDetailPageActivity.setDescriptionLayout(this.activity, (RelativeLayout) this.findViewById(R.id.rl_desnode));
		CommodityDetailPageActivity.setDescriptionView(this.activity, (TextView) this.findViewById(R.id.tv_description));	
		
		CommodityDetailPageActivity.setImageDisplayLayout(this.activity, (RelativeLayout) this.findViewById(R.id.rl_imagedisplay));		
		CommodityDetailPageActivity.setMoreImagesView(this.activity, (ImageView) this.findViewById(R.id.iv_moreimgs));	
		CommodityDetailPageActivity.setImageNumView(this.activity, (TextView) this.findViewById(R.id.tv_imgnum));	
		CommodityDetailPageActivity.setShowImagesView(this.activity, (ImageView) this.findViewById(R.id.iv_showimgs));	
		CommodityDetailPageActivity.setImageNameView(this.activity, (TextView) this.findViewById(R.id.tv_imgname));	

		CommodityDetailPageActivity.setRecommendLayout(this.activity, (RelativeLayout) this.findViewById(R.id.rl_recommend));
		CommodityDetailPageActivity.setCommodityGridView(this.activity, (GridView) this.findViewById(R.id.gridView_commodity));
		
	    // In a group the activity's own title bar is not set up; a scroll-view touch only hides
	    // the group's shared menu bar.
	    if (CommodityDetailPageActivity.isInGroup(this.activity)) {
	      	
	      	CommodityDetailPageActivity.getScrollView(this.activity).setOnTouchListener(
	      			new CommodityTouchListener(this, this.activity));
	    } else {
	    	// Standalone: the activity shows its own title bar with a back icon. Back finishes,
	    	// menu toggles the menu bar, and touches on the title bar or scroll view hide it.
	    	this.activity.initView();
	    	this.activity.leftLayout.setVisibility(View.VISIBLE);
	     	this.activity.titlebar.setVisibility(View.VISIBLE);
	     	this.activity.btn_left.setImageDrawable(this.getResources().getDrawable(
	     			R.drawable.title_back));
	      	this.activity.btn_left.setOnClickListener(
	      			new CommodityBackListener(this, this.activity));
	      	this.activity.btn_menu.setOnClickListener(
	      			new CommodityMenuListener(this, this.activity));
	      	this.activity.titlebar.setOnTouchListener(
	      			new CommodityMenuTouchListener(this, this.activity));
	      	CommodityDetailPageActivity.getScrollView(this.activity).setOnTouchListener(
	      			new CommodityBarTouchListener(this, this.activity));
	    } 
	    
	    // A new dialog is created each time this layout is constructed.
	    CommodityDetailPageActivity.setProgressDialog(this.activity, new ProgressDialog(this.activity));
		CommodityDetailPageActivity.getProgressDialog(this.activity).setProgressStyle(
				ProgressDialog.STYLE_SPINNER);
		CommodityDetailPageActivity.getProgressDialog(this.activity).setMessage(
				this.activity.getString(R.string.message_progressdialog));
		// Back or a touch outside closes the spinner; no cancel listener is set, so closing it
		// does not stop the load thread.
		CommodityDetailPageActivity.getProgressDialog(this.activity).setCancelable(true);
		CommodityDetailPageActivity.getProgressDialog(this.activity).setCanceledOnTouchOutside(true);
		CommodityDetailPageActivity.getProgressDialog(this.activity).show();
		
		// Loading runs off the UI thread, and it starts after show(), so the spinner has already
		// been requested when work begins.
		Thread t = new Thread(CommodityDetailPageActivity.getLoadRunnable(this.activity));		
		t.start();
        
    }
	
}
