/*
 * Dialog button handler that retries a load. It shows the activity's progress dialog again and
 * reruns the activity's load task on a new thread, reaching the activity through the RetryPrompt
 * host.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1419865.ActionActivity;

final class ProgressRetryClickListener implements DialogInterface.OnClickListener
{
	private RetryPrompt host;
	ProgressRetryClickListener(RetryPrompt aHost)
	{
		this.host = aHost;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		host.owner.activity.progressDialog.show();
		new Thread(ActionActivity.getLoadTask(host.owner.activity)).start();
	}
}
