/*
 * Shows the login form by adding LoginLayout, built with this activity. The handler is created on
 * the main thread and is exposed so that code off the main thread can post work back to the UI.
 */
package cn.ralrotra.client1419865;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

/** Login: a user name and password; success saves the login and returns RESULT_OK. */
public class LoginActivity extends BaseActivity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainview.addView(new LoginLayout(this, this));
    }

    public static Handler getHandler(LoginActivity activity) {
        return activity.handler;
    }
}
