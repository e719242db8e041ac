/*
 * Puts ChangePasswordLayout, given this activity, into the base main view, and exposes a Handler
 * created on the main thread so other code can post UI updates to this screen.
 */
package cn.ralrotra.client1419865;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

/** Changes the logged-in user's password. */
public class ChangePasswordActivity extends BaseActivity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainview.addView(new ChangePasswordLayout(this, this));
    }

    public static Handler getHandler(ChangePasswordActivity activity) {
        return activity.handler;
    }
}
