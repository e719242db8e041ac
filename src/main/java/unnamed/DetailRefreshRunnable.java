/*
 * Refreshes a commodity detail page's menu and title from its loaded detail on the UI thread. It
 * does nothing until a detail exists.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1419865.CommodityDetailPageActivity;
import cn.ralrotra.client1419865.ContentActivityGroup;

public final class DetailRefreshRunnable
  implements Runnable
{
  private CommodityDetailPageActivity activity;

  public DetailRefreshRunnable(CommodityDetailPageActivity a)
  {
    this.activity = a;
  }

  public final void run()
  {
    if (CommodityDetailPageActivity.getDetail(this.activity) != null)
    {
      // When isInGroup is true, the group's static shared menu bar and title are updated instead
      // of the activity's own.
      if (!CommodityDetailPageActivity.isInGroup(this.activity))
      {
        this.activity.menuBar.setlistAdapter(this.activity, CommodityDetailPageActivity.getDetail(this.activity).menuItems);
        // Html.fromHtml renders the title's markup as styled text.
        this.activity.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getDetail(this.activity).title));
      }
      else
      {
        ContentActivityGroup.sharedMenuBar.setlistAdapter(this.activity, CommodityDetailPageActivity.getDetail(this.activity).menuItems);
        ContentActivityGroup.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getDetail(this.activity).title));
      }
    }
  }
}
