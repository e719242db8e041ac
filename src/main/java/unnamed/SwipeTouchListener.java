/*
 * Touch handler holding a ContentLayout. On every event it hides the menu bar and overlay and
 * shows the title and tool bars. It then tracks horizontal movement in the layout's downX and
 * lastX to decide whether the main view may take touches.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.ContentShowActivity;

final class SwipeTouchListener
	implements android.view.View.OnTouchListener
{
	private ContentLayout owner;


	SwipeTouchListener(final ContentLayout contentlayout,
			final ContentShowActivity contentshowactivity) {
		owner = contentlayout;

	}

	public final boolean onTouch(final View view, MotionEvent motionevent) {
		
		owner.activity.menuBar.hide();
		
		ContentShowActivity.getOverlayView(owner.activity).setVisibility(View.GONE);
		ContentShowActivity.getTitleBarView(owner.activity).setVisibility(View.VISIBLE);
		ContentShowActivity.getToolBarView(owner.activity).setVisibility(View.VISIBLE);

      	switch (motionevent.getAction()) {
      	case MotionEvent.ACTION_DOWN:
      		// downX is only set here, so each MOVE is compared against the latest press.
      		owner.downX = motionevent.getX();
      		if (view.hasFocus() == false) {
      			view.requestFocus();
      		}	
      		return false;
      	
      	case MotionEvent.ACTION_UP:
      		if (view.hasFocus() == false) {
      			view.requestFocus();
      		}	
      		return false;
      		
      	case MotionEvent.ACTION_MOVE:
          	owner.lastX = motionevent.getX();
      		
          	// a rightward drag at the left edge lets the main view take the touch
          	if ( (view.getScrollX() == 0)  
      			&& (owner.downX - owner.lastX < 0)) {
          		owner.activity.mainview.setTouchable(true);
      		} else {
      			owner.activity.mainview.setTouchable(false);
      		}
      		break;
       	}
        // All paths return false, so the view keeps its own handling.
        return false;
       }
	
}
