/*
 * Passes each message to the base Handler unchanged; the ZIDManage argument is not kept.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client1419865.ZIDManage;

public final class ManageHandler extends Handler
{
  public ManageHandler(ZIDManage manage)
  {}

  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
  }
}
