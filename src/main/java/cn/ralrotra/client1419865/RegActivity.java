/*
 * Hosts a RegView, given this activity twice, inside the content area that BaseActivity provides.
 */
package cn.ralrotra.client1419865;

import android.os.Bundle;

import unnamed.RegView;

/** Registration of a new user, who is then logged in. */
public class RegActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainview.addView(new RegView(this, this));
    }
}
