/*
 * Holds one grid cell's image and title views; the constructor ignores its adapter argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one cell of the recommended commodities grid. */
final class CommodityViewHolder {
    ImageView image;
    TextView title;

    CommodityViewHolder(CommodityListAdapter adapter) {
    }
}
