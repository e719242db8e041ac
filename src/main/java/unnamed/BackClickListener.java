/*
 * Click handler for the back button in the change-username title bar. A click finishes the
 * screen's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ChangeUsernameActivity;

final class BackClickListener
  implements View.OnClickListener
{
  BackClickListener(ChangeUsernameView view, ChangeUsernameActivity activity)
  {
    this.view = view;
  }

  public final void onClick(View v)
  {
    this.view.activity.finish();
  }

  private ChangeUsernameView view;
}
