/*
 * Shows the same list as CListActivity in a window made full screen.
 */
package cn.ralrotra.client1419865;

import android.os.Bundle;
import android.view.WindowManager;

/** The list on the whole screen, without the status bar. */
public class CListFullActivity extends CListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flags are set before super.onCreate sets the content view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
