/*
 * Finishes the shake activity, reached through its layout, when the title bar's close button is
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.CShakeActivity;

final class ShakeBackClickListener implements View.OnClickListener 
{
	private ShakeLayout owner;
	ShakeBackClickListener(ShakeLayout aOwner, CShakeActivity aActivity)
	{
		this.owner = aOwner;
	}
	
	public final void onClick(View v) 
	{
		owner.activity.finish();
	}
}
