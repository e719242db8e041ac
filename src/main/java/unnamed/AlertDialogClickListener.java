/*
 * Handles a click on the dialog shown by AlertDialogActivity by branching on that activity's
 * dialog type: some types hand a result code back and close the activity, two bring the main
 * screen to the front, and the rest simply close it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1419865.component.AlertDialogActivity;
import cn.ralrotra.client1419865.main;

public final class AlertDialogClickListener
  implements DialogInterface.OnClickListener
{
  private AlertDialogActivity activity;

  public AlertDialogClickListener(AlertDialogActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    if (AlertDialogActivity.hasDialogType(this.activity))
    {
      switch (AlertDialogActivity.getDialogType(this.activity))
      {
      case 1:
        // The result code equals the type number, so the caller receives 1, 2 or 6.
        this.activity.setResult(1);
        break;
      case 2:
        this.activity.setResult(2);
        break;
      case 6:
        this.activity.setResult(6);
        break;
      case 7:
      {
        // CLEAR_TOP with SINGLE_TOP reuses a main already in the task and closes everything above
        // it, so the dialog activity is not finished here.
        Intent intent = new Intent(this.activity, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.activity.startActivity(intent);
        return;
      }
      case 8:
      {
        Intent intent = new Intent(this.activity, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("RELOAD", true);
        this.activity.startActivity(intent);
        return;
      }
      default:
        break;
      }
      this.activity.finish();
    }
    else
    {
      this.activity.finish();
    }
  }
}
