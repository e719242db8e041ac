/*
 * Sends the menu key of a group screen to one static MenuBar shared by the screens inside it;
 * every other key goes on to ActivityGroup.
 */
package cn.ralrotra.client1419865;

import android.app.ActivityGroup;
import android.view.KeyEvent;

import cn.ralrotra.client1419865.component.MenuBar;

/** A screen that shows other screens inside it; its menu bar serves them all. */
public class BaseActivityGroup extends ActivityGroup {
    /** The menu bar that the screens shown inside the group's tabs use. */
    public static MenuBar sharedMenuBar;

    /** The menu key opens or closes the shared menu bar. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // sharedMenuBar is static and must be set before the menu key is pressed.
            sharedMenuBar.toggle();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
