/*
 * Refreshes the elapsed and total time text and the progress bar while the player is playing; when
 * playback is paused or stopped they keep their last values.
 */
package unnamed;

import cn.ralrotra.client1419865.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {
	private ProgressTimerTask timerTask;
	
	ProgressUpdater(ProgressTimerTask t) {
		timerTask = t;
	}
	
	@Override
	public void run() {
		if (MediaPlayerActivity.getPlayer(timerTask.preparedListener.activity).isPlaying()) {
			// current is a float so the ratio avoids integer division: at 30000 of 120000 ms with
			// a bar maximum of 100 the progress is set to 25.
			final float current = MediaPlayerActivity.getPlayer(timerTask.preparedListener.activity).getCurrentPosition();
			final int length = MediaPlayerActivity.getPlayer(timerTask.preparedListener.activity).getDuration();
			MediaPlayerActivity.getTimeView(timerTask.preparedListener.activity).setText(MediaPlayerActivity.formatTime((int) current) + " / " + MediaPlayerActivity.formatTime(length));
			MediaPlayerActivity.getProgressBar(timerTask.preparedListener.activity).setProgress((int) (current / length * MediaPlayerActivity.getProgressBar(timerTask.preparedListener.activity).getMax()));
		}
	}
}
