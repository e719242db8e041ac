/*
 * Catches WebView download requests and shows a warning dialog first. The start button hands the
 * URL to DownloadConfirmListener; the cancel button goes to DownloadCancelListener. The other
 * download details are ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client1419865.ContentShowActivity;
import cn.ralrotra.client1419865.R;

final class DownloadStartListener implements DownloadListener 
{
	final ContentLayout owner;
	
	DownloadStartListener(ContentLayout aOwner, ContentShowActivity aActivity)
	{
		this.owner = aOwner;
	}
	
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.warning).setTitle(R.string.warning).setMessage(this.owner.activity.getString(R.string.acc_download_alert))
        .setPositiveButton(R.string.start_download, new DownloadConfirmListener(this, url))
         .setNegativeButton(R.string.cancel_download, new DownloadCancelListener(this)).show();
	}
}
