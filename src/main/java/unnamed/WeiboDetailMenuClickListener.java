/*
 * Click handler that toggles the menu bar of the activity held by a DetailPageHolder.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.WeiboDetailPageActivity;

final class WeiboDetailMenuClickListener implements View.OnClickListener
{
    /**
     * Shared holder whose activity field is read at click time, not at construction.
     */
    private DetailPageHolder holder;

    WeiboDetailMenuClickListener(DetailPageHolder holder, WeiboDetailPageActivity activity)
    {
        this.holder = holder;
    }

    /**
     * Each click flips the activity's menu bar between shown and hidden, through the shared
     * holder.
     */
    public final void onClick(View view)
    {
        this.holder.activity.menuBar.toggle();
    }
}
