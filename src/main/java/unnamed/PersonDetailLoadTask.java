/*
 * Loads a person detail page and hands the result to the UI thread. The activity's loading flag
 * stops a second run while one is in progress. The request's action, id and params go to
 * AppHelper.loadDetail, and the result is stored on the activity. On success it shows the detail
 * fields and posts PersonDetailUpdateTask to set the menu and title. On an exception it clears the
 * flag, dismisses the progress dialog and posts an error runnable.
 */
package unnamed;

import cn.ralrotra.client1419865.PersonDetailPageActivity;

public final class PersonDetailLoadTask implements Runnable
{
	final PersonDetailPageActivity activity;
	
	public PersonDetailLoadTask(PersonDetailPageActivity activityV)
	{
		activity=activityV;
	}
	
	@Override
  	public final void run()
     {
          	if(PersonDetailPageActivity.isLoading(activity))
          		return;
          	// The flag is cleared by PersonDetailUpdateTask after a successful load and by the
          	// catch block after an exception.
          	PersonDetailPageActivity.setLoading(activity,true);

          	AppHelper.logDebug("ExampleDebug", "StartLoadingHtml");
            
          	try
          	{
          		PersonDetailPageActivity.setPageData(activity,AppHelper.loadDetail(activity,PersonDetailPageActivity.getRequest(activity).action,PersonDetailPageActivity.getRequest(activity).id,"",
          				PersonDetailPageActivity.getRequest(activity).params,1,0,"","",200,PersonDetailPageActivity.getRequest(activity),true));

          		AppHelper.logDebug("ExampleDebug", "EndLoadingHtml");

          		if(PersonDetailPageActivity.getPageData(activity).status.success)
          		{
          			PersonDetailPageActivity.showDetail(activity, activity, PersonDetailPageActivity.getPageData(activity).detail.fields);
          		 	
          			//更新UI
					PersonDetailPageActivity.getHandler(activity).post(new PersonDetailUpdateTask(this));
          		}else
          		{
					// A failed status is posted to the handler with PersonDetailResultRunnable.
					// The runnable also sets the title: a view's thread only may change it.
					PersonDetailPageActivity.getHandler(activity).post(new PersonDetailResultRunnable(this, PersonDetailPageActivity.getPageData(activity).status));
          		}
          	}catch (Exception e)
          	{
          		e.printStackTrace();
          		PersonDetailPageActivity.setLoading(activity,false);
          		PersonDetailPageActivity.getProgressDialog(activity).dismiss();
				
				PersonDetailPageActivity.getHandler(activity).post(new PersonDetailErrorRunnable(this,e));
          	}
      	
     }
}
