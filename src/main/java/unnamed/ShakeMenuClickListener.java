/*
 * Toggles the shake activity's menu bar open or closed when the title bar's menu button is
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.CShakeActivity;

final class ShakeMenuClickListener implements View.OnClickListener
{
	private ShakeLayout owner;
	
	ShakeMenuClickListener(ShakeLayout aOwner, CShakeActivity aActivity)
	{
		this.owner = aOwner;
	}
	
	public final void onClick(View v) 
	{
		owner.activity.menuBar.toggle();
    }
}
