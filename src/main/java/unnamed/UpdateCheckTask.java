/*
 * Worker-thread job that sends the local version to the update endpoint and posts the outcome
 * through the activity's handler: a version message with the download URL on success, the result
 * on failure, or the caught exception.
 */
package unnamed;

import cn.ralrotra.client1419865.OptionListActivity;
import cn.ralrotra.client1419865.R;

final class UpdateCheckTask implements Runnable {

	final UpdateMenuClickListener listener;
	UpdateCheckTask(UpdateMenuClickListener L) {
		listener = L;
	}
	
	@Override
	public final void run() {
		try {
			final OptionListActivity activity = listener.adapter.activity;
			String url = UrlHelper.getBaseUrl(activity, "") + "/utility/Update." + UrlHelper.pageExtension + "?Version=" + activity.getString(R.string.local_version) + UrlHelper.getCommonParams(activity);
			final UpdateResult r = new UpdateResult(HttpClient.request(activity, url, 0, true, true));
			if (r.status.success) {
				// The message shows the local version, server version and publish date, one per
				// line.
				final String msg = activity.getString(R.string.version) + "：" + activity.getString(R.string.local_version) + "\n" + activity.getString(R.string.server_version) + "：" + r.version + "\n" + activity.getString(R.string.published) + "：" + r.date;
				activity.handler.post(new UpdateSuccessTask(this, msg, r.downloadUrl));
			} else {
				activity.handler.post(new UpdateFailTask(this, r));
			}
		} catch (Exception e) {
			listener.adapter.activity.handler.post(new UpdateErrorTask(this, e));
		}
	}
}
