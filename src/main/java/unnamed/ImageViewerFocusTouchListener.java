package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.ImageViewerActivity;

public final class ImageViewerFocusTouchListener
    implements android.view.View.OnTouchListener
{

    public ImageViewerFocusTouchListener(ImageViewerActivity imagevieweractivity)
    {
        activity = imagevieweractivity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Any touch on the view closes the popup menu first.
        activity.popupMenu.hide();
        // Moves and other actions leave focus alone.
        switch(motionevent.getAction())
        {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            // take focus on press and release so the view can receive input
            if(!view.hasFocus())
                view.requestFocus();
            break;

        default:
            break;
        }
        // Returns false so the view still handles the touch itself.
        return false;
    }

    private ImageViewerActivity activity;
}
