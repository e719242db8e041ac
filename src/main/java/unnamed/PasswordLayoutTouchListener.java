/*
 * Hides the activity's menu bar whenever the change-password layout is touched. It returns false,
 * so the touch still reaches the layout.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.ChangePasswordActivity;

final class PasswordLayoutTouchListener implements View.OnTouchListener
{
	private ChangePasswordLayout owner;
	
	PasswordLayoutTouchListener(ChangePasswordLayout aOwner, ChangePasswordActivity aActivity)
	{
		this.owner = aOwner;
	}
	
	public final boolean onTouch(View v, MotionEvent event)
	{
		owner.activity.menuBar.hide();
        return false;
    }
}
