/*
 * Draws pageCount dots centred as a row, with a radius of a quarter of the view's height. The dot
 * at pageIndex is white and the rest are grey, and each setter triggers a redraw.
 */
package cn.ralrotra.client1419865.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of dots, one per page of a carousel; the dot of the current page is highlighted. */
public class PointPageView extends View {
    private int pageCount;
    private int pageIndex;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int count) {
        pageCount = count;
        invalidate();
    }

    public void setPageIndex(int index) {
        pageIndex = index;
        invalidate();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres are four radii apart, so neighbouring dots leave a gap of two radii.
        float radius = getHeight() / 4f, step = radius * 4;
        // x is the first centre: a 200x20 view with three pages has radius 5, step 20 and x =
        // (200-40)/2 = 80, giving centres at 80, 100 and 120.
        float x = (getWidth() - step * (pageCount - 1)) / 2;
        // Zero pages draws nothing, and an index outside 0..pageCount-1 leaves every dot grey.
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == pageIndex ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
