/*
 * Hides the shake activity's menu bar when the title bar is touched. It returns false, so the
 * touch is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.CShakeActivity;

final class ShakeTitleTouchListener implements View.OnTouchListener 
{
	private ShakeLayout owner;
	
	ShakeTitleTouchListener(ShakeLayout aOwner, CShakeActivity aActivity)
	{
		this.owner = aOwner;
	}
	
	public final boolean onTouch(View v, MotionEvent event) 
	{
		owner.activity.menuBar.hide();
        return false;
    }	
}
