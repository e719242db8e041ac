/*
 * Inflates the given layout into this LinearLayout and starts with the row_odd background. Touch
 * and focus changes go to listeners that receive this item.
 */
package cn.ralrotra.client1419865.component;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1419865.R;

import unnamed.GridItemFocusListener;
import unnamed.GridItemTouchListener;

/** An item of an icon grid or list, highlighted while pressed or focused. */
public class MyGridImageTextItem extends LinearLayout {

    public MyGridImageTextItem(Context context, int layout) {
        super(context);
        inflate(context, layout, this);
        setBackgroundColor(getResources().getColor(R.color.row_odd));
        setOnTouchListener(new GridItemTouchListener(this));
        setOnFocusChangeListener(new GridItemFocusListener(this));
    }
}
