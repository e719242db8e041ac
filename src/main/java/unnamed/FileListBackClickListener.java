/*
 * Closes the file-browser activity when the title bar's left button, which FileListLayout sets to
 * a back icon, is pressed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.FileListActivity;

final class FileListBackClickListener
    implements android.view.View.OnClickListener
{

    FileListBackClickListener(FileListLayout filelistlayout, FileListActivity filelistactivity)
    {
        layout = filelistlayout;
    }

    public final void onClick(View view)
    {
        layout.activity.finish();
    }

    private FileListLayout layout;
}
