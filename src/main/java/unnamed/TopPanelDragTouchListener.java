/*
 * Drag handler for the back-or-close button, mirroring the expand button's handler. It moves this
 * button up or down by the change in raw Y since the last event. It then lays the expand button
 * out at the same top and bottom. Down stores the Y and sets the dragging flag, move acts only
 * while the flag is set, and up clears it. The flag and last Y live in the activity, so both
 * handlers share them.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.ContentShowActivity;

final class TopPanelDragTouchListener implements View.OnTouchListener 
{
	private ContentLayout owner;
	
	TopPanelDragTouchListener(ContentLayout aOwner, ContentShowActivity aActivity)
	{
		this.owner = aOwner;
	}
	
	public final boolean onTouch(View v, MotionEvent event) 
	{
		switch (event.getAction()) 
        {
        case MotionEvent.ACTION_DOWN: 
            ContentShowActivity.setLastRawY(owner.activity, (int) event.getRawY());
            ContentShowActivity.setDragging(owner.activity, true);
            break;  

        case MotionEvent.ACTION_MOVE:
            if (ContentShowActivity.isDragging(owner.activity))
            {
                int l = 0, t = 0, r = 0, b = 0;  
                // For example, a last raw Y of 500 and a current Y of 470 give an offset of -30,
                // which moves both edges up 30.
                int offset = (int) event.getRawY()- ContentShowActivity.getLastRawY(owner.activity);  
                l = v.getLeft();  
                t = v.getTop()+offset;  
                r = v.getRight();  
                b = v.getBottom()+offset;  
                  
                //上边界  
                if(t < 0){  
                    // Pins the top at 0 and keeps the height. The bottom check after this one wins
                    // if the view cannot fit both limits.
                    t = 0;  
                    b = t+v.getHeight();  
                }  
                  
                //底部边界  
                if(b > ContentShowActivity.getMaxBottom(owner.activity)){  
                	b = ContentShowActivity.getMaxBottom(owner.activity);  
                    t = b-v.getHeight();  
                }  
                  
                // The expand button keeps only its left and right edges; its top and bottom follow
                // this button.
                int l2 = 0, r2 = 0;  
                l2 = ContentShowActivity.getExpandButton(owner.activity).getLeft();  
                r2 = ContentShowActivity.getExpandButton(owner.activity).getRight();  
                
                v.layout(l,t,r,b);  
                ContentShowActivity.getExpandButton(owner.activity).layout(l2, t, r2, b);  
                // Stores this event's Y so the next move shifts by the step from here.
                ContentShowActivity.setLastRawY(owner.activity, (int) event.getRawY());  
            }  
            break;  

        case MotionEvent.ACTION_UP:  
        	ContentShowActivity.setDragging(owner.activity, false); 
            break;  
        }  
		// The event is not consumed, so the button's click listener still runs.
		return false;
	}
}
