/*
 * Only hosts ManageAccountLayout, built with this activity as both context and owner. The public
 * listView is never assigned in this class.
 */
package cn.ralrotra.client1419865;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/** The account screens: change name, change password, login, user info. */
public class ManageAccountActivity extends BaseActivity {
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainview.addView(new ManageAccountLayout(this, this));
    }
}
