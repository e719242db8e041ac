/*
 * When the expand button is clicked, hides both floating buttons and shows the toolbar.
 * ContentSwipeTouchListener reverses this on the next page touch in inner mode.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ContentShowActivity;

final class ShowTextClickListener implements View.OnClickListener 
{
	private ContentLayout owner;
	
	ShowTextClickListener(ContentLayout aOwner, ContentShowActivity aActivity)
	{
		this.owner = aOwner;
	}
	
	public final void onClick(View v) 
	{
		ContentShowActivity.getBackOrCloseButton(owner.activity).setVisibility(View.GONE);
		ContentShowActivity.getExpandButton(owner.activity).setVisibility(View.GONE);
		ContentShowActivity.getToolBarView(owner.activity).setVisibility(View.VISIBLE);
	}
}
