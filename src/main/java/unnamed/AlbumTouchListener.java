/*
 * Inner-mode gallery touch handler that hides the shared menu bar of ContentActivityGroup and
 * returns false, so the gallery still receives the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.AlbumActivity;
import cn.ralrotra.client1419865.ContentActivityGroup;

final class AlbumTouchListener
	implements View.OnTouchListener
{
	AlbumTouchListener(AlbumView albumView, AlbumActivity albumActivity)
	{
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		ContentActivityGroup.sharedMenuBar.hide();
		return false;
	}
}
