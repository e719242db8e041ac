package unnamed;

import android.content.DialogInterface;

/** Cancel on the file prompt: closes the prompt and stays in the list. */
final class FileDialogCancelListener implements DialogInterface.OnClickListener
{
    FileDialogCancelListener(FileItemClickListener owner)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
