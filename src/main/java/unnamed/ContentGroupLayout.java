/*
 * Builds a content group screen with a row of tabs, one per action. The constructor inflates the
 * layout, then copies the "zidinfo" and "mitem" extras and the show area onto the group. It wires
 * the title bar, back and menu listeners, then builds tab views from zidInfo's actions, or from
 * menuItem's when zidInfo is absent. Tab 0 starts highlighted, and the closing selectTab call
 * shows it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.R;

public final class ContentGroupLayout extends RelativeLayout
{

	/**
	 * Package-visible so the group listeners can reach selectTab and finish.
	 */
	final ContentActivityGroup group;
			
	public ContentGroupLayout(ContentActivityGroup group, Context context) 
    {
        super(context);
        
		this.group = group;
		
		this.inflate(context, R.layout.activity_content_group, this);

		
 		Intent intent = group.getIntent();
		group.zidInfo = (ListItem) intent.getSerializableExtra("zidinfo");		
		group.menuItem = (MenuItemInfo) intent.getSerializableExtra("mitem");

        group.showLayout = (LinearLayout) findViewById(R.id.l_show);  
 		
      	group.titleBarView.setOnTouchListener(new GroupTouchListener(this, group));
      	group.backButton.setOnClickListener(new GroupBackListener(this, group));
     	group.menuButton.setOnClickListener(new GroupMenuListener(this, group));

    	// Must be set before the loops, which compare each index with it to choose colors.
    	group.currentTab = 0;

     	// One of the two extras must be present, because the else branch reads menuItem without a
     	// null check.
     	if (group.zidInfo != null) {
      		group.tabViews = new TabItemView[group.zidInfo.actions.size()];
      		for(int i=0; i<group.zidInfo.actions.size(); i++) {
	        	group.tabViews[i] = new TabItemView(group, context);	
	        	RelativeLayout.LayoutParams paramsTab = new RelativeLayout.LayoutParams(
	        			RelativeLayout.LayoutParams.WRAP_CONTENT,  
	        			RelativeLayout.LayoutParams.WRAP_CONTENT);

	        	group.tabViews[i].setLayoutParams(paramsTab);        	
	        	
	         	// An empty title is replaced in the ActionItem itself, so later readers of that
	         	// action see the default name too.
	         	if ((((ActionItem)group.zidInfo.actions.get(i)).title).equals("")) {
	         		((ActionItem)group.zidInfo.actions.get(i)).title = this.getResources().getString(R.string.defaultpagename);
	         	} 
	         	
	        	group.tabViews[i].label.setText(((ActionItem)group.zidInfo.actions.get(i)).title);
	        	// Example: with three actions, tab 0 gets an orange label and divider, while tabs
	        	// 1 and 2 get the divider and select_item_label colors.
	        	if (group.currentTab == i) {
	        	 	group.tabViews[i].label.setTextColor(this.getResources().getColor(R.color.orange));
	        	 	group.tabViews[i].divider.setBackgroundColor(this.getResources().getColor(R.color.orange));
	        	} else {
	        		group.tabViews[i].divider.setBackgroundColor(this.getResources().getColor(R.color.divider));
	        		group.tabViews[i].label.setTextColor(this.getResources().getColor(R.color.select_item_label));
	        	}

	        	// The listener keeps the loop index, so a click selects the tab at that position.
	        	group.tabViews[i].setOnClickListener(new GroupTabClickListener(this, group, i));
	        	// Tabs are added in action order, so the container's child order matches the
	        	// indexes.
	        	group.tabContainer.addView(group.tabViews[i]);
	    	}
	    } else {
	    	
      		// Same construction as above, fed from menuItem, with GroupTabSelectListener making
      		// the same selectTab call.
      		group.tabViews = new TabItemView[group.menuItem.actions.size()];
      		for(int i=0; i<group.menuItem.actions.size(); i++) {
	        	group.tabViews[i] = new TabItemView(group, context);	
	        	RelativeLayout.LayoutParams paramsTab = new RelativeLayout.LayoutParams(
	        			RelativeLayout.LayoutParams.WRAP_CONTENT,  
	        			RelativeLayout.LayoutParams.WRAP_CONTENT);

	        	group.tabViews[i].setLayoutParams(paramsTab);        	
	        	
	         	if ((((ActionItem)group.menuItem.actions.get(i)).title).equals("")) {
	         		((ActionItem)group.menuItem.actions.get(i)).title = this.getResources().getString(R.string.defaultpagename);
	         	} 
	         	
	        	group.tabViews[i].label.setText(((ActionItem)group.menuItem.actions.get(i)).title);
	        	if (group.currentTab == i) {
	        	 	group.tabViews[i].label.setTextColor(this.getResources().getColor(R.color.orange));
	        	 	group.tabViews[i].divider.setBackgroundColor(this.getResources().getColor(R.color.orange));
	        	} else {
	        		group.tabViews[i].divider.setBackgroundColor(this.getResources().getColor(R.color.divider));
	        		group.tabViews[i].label.setTextColor(this.getResources().getColor(R.color.select_item_label));
	        	}

	        	group.tabViews[i].setOnClickListener(new GroupTabSelectListener(this, group, i));
	        	group.tabContainer.addView(group.tabViews[i]);
	    	}
	    }	
     	
    	// Runs even with zero actions, when no tab views exist.
    	group.selectTab(group.currentTab);	
	}
}
