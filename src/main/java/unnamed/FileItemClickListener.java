/*
 * Handles a tap on one row of the file browser. The first row climbs to the parent directory, a
 * directory row opens that directory, and any other row shows a confirmation dialog before the
 * file is opened.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client1419865.FileListActivity;

import java.io.File;

final class FileItemClickListener
    implements android.view.View.OnClickListener
{

    FileItemClickListener(FileListAdapter filelistadapter, int i)
    {
        adapter = filelistadapter;
        position = i;
    }

    public final void onClick(View view)
    {
        // A position at or past the end of the activity's path list is ignored.
        if(FileListActivity.getFilePaths(adapter.activity).size() > position)
            if(position == 0)
            {
                // the first entry leads to the parent directory
                File file = new File(FileListActivity.getFilePaths(adapter.activity).get(position));
                // At the root, getParent returns null, so tapping the parent row there does
                // nothing.
                if(file.getParent() != null)
                    FileListActivity.showDirectory(adapter.activity, file.getParent(), file.getParentFile().listFiles());
            } else
            {
                File file = new File(FileListActivity.getFilePaths(adapter.activity).get(position));
                if(file.isDirectory())
                {
                    FileListActivity.showDirectory(adapter.activity, file.getAbsolutePath(), file.listFiles());
                    return;
                }
                // The path goes to FileOpenConfirmListener on the OK button, and Cancel goes to
                // FileDialogCancelListener.
                String s = FileListActivity.getFilePaths(adapter.activity).get(position);
                (new AlertDialog.Builder(view.getContext())).setIcon(R.drawable.alert).setTitle(R.string.alert).setMessage(R.string.file_open_prompt).setPositiveButton(R.string.ok_confirm, new FileOpenConfirmListener(this, s)).setNegativeButton(R.string.ok_cancel, new FileDialogCancelListener(this)).show();
                return;
            }
    }

    final FileListAdapter adapter;
    private int position;
}
