/*
 * Hides the detail activity's menu bar on any touch and returns false so the touched view still
 * handles the event; the constructor's activity argument is unused.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.WeiboDetailPageActivity;

final class MenuHideTouchListener implements View.OnTouchListener
{
    private DetailPageHolder holder;

    MenuHideTouchListener(DetailPageHolder holder, WeiboDetailPageActivity activity)
    {
        this.holder = holder;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        this.holder.activity.menuBar.hide();
        return false;
    }
}
