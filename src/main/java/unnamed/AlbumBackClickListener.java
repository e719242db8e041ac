/*
 * Back button handler that finishes the album activity reached through the AlbumView it was
 * created with.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.AlbumActivity;

final class AlbumBackClickListener
	implements View.OnClickListener
{
	private AlbumView albumView;
	
	AlbumBackClickListener(AlbumView albumView, AlbumActivity albumActivity)
	{
		this.albumView = albumView;
	}

	@Override
	public final void onClick(View view)
	{
		albumView.albumActivity.finish();
	}
}
