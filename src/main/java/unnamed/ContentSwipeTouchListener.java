/*
 * Handles touches on the page in inner mode. Every touch hides the shared menu bar and the toolbar
 * and brings back the two floating buttons. The action then decides focus and which view may take
 * horizontal swipes. The page keeps focus on down and up. On a move, the outer views become
 * touchable only for a rightward drag while the page is scrolled fully left.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.ContentShowActivity;

final class ContentSwipeTouchListener implements View.OnTouchListener 
{
	private ContentLayout owner;
	
	ContentSwipeTouchListener(ContentLayout aOwner, ContentShowActivity aActivity)
	{
		this.owner = aOwner;
	}
	
	public final boolean onTouch(View v, MotionEvent event)
	{
		// Runs for every action, not only down, so any touch resets the toolbar state.
		ContentActivityGroup.sharedMenuBar.hide();
        ContentShowActivity.getToolBarView(owner.activity).setVisibility(View.GONE);
        ContentShowActivity.getExpandButton(owner.activity).setVisibility(View.VISIBLE);
        ContentShowActivity.getBackOrCloseButton(owner.activity).setVisibility(View.VISIBLE);
        
        switch (event.getAction()) 
        { 
            case MotionEvent.ACTION_DOWN: 
            	owner.downX = event.getX();
                if (!v.hasFocus()) 
                {
                    v.requestFocus();
                } 
                break; 
                
            case MotionEvent.ACTION_UP: 
                if (!v.hasFocus()) 
                {
                    v.requestFocus();
                }
                break;
                
            case MotionEvent.ACTION_MOVE: 
                owner.lastX = event.getX();
                	
                // For example, a downX of 100 and a lastX of 160 give -60, a rightward drag, so
                // with scrollX at 0 both outer views may take the swipe. A leftward drag, or any
                // horizontal scroll, keeps the swipe in the WebView.
                if (v.getScrollX() == 0 && owner.downX - owner.lastX < 0) 
                {
                    // 向右滑动且处于最左端时允许外层视图处理滑动
                	ContentActivityGroup.mainView.setTouchable(true);
                    owner.activity.mainview.setTouchable(true);
                } 
                else 
                {
                	ContentActivityGroup.mainView.setTouchable(false);
                    owner.activity.mainview.setTouchable(false);
                } 
                break; 
                
            case MotionEvent.ACTION_CANCEL: 
                break; 
        } 

        // Not consuming the event lets the WebView still scroll and handle it.
        return false;
	}
}
