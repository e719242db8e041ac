/*
 * Runs a GestureDetector with a SwipeGestureListener over every touch that passes to the children.
 * When the detector reports a gesture and a swipe target is set, the layout takes the rest of the
 * gesture and forwards it to that target. touchEnabled switches all of this off. downReceived is
 * cleared on up or cancel and is exposed through static accessors.
 */
package cn.ralrotra.client1419865.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.SwipeGestureListener;

/**
 * The content area of every screen. While touch is on and a swipe target is set, a rightward
 * swipe goes to the swipe target; a screen turns touch off while its own view (a page scrolled
 * away from its left edge, a gallery) takes the move, and everything goes to the children.
 */
public class LayoutRelative extends RelativeLayout {
    public boolean swipeEnabled;
    /**
     * Starts true, so a new screen can swipe until it turns touch off.
     */
    public boolean touchEnabled = true;
    private boolean downReceived;
    private View swipeTarget;
    private final GestureDetector detector;

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new SwipeGestureListener(this));
    }

    public void setTouchable(boolean touchable) {
        touchEnabled = touchable;
    }

    public void setSwipeTarget(View target) {
        swipeTarget = target;
        // Keeps swipeEnabled in step with whether a target is set.
        swipeEnabled = target != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!touchEnabled)
            return false;
        // Cleared at the end of each gesture, before the detector sees the closing event.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            downReceived = false;
        // Returning true intercepts: the children get ACTION_CANCEL and the rest of the gesture
        // comes to onTouchEvent. With no target the detector still sees events, but nothing is
        // intercepted.
        return detector.onTouchEvent(event) && swipeTarget != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The target's dispatchTouchEvent answer decides whether this layout keeps receiving the
        // gesture.
        if (swipeTarget != null && touchEnabled)
            return swipeTarget.dispatchTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public static View getSwipeTarget(LayoutRelative layout) {
        return layout.swipeTarget;
    }

    public static boolean isDownReceived(LayoutRelative layout) {
        return layout.downReceived;
    }

    public static void setDownReceived(LayoutRelative layout, boolean received) {
        layout.downReceived = received;
    }
}
