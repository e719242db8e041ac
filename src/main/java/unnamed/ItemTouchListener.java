package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.ZIDManage;

/** A touch on a row closes the menu bar and leaves the touch to the row. */
final class ItemTouchListener implements View.OnTouchListener {
    private final ListItemAdapter adapter;

    ItemTouchListener(ListItemAdapter adapter, int position) {
        this.adapter = adapter;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        ZIDManage manage = (ZIDManage) adapter.context;
        if (ZIDManage.isInActivityGroup(manage))
            ContentActivityGroup.sharedMenuBar.hide();
        else
            manage.menuBar.hide();
        return false;
    }
}
