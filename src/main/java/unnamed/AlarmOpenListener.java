/*
 * Dialog button handler that opens the main activity in a new task, passing the push message's ids
 * and content as extras, then closes the AlarmAlert. main receives SCID, SoftID, NewLastID,
 * NewContent, ZhuiType and ZhuiID.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client1419865.AlarmAlert;
import cn.ralrotra.client1419865.main;

// open the main screen with the alarm data
public final class AlarmOpenListener implements
		android.content.DialogInterface.OnClickListener
{

	private AlarmAlert alert;
	private PushMessage alarmData;

	public AlarmOpenListener(AlarmAlert alert, PushMessage alarmData)
	{
		this.alert = alert;
		this.alarmData = alarmData;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(alert, main.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Bundle bundle = new Bundle();

		bundle.putInt("SCID", alarmData.scId);
		bundle.putInt("SoftID", alarmData.softId);
		bundle.putLong("NewLastID", alarmData.newLastId);
		bundle.putString("NewContent", alarmData.newContent);

		bundle.putInt("ZhuiType", alarmData.zhuiType);
		bundle.putInt("ZhuiID", alarmData.zhuiId);

		intent.putExtras(bundle);
		alert.startActivity(intent);

		// Finishing only after startActivity keeps the alert out of the back stack once main
		// opens.
		alert.finish();
	}
}
