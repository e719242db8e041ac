package unnamed;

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
		// 0 is Activity.RESULT_CANCELED; the app keeps running.
		activity.setResult(0);
	}
}
