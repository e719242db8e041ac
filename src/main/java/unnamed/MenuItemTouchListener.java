/*
 * Gives an options entry the pressed colour on touch down and clears it on release or cancel; it
 * never consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.R;

/** Highlights an options entry while it is pressed. */
final class MenuItemTouchListener implements View.OnTouchListener {
    MenuItemTouchListener(OptionListAdapter adapter, int position) {
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            v.setBackgroundResource(R.color.row_pressed);
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            v.setBackgroundColor(0);
        return false;
    }
}
