/*
 * Once the player is prepared, replaces the loading view with the time view, sets the title,
 * starts playback, and schedules a ProgressTimerTask on the activity's timer to refresh the
 * progress display every second.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client1419865.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPlayerPreparedListener implements MediaPlayer.OnPreparedListener  {
	final MediaPlayerActivity activity;
	public MediaPlayerPreparedListener(MediaPlayerActivity a) {
		this.activity = a;
	}
	
	@Override
	public final void onPrepared(final MediaPlayer mp) {
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleView(activity).setText("film");
		
		mp.start();
		final ProgressTimerTask task = new ProgressTimerTask(this);
		// The first run waits one second, and later runs repeat at one-second intervals.
		MediaPlayerActivity.getTimer(activity).scheduleAtFixedRate(task, 1000L, 1000L, TimeUnit.MILLISECONDS);
	}
}
