/*
 * Closes the content activity's options menu when the item is clicked. It returns false, so the
 * menu's default handling still runs.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client1419865.ContentShowActivity;

//关闭菜单项
public final class CloseMenuItemListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowActivity activity = null;
	
	public CloseMenuItemListener(ContentShowActivity aActivity)
	{
		this.activity = aActivity;
	}
	
	public final boolean onMenuItemClick(MenuItem item)
	{
		this.activity.closeOptionsMenu();
		
		return false;
	}
}
