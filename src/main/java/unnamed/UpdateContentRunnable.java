/*
 * Fills the menu bar and title from the loaded content, and does nothing while content is null.
 * Standalone mode updates the activity's own menu bar and title; inner mode updates the ones
 * shared through ContentActivityGroup. The title is parsed as HTML.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.ContentShowActivity;

// 用已加载的内容更新菜单和标题
public final class UpdateContentRunnable implements Runnable
{
	private ContentShowActivity activity = null;
	
	public UpdateContentRunnable(ContentShowActivity aActivity)
	{
		this.activity = aActivity;
	}
	
	public final void run()
	{
		if (this.activity.content != null)
		{
			if (!this.activity.innerMode)
			{
				this.activity.menuBar.setlistAdapter(this.activity, this.activity.menuItems);
				this.activity.titleText.setText(Html.fromHtml(this.activity.content.title));
			}
			else
			{
				ContentActivityGroup.sharedMenuBar.setlistAdapter(this.activity, this.activity.menuItems);
				ContentActivityGroup.titleText.setText(Html.fromHtml(this.activity.content.title));
			}
		}
	}
}
