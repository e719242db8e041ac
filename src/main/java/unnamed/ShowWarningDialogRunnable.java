/*
 * Shows a warning dialog about shaking, with a single confirm button handled by
 * DialogCancelListener. Being a Runnable, it can be posted to the UI thread. Any exception while
 * building or showing the dialog is printed and otherwise ignored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1419865.CShakeActivity;
import cn.ralrotra.client1419865.R;

public final class ShowWarningDialogRunnable implements Runnable
{
	private CShakeActivity activity = null;
	
	public ShowWarningDialogRunnable(CShakeActivity aActivity)
	{
		this.activity = aActivity;
	}
	
	public final void run()
	{
		try 
		{
            new AlertDialog.Builder(this.activity)
            .setIcon(R.drawable.warning)
            .setTitle(R.string.warning)
            .setMessage(R.string.acc_shake_dialog_alert)
            .setNegativeButton(R.string.confirm, new DialogCancelListener(this))
            .show();
        } 
		catch (Exception e) 
        {
            e.printStackTrace();
        }
	}
}
