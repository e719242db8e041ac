/*
 * Flips the NightMode flag in the htmlshow preferences, then retitles the item and reloads the
 * content on a new thread with loadType 1, the same way the image toggle does.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client1419865.ContentShowActivity;
import cn.ralrotra.client1419865.R;

// 夜间模式
public final class ToggleNightModeMenuItemListener implements MenuItem.OnMenuItemClickListener
{
	/**
	 * Activity that owns the htmlshow preferences and the content reload.
	 */
	private ContentShowActivity activity = null;
	
	public ToggleNightModeMenuItemListener(ContentShowActivity aActivity)
	{
		this.activity = aActivity;
	}
	
	public final boolean onMenuItemClick(MenuItem item)
	{
		final SharedPreferences userPref = this.activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = userPref.edit();
		
		// An absent flag means off, so the first click turns night mode on.
		boolean nightmode = userPref.getBoolean("NightMode", false);
		editor.putBoolean("NightMode", !nightmode);
		// commit writes before returning, so the new flag is stored before the reload thread
		// starts.
		editor.commit();
		
		// The title follows the new value: on gives menu_nightmode_yes, off gives
		// menu_nightmode_no.
		item.setTitle(!nightmode ? this.activity.getString(R.string.menu_nightmode_yes) : this.activity.getString(R.string.menu_nightmode_no));
		// Set before the thread starts so the load sees the new type.
		this.activity.loadType = 1;
		new Thread(this.activity.loadRunnable).start();
		
		return false;
	}
}
