/*
 * Uses a three-column GridView that shows no titles under the pictures, with an
 * EndlessScrollListener that asks for further pages while the user scrolls.
 */
package cn.ralrotra.client1419865;

import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import unnamed.EndlessScrollListener;
import unnamed.ListGridHolder;

/** A list action's pictures in a grid of three columns; scrolling to the end loads the next page. */
public class CListGridActivity extends CListGridImgTxtActivity {
    @Override
    protected AdapterView createGridView(LinearLayout layout) {
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setOnScrollListener(new EndlessScrollListener(new ListGridHolder(this), this));
        return grid;
    }

    @Override
    public boolean showsText() {
        // false makes the cells show pictures only.
        return false;
    }
}
