/*
 * Hides the activity's menu bar on any touch of the file list in stand-alone mode, returning false
 * so scrolling and row taps still work.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.FileListActivity;

final class FileListTouchListener
    implements android.view.View.OnTouchListener
{

    FileListTouchListener(FileListLayout filelistlayout, FileListActivity filelistactivity)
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
