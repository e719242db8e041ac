/*
 * Closes the activity held by the DetailPageHolder when the view is clicked; the activity passed
 * to the constructor is not kept.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.WeiboDetailPageActivity;

final class FinishClickListener implements View.OnClickListener
{
    private DetailPageHolder holder;

    FinishClickListener(DetailPageHolder holder, WeiboDetailPageActivity activity)
    {
        this.holder = holder;
    }

    public final void onClick(View view)
    {
        this.holder.activity.finish();
    }
}
