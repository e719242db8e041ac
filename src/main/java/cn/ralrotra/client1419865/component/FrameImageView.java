/*
 * Draws the image as usual, then a light grey one-pixel outline around the view's edge.
 */
package cn.ralrotra.client1419865.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image of a module page, drawn with a one-pixel frame. */
public class FrameImageView extends ImageView {
    private final Paint frame = new Paint();

    public FrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(Color.LTGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Right and bottom are width-1 and height-1 so the stroke stays inside the view: a 100x50
        // view gets a rectangle from 0,0 to 99,49.
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, frame);
    }
}
