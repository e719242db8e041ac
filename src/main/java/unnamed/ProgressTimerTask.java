/*
 * Timer job that only posts a ProgressUpdater to the activity's handler, so the views are changed
 * on that handler's thread and not on the timer's.
 */
package unnamed;

import cn.ralrotra.client1419865.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
	final MediaPlayerPreparedListener preparedListener;
	
	ProgressTimerTask(MediaPlayerPreparedListener p) {
		preparedListener = p;
	}
	
	@Override
	public void run() {
		MediaPlayerActivity.getHandler(preparedListener.activity).post(new ProgressUpdater(this));
	}
}
