/*
 * Shows the content activity's progress dialog, reached through the web view client's owner.
 */
package unnamed;

/** Shows the spinner while other content loads in place. */
final class PageJumpRunnable implements Runnable
{
	private final ContentWebViewClient owner;

	PageJumpRunnable(ContentWebViewClient aOwner)
	{
		this.owner = aOwner;
	}

	public final void run()
	{
		this.owner.owner.activity.progressDialog.show();
	}
}
