/*
 * Dialog button handler that retries a failed detail load. It shows the progress dialog again and
 * runs the activity's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1419865.CommodityDetailPageActivity;

final class RetryClickListener
  implements DialogInterface.OnClickListener
{
  private DetailExceptionRunnable parent;

  RetryClickListener(DetailExceptionRunnable parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    CommodityDetailPageActivity.getProgressDialog(this.parent.task.activity).show();
    new Thread(CommodityDetailPageActivity.getLoadRunnable(this.parent.task.activity)).start();
  }
}
