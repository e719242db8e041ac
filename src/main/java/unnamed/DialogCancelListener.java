package unnamed;

import android.content.DialogInterface;

/** Closes the shake screen's warning dialog. */
final class DialogCancelListener implements DialogInterface.OnClickListener
{
    DialogCancelListener(ShowWarningDialogRunnable owner)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
