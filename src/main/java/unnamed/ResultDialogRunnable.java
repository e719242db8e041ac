/*
 * Shows the outcome of an action run by ActionRunnerThread. With no follow-up action items, it
 * opens an alert with the result message, whose OK goes to ResultDialogClickListener. Otherwise it
 * starts AlertDialogActivity for a result, passing the message, the success flag and the first
 * item's subType.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client1419865.component.AlertDialogActivity;

final class ResultDialogRunnable
	implements Runnable
{
	final ActionRunnerThread owner;
	final ResultHolder result;
	
	ResultDialogRunnable(ActionRunnerThread owner, ResultHolder result)
	{
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run()
	{
		if (result.actionResult.actionItems == null || result.actionResult.actionItems.size() <= 0)
		{
			(new AlertDialog.Builder(owner.activity)).setIcon(R.drawable.alert)
							.setTitle(R.string.Error)
							.setMessage(result.actionResult.message)
						.setNegativeButton(R.string.OK,
								new ResultDialogClickListener(this)).show();			
		}	
		else
		{
			// Dialog
			Intent i = new Intent(owner.activity,
					AlertDialogActivity.class);

			i.putExtra("ReturnCode", result.actionResult.message);
			i.putExtra("Status", result.actionResult.success);
			// Only the first action item's subType is passed; any further items are not read here.
			i.putExtra("UIControl",
					result.actionResult.actionItems.get(0).subType);
			owner.activity.startActivityForResult(i,
					60234);
		}
	}
}
