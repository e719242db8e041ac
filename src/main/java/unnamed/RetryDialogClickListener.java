/*
 * Retries a failed list load from the error dialog by starting the manage's loader again on a new
 * thread, with the page number left as it was.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1419865.ZIDManage;

final class RetryDialogClickListener
  implements DialogInterface.OnClickListener
{
  private LoadErrorNotifier errorNotifier;

  RetryDialogClickListener(LoadErrorNotifier errorNotifier)
  {
    this.errorNotifier = errorNotifier;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(ZIDManage.getLoader(this.errorNotifier.loader.manage)).start();
  }
}
