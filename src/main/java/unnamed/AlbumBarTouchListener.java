/*
 * Touch handler on the gallery that hides the album activity's own menu bar and returns false, so
 * the gallery still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.AlbumActivity;

final class AlbumBarTouchListener
	implements View.OnTouchListener
{
	private AlbumView albumView;
	
	AlbumBarTouchListener(AlbumView albumView, AlbumActivity albumActivity)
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
