/*
 * Click handler for the menu button in the change-username title bar; each click toggles the
 * activity's menu bar.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ChangeUsernameActivity;

final class MenuClickListener
  implements View.OnClickListener
{
  MenuClickListener(ChangeUsernameView view, ChangeUsernameActivity activity)
  {
    this.view = view;
  }

  public final void onClick(View v)
  {
    this.view.activity.menuBar.toggle();
  }

  private ChangeUsernameView view;
}
