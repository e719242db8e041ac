/*
 * Hides the image viewer's popup menu on any touch of the view it is attached to, returning false
 * so the view still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.ImageViewerActivity;

public final class ImageViewerTouchListener
    implements android.view.View.OnTouchListener
{

    public ImageViewerTouchListener(ImageViewerActivity imagevieweractivity)
    {
        activity = imagevieweractivity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        activity.popupMenu.hide();
        return false;
    }

    private ImageViewerActivity activity;
}
