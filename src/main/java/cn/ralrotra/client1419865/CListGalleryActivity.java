/*
 * Replaces the parent's two-column grid with a Gallery that has 8 pixels between items; loading,
 * taps and the more cell work as in CListGridImgTxtActivity.
 */
package cn.ralrotra.client1419865;

import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;

/** A list action's pictures in a gallery that scrolls sideways. */
public class CListGalleryActivity extends CListGridImgTxtActivity {
    @Override
    protected AdapterView createGridView(LinearLayout layout) {
        Gallery gallery = new Gallery(this);
        gallery.setSpacing(8);
        return gallery;
    }
}
