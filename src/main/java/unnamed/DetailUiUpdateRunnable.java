/*
 * LoadDetailTask posts this after a successful load. It shows the detail's menu and title on the
 * UI thread, then clears the loading flag.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1419865.CommodityDetailPageActivity;
import cn.ralrotra.client1419865.ContentActivityGroup;

final class DetailUiUpdateRunnable
  implements Runnable
{
  private LoadDetailTask task;

  DetailUiUpdateRunnable(LoadDetailTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    // Unlike DetailRefreshRunnable there is no null check; it depends on being posted only after
    // LoadDetailTask has set a detail.
    if (!CommodityDetailPageActivity.isInGroup(this.task.activity))
    {
      this.task.activity.menuBar.setlistAdapter(this.task.activity, CommodityDetailPageActivity.getDetail(this.task.activity).menuItems);
      this.task.activity.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getDetail(this.task.activity).title));
    }
    else
    {
      ContentActivityGroup.sharedMenuBar.setlistAdapter(this.task.activity, CommodityDetailPageActivity.getDetail(this.task.activity).menuItems);
      ContentActivityGroup.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getDetail(this.task.activity).title));
    }
    // Clearing the flag last lets the next LoadDetailTask run get past its loading check.
    CommodityDetailPageActivity.setLoading(this.task.activity, false);
  }
}
