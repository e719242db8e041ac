/*
 * Moves the selection one item with a smooth scroll and ignores steps past either end or when
 * there is no adapter. A call from another thread posts the same step to the view's queue and
 * waits up to one second for it. The caller therefore usually returns after the step has happened.
 */
package cn.ralrotra.client1419865.component;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Gallery;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The carousel of module pages. moveToNext and moveToPrevious step one item; a carousel's timer
 * thread calls them, so off the UI thread the step is posted and awaited.
 */
public class MyGallery extends Gallery {
    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void moveToNext() {
        move(1);
    }

    public void moveToPrevious() {
        move(-1);
    }

    private void move(final int step) {
        // a gallery whose screen has closed no longer steps
        if (!isAttachedToWindow())
            return;
        // On the main looper the view can be changed directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            int position = getSelectedItemPosition() + step;
            // At the last of five items, position 5 fails the bound and nothing moves; there is no
            // wrap-around.
            if (getAdapter() != null && position >= 0 && position < getAdapter().getCount())
                setSelection(position, true);
            return;
        }
        // The latch is counted down once the posted step has run on the UI thread.
        final CountDownLatch done = new CountDownLatch(1);
        post(new Runnable() {
            public void run() {
                // On the UI thread this call takes the direct branch above.
                move(step);
                done.countDown();
            }
        });
        try {
            // The timeout caps the wait if the UI thread is busy; whether the step finished in
            // time is not checked.
            done.await(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt(); // kept for the timer, which stops on it
        }
    }
}
