/*
 * Hides the menu bar shared through ContentActivityGroup whenever the file list is touched,
 * returning false so the list still scrolls and handles clicks.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.FileListActivity;

final class ContentTouchListener
    implements android.view.View.OnTouchListener
{

    ContentTouchListener(FileListLayout filelistlayout, FileListActivity filelistactivity)
    {
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        ContentActivityGroup.sharedMenuBar.hide();
        return false;
    }
}
