/*
 * Changes the username in the background. It sends the entered current password and new name to
 * the server and posts the server's message to the UI thread. On success it saves the returned
 * login string and the new name, then finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client1419865.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UsernameChangeTask
  implements Runnable
{
  UsernameChangeTask(UsernameSubmitListener parent)
  {
    this.listener = parent;
  }

  public final void run()
  {
    try
    {
      String oldPassword = this.listener.passwordField.getText().toString();
      String newName = this.listener.newNameField.getText().toString();
      ChangeUsernameActivity activity = this.listener.owner.activity;
      String url = UrlHelper.getBaseUrl(activity, "") + "/passport/UserNameEdit." + UrlHelper.pageExtension + "?PassWord=" + URLEncoder.encode(oldPassword) + "&NewUserName=" + URLEncoder.encode(newName) + UrlHelper.getCommonParams(activity);
      
      LoginResult res = new LoginResult(HttpClient.request(activity, url, 0, true, true));
      
      // The message is posted whether or not the change succeeded, so the user sees the server's
      // reply either way.
      ChangeUsernameActivity.getHandler(this.listener.owner.activity).post(new UsernameResultRunnable(this, res.status.message));
      
      if (res.status.success)
      {
        // The new login string is kept both in UrlHelper.loginStr and in the login preferences,
        // next to the new username.
        UrlHelper.loginStr = res.loginString;

        SharedPreferences settings = this.listener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = settings.edit();
        prefsEditor.putString("loginstr", res.loginString);
        prefsEditor.putString("username", newName);
        prefsEditor.commit();

        this.listener.owner.activity.finish();
      }
    }
    catch (Exception ex)
    {
      ChangeUsernameActivity.getHandler(this.listener.owner.activity).post(new UsernameErrorRunnable(this, ex));
    }
  }

  final UsernameSubmitListener listener;
}
