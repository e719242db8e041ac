/*
 * Keeps the label and icon views of one options entry together; the constructor sets neither.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one options entry. */
final class MenuItemHolder {
    TextView label;
    ImageView icon;

    MenuItemHolder(OptionListAdapter adapter) {
    }
}
