/*
 * Loads a commodity detail page off the UI thread using the activity's request and stores the
 * result on the activity. It then posts the matching UI runnable: DetailErrorRunnable when the
 * reply's status fails, DetailUiUpdateRunnable on success, or DetailExceptionRunnable if anything
 * throws.
 */
package unnamed;

import cn.ralrotra.client1419865.CommodityDetailPageActivity;

public final class LoadDetailTask
  implements Runnable
{
  final CommodityDetailPageActivity activity;

  public LoadDetailTask(CommodityDetailPageActivity activity)
  {
	  this.activity = activity;
  }

  public final void run()
  {
    // The loading flag keeps a second run from starting a concurrent load; a run that finds it set
    // does nothing.
    if (!CommodityDetailPageActivity.isLoading(this.activity))
    {
      CommodityDetailPageActivity.setLoading(this.activity, true);
      AppHelper.logDebug("ZhuiDebug", "StartLoadingHtml");
      try
      {
    	  CommodityDetailPageActivity.setDetail(this.activity, AppHelper.loadDetail(this.activity, CommodityDetailPageActivity.getRequest(this.activity).action, CommodityDetailPageActivity.getRequest(this.activity).id, "", CommodityDetailPageActivity.getRequest(this.activity).params, 1, 0, "", "", 200, CommodityDetailPageActivity.getRequest(this.activity), true));
        
    	  AppHelper.logDebug("ZhuiDebug", "EndLoadingHtml");
        
        if (!CommodityDetailPageActivity.getDetail(this.activity).status.success)
        {
          ItemList errItemList = CommodityDetailPageActivity.getDetail(this.activity).status;
          CommodityDetailPageActivity.getHandler(this.activity).post(new DetailErrorRunnable(this, errItemList));
        }
        else
        {
          // setupContent runs on this background thread, before the UI update is posted.
          this.activity.setupContent(this.activity, CommodityDetailPageActivity.getDetail(this.activity).page.content);

          CommodityDetailPageActivity.getHandler(this.activity).post(new DetailUiUpdateRunnable(this));
          CommodityDetailPageActivity.getProgressDialog(this.activity).dismiss();
        }
      }
      catch (Exception ex)
      {
    	  // Reset here so a retry from RetryClickListener is not stopped by the loading check.
    	  CommodityDetailPageActivity.setLoading(this.activity, false);
    	  CommodityDetailPageActivity.getProgressDialog(this.activity).dismiss();
    	  CommodityDetailPageActivity.getHandler(this.activity).post(new DetailExceptionRunnable(this, ex));
      }
    }
  }
}
