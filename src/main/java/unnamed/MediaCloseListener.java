/*
 * Click handler that closes the media player screen by finishing its MediaPlayerActivity; it makes
 * no call on the player.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.MediaPlayerActivity;

public final class MediaCloseListener implements View.OnClickListener
{
	private MediaPlayerActivity activity;

	public MediaCloseListener(MediaPlayerActivity mediaPlayerActivity) {
		this.activity=mediaPlayerActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
