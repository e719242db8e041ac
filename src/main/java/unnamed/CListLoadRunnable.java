/*
 * Loads the next page of up to 50 list items for CListActivity. On success it updates the
 * activity's total and next page, then posts a success runnable. On failure or exception it posts
 * a fail or exception runnable to the activity's handler.
 */
package unnamed;

import cn.ralrotra.client1419865.CListActivity;

public final class CListLoadRunnable
	implements Runnable
{
	final CListActivity activity;
	
	public CListLoadRunnable(CListActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		activity.loading = true;
		try
		{
			activity.refresh = false;
			// refresh is cleared just before this call, so every load here passes false.
			activity.result = AppHelper.loadList(activity, activity.listAction, activity.nextPage, 50, activity.refresh);
			if (!activity.result.status.success)
			{
				ItemList itemlist = activity.result.status;
				String errmsg = activity.result.status.message;
				CListActivity.getHandler(activity).post(new CListFailRunnable(this, itemlist, errmsg));
				
			} else
			{
				activity.total = activity.result.paging.total;
				activity.nextPage = activity.result.paging.nextPage;
				CListActivity.getHandler(activity).post(new CListSuccessRunnable(this));
				return;
			}
		}catch(Exception e)
		{
			// Only the exception path clears loading here; the success and failure paths leave it
			// set.
			activity.loading = false;
			CListActivity.getHandler(activity).post(new CListExceptionRunnable(this, e));
		}				
	}

}
