/*
 * Holds the picture grid activity, so code given this holder can reach that activity.
 */
package unnamed;

import cn.ralrotra.client1419865.CListGridActivity;

/** The picture grid whose end-of-list scrolling loads the next page. */
public final class ListGridHolder {
    final CListGridActivity activity;

    public ListGridHolder(CListGridActivity activity) {
        this.activity = activity;
    }
}
