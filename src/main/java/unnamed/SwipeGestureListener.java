/*
 * Reports swipes on a LayoutRelative while both its swipe and touch switches are on. A down event
 * marks that a press was received, and a scroll counts as a swipe when it moves right and stays
 * nearly level. With either switch off, or an event missing, onScroll returns false.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ralrotra.client1419865.component.LayoutRelative;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{
    private LayoutRelative layout;

    public SwipeGestureListener(LayoutRelative layout)
    {
        this.layout = layout;
    }

    public final boolean onDown(MotionEvent event)
    {
        if ((this.layout.swipeEnabled) && (this.layout.touchEnabled))
            LayoutRelative.setDownReceived(this.layout, true);
        return super.onDown(event);
    }

    public final boolean onScroll(MotionEvent first, MotionEvent second, float distanceX, float distanceY)
    {
        boolean result;
        if ((first != null) && (second != null))
        {
            if ((this.layout.swipeEnabled) && (this.layout.touchEnabled))
            {
                if ((!LayoutRelative.isDownReceived(this.layout)) && (LayoutRelative.getSwipeTarget(this.layout) != null))
                    LayoutRelative.getSwipeTarget(this.layout);
                // a rightward, almost horizontal move
                result = (first.getX() - second.getX() < 0.0F) && (Math.abs(first.getY() - second.getY()) < 6.0F);
            }
            else
            {
                result = false;
            }
        }
        else
        {
            result = false;
        }
        return result;
    }
}
