/*
 * Shows the page's load error description through the content activity, which it reaches from the
 * web view client's owner.
 */
package unnamed;

/** Shows a page's load error on the content page. */
final class PageErrorRunnable implements Runnable
{
	private final ContentWebViewClient owner;
	private final String description;

	PageErrorRunnable(ContentWebViewClient aOwner, String aDescription)
	{
		this.owner = aOwner;
		this.description = aDescription;
	}

	public final void run()
	{
		this.owner.owner.activity.showError(this.description);
	}
}
