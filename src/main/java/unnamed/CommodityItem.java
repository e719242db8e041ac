/*
 * Plain data holder: name and image URL start empty rather than null, while the action starts
 * null.
 */
package unnamed;

/** A commodity in the recommended grid: its name, picture and the action that opens it. */
public class CommodityItem {
    public String name = "";
    public String imageUrl = "";
    public ActionItem action;
}
