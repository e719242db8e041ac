/*
 * Reacts to gallery selection. The activity's main view accepts touch only while the first picture
 * is selected. The counter shows the 1-based position over the picture count.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1419865.AlbumActivity;
import cn.ralrotra.client1419865.ContentActivityGroup;

final class AlbumItemSelectedListener
	implements android.widget.AdapterView.OnItemSelectedListener
{
	private AlbumView albumView;
	
	AlbumItemSelectedListener(AlbumView albumView, AlbumActivity albumActivity)
	{
		this.albumView = albumView;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int i, long l)
	{
		// In inner mode the shared group view is switched together with the activity's own view.
		if (AlbumActivity.isInnerMode(albumView.albumActivity))
		{
			if (i == 0)
			{
				ContentActivityGroup.mainView.setTouchable(true);
				albumView.albumActivity.mainview.setTouchable(true);
			} else
			{
				ContentActivityGroup.mainView.setTouchable(false);
				albumView.albumActivity.mainview.setTouchable(false);
			}
		} else
		{
			if (i == 0)
				albumView.albumActivity.mainview.setTouchable(true);
			else
				albumView.albumActivity.mainview.setTouchable(false);
		}
		 // Index i is 0-based, so selecting i = 2 of 5 pictures shows "3/5".
		 AlbumActivity.getCounter(albumView.albumActivity).setText((new StringBuilder()).append(i + 1).append("/").append(AlbumActivity.getPicList(albumView.albumActivity).length).toString());
	}

	@Override
	public final void onNothingSelected(AdapterView adapterview)
	{
	}
}
