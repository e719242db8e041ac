/*
 * Dialog button handler that just closes the AlarmAlert activity and opens nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1419865.AlarmAlert;

//直接退出提醒
public final class AlarmDismissListener implements
		android.content.DialogInterface.OnClickListener
{

	private AlarmAlert alert;

	public AlarmDismissListener(AlarmAlert alert)
	{
		this.alert = alert;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		alert.finish();
	}
}
