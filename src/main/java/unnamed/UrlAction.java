/*
 * Mutable result of reading one link, with non-null defaults (NONE and empty strings) so readers
 * need no null checks.
 */
package unnamed;

/** A link of a page as AppHelper.handleUrl reads it. */
public class UrlAction {
    public UrlActionType type = UrlActionType.NONE;
    /** The action index or the group id. */
    public String param = "";
    /** The page loads in the WebView itself. */
    public boolean loadInWebView;
    /** The WebView loads the address itself. */
    public boolean consumed;
    /** A link to other content of the server, shown in place. */
    public boolean jump;
    /**
     * The target strings start empty rather than null.
     */
    public String targetUrl = "";
    public String targetParams = "";
}
