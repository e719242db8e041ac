/*
 * Hides the activity's menu bar when the title bar is touched, and returns false so the title
 * bar's buttons still receive the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.FileListActivity;

final class FileListTitleTouchListener
    implements android.view.View.OnTouchListener
{

    FileListTitleTouchListener(FileListLayout filelistlayout, FileListActivity filelistactivity)
    {
        layout = filelistlayout;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        layout.activity.menuBar.hide();
        return false;
    }

    private FileListLayout layout;
}
