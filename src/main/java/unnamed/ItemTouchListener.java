/*
 * Hides the menu bar whenever a group row is touched, and never consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.BaseActivity;

/** A touch on a row closes the menu bar and leaves the touch to the row. */
final class ItemTouchListener implements View.OnTouchListener {
    private final ListItemAdapter adapter;

    ItemTouchListener(ListItemAdapter adapter, int position) {
        this.adapter = adapter;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        BaseActivity activity = (BaseActivity) adapter.context;
        // InnerMode picks the bar: inside the content activity group it is the shared bar,
        // otherwise the activity's own.
        if (activity.getIntent().getBooleanExtra("InnerMode", false))
            ContentActivityGroup.sharedMenuBar.hide();
        else
            activity.menuBar.hide();
        // Returning false lets the row still receive the tap and run its click listener.
        return false;
    }
}
