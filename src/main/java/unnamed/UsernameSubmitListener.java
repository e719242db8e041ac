/*
 * Click handler for the submit button. It holds the screen and its password and new-name fields
 * for UsernameChangeTask to read.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client1419865.ChangeUsernameActivity;

final class UsernameSubmitListener
  implements View.OnClickListener
{
  UsernameSubmitListener(ChangeUsernameView view, ChangeUsernameActivity activity, EditText oTxtPwd, EditText oTxtNewName)
  {
    this.owner = view;
    this.passwordField = oTxtPwd;
    this.newNameField = oTxtNewName;
  }

  public final void onClick(View v)
  {
    // Each click starts a separate thread, keeping the network request off the UI thread.
    new Thread(new UsernameChangeTask(this)).start();
  }

  final ChangeUsernameView owner;
  final EditText passwordField;
  final EditText newNameField;
}
