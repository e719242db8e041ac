package unnamed;

/** The last cell of a picture grid while pages remain: a tap loads the next page. */
public class GridFooterItem extends GridItem {
    public GridFooterItem(String title) {
        this.title = title;
    }
}
