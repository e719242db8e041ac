/*
 * Hides the shake activity's menu bar on any touch of the layout. It returns false, so the touch
 * carries on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.CShakeActivity;

final class ShakeLayoutTouchListener implements View.OnTouchListener
{
	private ShakeLayout owner;
	
	ShakeLayoutTouchListener(ShakeLayout aOwner, CShakeActivity aActivity)
	{
		this.owner = aOwner;
	}
	
	public final boolean onTouch(View v, MotionEvent event) 
	{
		owner.activity.menuBar.hide();
        return false;
    }
}
