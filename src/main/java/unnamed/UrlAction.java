package unnamed;

/** A link of a page as AppHelper.handleUrl reads it. */
public class UrlAction {
    public UrlActionType type = UrlActionType.NONE;
    /** The action index or the group id. */
    public String param = "";
    /** The page loads in the WebView itself. */
    public boolean loadInWebView;
    /** The link is handled: the page that shows it does nothing more. */
    public boolean consumed;
    /** A link to other content of the server, shown in place. */
    public boolean jump;
    public String targetUrl = "";
    public String targetParams = "";
}
