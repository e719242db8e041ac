/*
 * Toggles playback on each click. A playing player is paused and the button gets the pause image;
 * otherwise the player starts and the button gets the play image. The image is set before the
 * player is called.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.MediaPlayerActivity;
import cn.ralrotra.client1419865.R;

public final class PlayPauseListener implements View.OnClickListener
{
	private MediaPlayerActivity activity;

	public PlayPauseListener(MediaPlayerActivity mediaPlayerActivity) {
		this.activity=mediaPlayerActivity;
	}

	@Override
	public final void onClick(View v)
	{
		if (MediaPlayerActivity.getPlayer(activity).isPlaying())
		{
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.pause);
			MediaPlayerActivity.getPlayer(activity).pause();
		} else
		{
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.play);
			MediaPlayerActivity.getPlayer(activity).start();
		}
	}
}
