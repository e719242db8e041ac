/*
 * Touching anywhere on the change-username view hides the activity's menu bar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.ChangeUsernameActivity;

final class ViewTouchListener
  implements View.OnTouchListener
{
  ViewTouchListener(ChangeUsernameView view, ChangeUsernameActivity activity)
  {
    this.view = view;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    this.view.activity.menuBar.hide();
    // Returns false, so the touch is not consumed and normal handling continues.
    return false;
  }

  private ChangeUsernameView view;
}
