/*
 * Dialog button handler that confirms leaving the app: it sets RESULT_OK, asks the shared activity
 * manager to finish every activity, then ends the process with exit code 0.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1419865.MyApplication;
import cn.ralrotra.client1419865.PhoneGap;

public final class ExitConfirmListener implements
		DialogInterface.OnClickListener
{
	private PhoneGap activity;

	public ExitConfirmListener(PhoneGap phoneGap)
	{
		this.activity = phoneGap;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// finishAllActivities runs before System.exit ends the process.
		activity.setResult(Activity.RESULT_OK);
		MyApplication.activityManager.finishAllActivities();
		System.exit(0);
	}
}
