/*
 * ListItem that carries only its title.
 */
package unnamed;

/** The "more" row at the end of a list while pages remain. */
public class TipItem extends ListItem {
    /**
     * Sets the inherited title field.
     */
    public TipItem(String title) {
        this.title = title;
    }
}
