/*
 * Pairs a URL with a numeric type that starts at 10 for every new instance.
 */
package unnamed;

/** An address to open as an action: a web page (type 10) shown by WebActivity. */
public class ActionUrl {
    public int type = 10;
    public String url;

    public ActionUrl(String url) {
        this.url = url;
    }
}
