/*
 * Menu button handler that toggles the album activity's menu bar through the AlbumView it was
 * created with.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.AlbumActivity;

final class AlbumMenuClickListener
	implements View.OnClickListener
{
	private AlbumView albumView;
	
	AlbumMenuClickListener(AlbumView albumView, AlbumActivity albumActivity)
	{
		this.albumView = albumView;
	}

	@Override
	public final void onClick(View view)
	{
		albumView.albumActivity.menuBar.toggle();
	}
}
