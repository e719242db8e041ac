/*
 * A distinct type for the footer row; it adds nothing beyond the title passed to TipItem.
 */
package unnamed;

/** The "more" row at the end of a content list while pages remain. */
public class ListFooterItem extends TipItem {
    public ListFooterItem(String title) {
        super(title);
    }
}
