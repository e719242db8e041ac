/*
 * OK-button handler for the action result dialog. After a successful action it closes or redirects
 * the screen according to the subType of the item that ran. After a failure it only lets the
 * dialog close.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1419865.main;

final class ResultDialogClickListener
	implements DialogInterface.OnClickListener
{
	private ResultDialogRunnable resultTask;
	
	ResultDialogClickListener(ResultDialogRunnable resultTask)
	{
		this.resultTask = resultTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		if (resultTask.result.actionResult.success)
		{
			// UIControl: 1-close page, 6-finish with resultCode==2
			// 7-return to home
			// 8-return to home and reload

			switch (resultTask.owner.item.subType)
			{
			case 1:
				resultTask.owner.activity.finish();
				break;
			case 6:
				resultTask.owner.activity.setResult(2);
				resultTask.owner.activity.finish();
				break;
			case 7:
				Intent i = new Intent(resultTask.owner.activity, main.class);
				// CLEAR_TOP with SINGLE_TOP returns to a running main activity, finishing the
				// activities above it, and delivers the intent to main instead of recreating it.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);	
				resultTask.owner.activity.startActivity(i);
				break;
			case 8:
				i = new Intent(resultTask.owner.activity,
						main.class);				
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				i.putExtra("RELOAD", true);
				resultTask.owner.activity.startActivity(i);
				break;	
			default:
				break;
			}
		}		
	}	
}
