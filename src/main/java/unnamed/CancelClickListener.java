/*
 * Dialog button handler that only sets the PhoneGap activity's result to canceled; it neither
 * finishes the activity nor closes anything else.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1419865.PhoneGap;

public final class CancelClickListener implements
		DialogInterface.OnClickListener
{
	private PhoneGap activity;

	public CancelClickListener(PhoneGap phoneGap)
	{
		this.activity = phoneGap;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// The app keeps running.
		activity.setResult(Activity.RESULT_CANCELED);
	}
}
