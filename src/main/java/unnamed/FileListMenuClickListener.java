/*
 * Shows or hides the activity's menu bar through menuBar.toggle each time the title bar's menu
 * button is pressed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.FileListActivity;

final class FileListMenuClickListener
    implements android.view.View.OnClickListener
{

    FileListMenuClickListener(FileListLayout filelistlayout, FileListActivity filelistactivity)
    {
        layout = filelistlayout;
    }

    public final void onClick(View view)
    {
        layout.activity.menuBar.toggle();
    }

    private FileListLayout layout;
}
