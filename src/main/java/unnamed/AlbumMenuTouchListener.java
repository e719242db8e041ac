/*
 * Touch handler on the title bar that hides the album activity's menu bar and returns false, so
 * the title bar's own handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.AlbumActivity;

final class AlbumMenuTouchListener
	implements View.OnTouchListener
{
	private AlbumView albumView;
	
	AlbumMenuTouchListener(AlbumView albumView, AlbumActivity albumActivity)
	{
		this.albumView = albumView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		albumView.albumActivity.menuBar.hide();
		return false;
	}
}
