package unnamed;

/** One page of a WebView screen's history, as the WebView reported its visit. */
public final class HistoryEntry
{
	public final String url;
	/** The visit was a reload of the page. */
	public final boolean reload;
	/** The page was loaded in the WebView. */
	public final boolean loadInWebView;

	public HistoryEntry(String url, boolean reload, boolean loadInWebView)
	{
		this.url = url;
		this.reload = reload;
		this.loadInWebView = loadInWebView;
	}
}
