package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1419865.R;

/** Shows a page's load error in HTML mode. */
final class HtmlErrorRunnable implements Runnable
{
	private final HtmlWebViewClient owner;
	private final String description;

	HtmlErrorRunnable(HtmlWebViewClient aOwner, String aDescription)
	{
		this.owner = aOwner;
		this.description = aDescription;
	}

	public final void run()
	{
		new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.alert).setTitle(R.string.Error)
				.setMessage(this.description).setPositiveButton(R.string.OK, null).show();
	}
}
