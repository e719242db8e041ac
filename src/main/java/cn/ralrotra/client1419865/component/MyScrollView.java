/*
 * Behaves exactly as a ScrollView; its constructor only passes the context and attributes through.
 */
package cn.ralrotra.client1419865.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The scrolling body of the commodity page. */
public class MyScrollView extends ScrollView {
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
