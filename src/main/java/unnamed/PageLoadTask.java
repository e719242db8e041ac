/*
 * Loads one list page in the background for the activity's current pageIndex. On success it copies
 * the paging info back and posts PageLoadResultRunnable; otherwise it posts an error or exception
 * runnable.
 */
package unnamed;

import cn.ralrotra.client1419865.CListGridImgTxtActivity;

public final class PageLoadTask
  implements Runnable
{
  final CListGridImgTxtActivity activity;

  public PageLoadTask(CListGridImgTxtActivity activity)
  {
	  this.activity = activity;
  }

  public final void run()
  {
	  this.activity.isLoading = true;
    try {
      this.activity.result = AppHelper.loadList(this.activity, this.activity.listAction, this.activity.pageIndex, 0, this.activity.forceRefresh);

      // forceRefresh covers a single request and is cleared once the load returns.
      this.activity.forceRefresh = false;
      if (!this.activity.result.status.success)
      {
        this.activity.handler.post(new PageLoadErrorRunnable(this, this.activity.result.status, this.activity.result.status.message));
      }
      else
      {
        // The server's paging replaces the requested pageIndex, and EndlessScrollListener compares
        // it with pageCount.
        this.activity.pageCount = this.activity.result.paging.pageCount;
        this.activity.pageIndex = this.activity.result.paging.pageIndex;
        this.activity.handler.post(new PageLoadResultRunnable(this));
      }
    }
    catch (Exception ex)
    {
      this.activity.progressDialog.dismiss();
      this.activity.isLoading = false;
      this.activity.handler.post(new PageLoadExceptionRunnable(this, ex));
    }
  }
}
