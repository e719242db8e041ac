/*
 * Puts ChangeUsernameView, given this activity, into the base main view, and exposes a Handler
 * created on the main thread through which other code can post UI updates to this screen.
 */
package cn.ralrotra.client1419865;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

/** Changes the logged-in user's name, confirmed with the password. */
public class ChangeUsernameActivity extends BaseActivity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainview.addView(new ChangeUsernameView(this, this));
    }

    public static Handler getHandler(ChangeUsernameActivity activity) {
        return activity.handler;
    }
}
