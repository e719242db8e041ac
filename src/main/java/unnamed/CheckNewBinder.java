/*
 * Binder subclass built from a CheckNewService; it keeps no state and adds no methods.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client1419865.CheckNewService;

public final class CheckNewBinder extends Binder
{
  public CheckNewBinder(CheckNewService service)
  {
  }
}
