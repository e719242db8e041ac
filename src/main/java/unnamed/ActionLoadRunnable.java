/*
 * Fetches an action page for ActionActivity. It builds a Show request URL from the activity's item
 * and sends it through HttpClient. The returned bytes are parsed into an ActionResult stored on
 * the activity. It then dismisses the activity's progress dialog and posts a fail, exception or
 * success runnable to the activity's handler.
 */
package unnamed;

import android.os.Looper;

import cn.ralrotra.client1419865.ActionActivity;

public final class ActionLoadRunnable
	implements Runnable
{
	final ActionActivity activity;
	
	public ActionLoadRunnable(ActionActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void run() 
	{
        // Gives this thread its own looper, so the Looper.myLooper call below does not return
        // null.
        Looper.prepare();	
        final ActionActivity actionActivity = this.activity;  
		
		try
		{			
			int zid = actionActivity.item.zid;
			int actionId = actionActivity.item.actionId;
			String sourceID = actionActivity.item.data;
			String actionParam = actionActivity.item.actionParam;
			ActionItem item = actionActivity.item;
			boolean reload = false;
			StringBuilder sBuilder = new StringBuilder();
			sBuilder.append(UrlHelper.getBaseUrl(actionActivity, item.serverHost)).append("/");
			sBuilder.append("action").append("/").append("Show.").append(UrlHelper.pageExtension).append("?");
			sBuilder.append("ActionID").append("=").append(actionId);
			sBuilder.append("&").append("ZID").append("=").append(zid);
			sBuilder.append(UrlHelper.getCommonParams(actionActivity));
			
			if (sourceID != null)
			{
				sBuilder.append("&").append("SourceID").append("=").append(sourceID);
			}
			
			// actionParam is appended unchanged, so it must already be in "&key=value" form.
			if (actionParam != null)
			{
				sBuilder.append(actionParam);
			}
			      
			String urlStr = sBuilder.toString();
			byte bytes[] = null;
			int timeout = item.timeout;
			// A negative timeout clears the post flag passed to HttpClient; e.g. 30 sets it and -1
			// clears it.
			boolean post = item.timeout >= 0;
					
			bytes = HttpClient.request(actionActivity, urlStr, timeout, post, reload);

			actionActivity.result = new ActionResult(bytes);
			actionActivity.progressDialog.dismiss();
			if (!actionActivity.result.status.success)
			{
				ItemList itemlist = actionActivity.result.status;
				actionActivity.handler.post(new ActionFailRunnable(this, itemlist));
				// The failure and exception paths return early, so finished is set only after a
				// success.
				return;
			}
		}catch(Exception exception)
		{	
			actionActivity.progressDialog.dismiss();	
			actionActivity.handler.post(new ActionExceptionRunnable(this, exception));
			return;
		}
		actionActivity.handler.post(new ActionSuccessRunnable(this));
		// The looper quits once the messages already sent to this thread have run; only then does
		// loop return and finished get set.
		Looper.myLooper().quitSafely();
		Looper.loop();
		actionActivity.finished = true;			
	}

}
