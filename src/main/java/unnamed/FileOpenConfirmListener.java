package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** Confirms the tapped file: the file list answers it (as a file Uri) and closes. */
final class FileOpenConfirmListener implements DialogInterface.OnClickListener
{
    private final FileItemClickListener owner;
    private final String path;

    FileOpenConfirmListener(FileItemClickListener owner, String path)
    {
        this.owner = owner;
        this.path = path;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        owner.adapter.activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        owner.adapter.activity.finish();
    }
}
