/*
 * Seeks the player only when the user moves the seek bar; progress set by code causes no seek, and
 * the tracking callbacks do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client1419865.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	private MediaPlayerActivity activity;

	public MediaSeekBarListener(MediaPlayerActivity mediaPlayerActivity) {
		this.activity=mediaPlayerActivity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if(fromUser){
			// For example, 25 of max 100 with a 240000 ms duration seeks to 60000; the 1.0 keeps
			// the ratio from truncating to 0.
			MediaPlayerActivity.getPlayer(activity).seekTo((int)(progress*1.0/seekBar.getMax()*MediaPlayerActivity.getPlayer(activity).getDuration()));
			seekBar.setProgress(progress);
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {}
}
