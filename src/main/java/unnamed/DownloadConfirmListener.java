package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Starts a download: the address goes to the app that views it. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener
{
	private final DownloadStartListener owner;
	private final String url;

	DownloadConfirmListener(DownloadStartListener aOwner, String aUrl)
	{
		this.owner = aOwner;
		this.url = aUrl;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		this.owner.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
	}
}
