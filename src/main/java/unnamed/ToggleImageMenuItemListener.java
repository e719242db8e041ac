package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client1419865.ContentShowActivity;
import cn.ralrotra.client1419865.R;

//切换是否显示图片菜单项
public final class ToggleImageMenuItemListener implements MenuItem.OnMenuItemClickListener
{
	/**
	 * Activity that owns the htmlshow preferences and the content reload.
	 */
	private ContentShowActivity activity = null;
	
	public ToggleImageMenuItemListener(ContentShowActivity aActivity)
	{
		this.activity = aActivity;
	}
	
	public final boolean onMenuItemClick(MenuItem item)
	{
		final SharedPreferences userPref = this.activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = userPref.edit();
		
		//是否显示内容中的图片
		int showimg = (userPref.getInt("ShowImg", 1) + 1) % 2;
		// A missing key counts as 1, so the first click gives (1+1)%2 = 0 and the next gives
		// (0+1)%2 = 1. The value alternates between 0 and 1.
		editor.putInt("ShowImg", showimg);
		
		// commit writes before returning, so the value is stored before the reload thread starts.
		editor.commit();

		// A value of 0 selects the img_show title; 1 selects img_not_show.
		item.setTitle(showimg == 0 ? this.activity.getString(R.string.img_show) : this.activity.getString(R.string.img_not_show));	
		// Set before the thread starts so the load sees the new type.
		this.activity.loadType = 1;
		new Thread(this.activity.loadRunnable).start();
			
		return false;
	}
}
