/*
 * Handles a choice in a list dialog whose entries map onto items.actionItems, with one possible
 * extra entry after them.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1419865.CommodityDetailPageActivity;

public final class CommodityItemDialogClickListener implements DialogInterface.OnClickListener  
{
    
	private CommodityDetailPageActivity activity;
	private ItemList items;
	private CharSequence[] choices;
			
	public CommodityItemDialogClickListener(CommodityDetailPageActivity activity, 
			ItemList items, CharSequence[] choices) 
	{
		this.activity = activity;
		this.items = items;
		this.choices = choices;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		  // Example: with 5 action items, which 0 to 4 launches that item, and which 5 starts
		  // another load thread unless loadedAll is set; larger indexes do nothing.
		  if (which<items.actionItems.size())
		  {
		      ActionItem actionItem = items.actionItems.get(which);
		     
		      ActionLauncher.launchAction(activity, actionItem);
		  } else if (which == items.actionItems.size() && !items.loadedAll) {
				Thread tT = new Thread(CommodityDetailPageActivity.getLoadRunnable(activity));
				tT.start();
		  }
	}
}
