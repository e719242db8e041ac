package unnamed;

import android.content.DialogInterface;

/** Declines a download: nothing is fetched. */
final class DownloadCancelListener implements DialogInterface.OnClickListener
{
	DownloadCancelListener(DownloadStartListener aOwner)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
