/*
 * Hosts a UserInfoView, given this activity twice, inside the content area that BaseActivity
 * provides.
 */
package cn.ralrotra.client1419865;

import android.os.Bundle;

import unnamed.UserInfoView;

/** The logged-in user, with logout (or login when nobody is logged in). */
public class UserInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainview.addView(new UserInfoView(this, this));
    }
}
