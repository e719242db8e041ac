/*
 * Runs after a successful detail load. It fills the menu list and sets the HTML-formatted page
 * title, then clears the loading flag and dismisses the progress dialog. A standalone activity
 * uses its own menu bar and title, while inside the content group the group's shared menu bar and
 * title are used.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.PersonDetailPageActivity;

final class PersonDetailUpdateTask implements Runnable
{
	private PersonDetailLoadTask owner;

 	PersonDetailUpdateTask(PersonDetailLoadTask personDetailLoadTask) {
		this.owner=personDetailLoadTask;
	}

	@Override
	public final void run()
  	{
  		if(!PersonDetailPageActivity.isInGroup(owner.activity))
  		{
  			owner.activity.menuBar.setlistAdapter(owner.activity,PersonDetailPageActivity.getPageData(owner.activity).menuItems);
  			owner.activity.titleText.setText(Html.fromHtml(PersonDetailPageActivity.getPageData(owner.activity).title));
  		}
  		else
  		{
  			ContentActivityGroup.sharedMenuBar.setlistAdapter(owner.activity,PersonDetailPageActivity.getPageData(owner.activity).menuItems);
  			ContentActivityGroup.titleText.setText(Html.fromHtml(PersonDetailPageActivity.getPageData(owner.activity).title));
  		}
  		PersonDetailPageActivity.setLoading(owner.activity,false);
    	PersonDetailPageActivity.getProgressDialog(owner.activity).dismiss();
  	}
}
