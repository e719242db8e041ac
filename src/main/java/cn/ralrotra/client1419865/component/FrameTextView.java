/*
 * Draws the text, then a one-pixel outline whose colour applyStyle takes from the colour schema.
 * The outline starts at colour 0 and is not drawn until applyStyle gives it another colour.
 */
package cn.ralrotra.client1419865.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ColorSchema;
import unnamed.ModuleStyle;

/** A text of a module page, drawn with a one-pixel frame in the colour applyStyle chose. */
public class FrameTextView extends TextView {
    private final Paint frame = new Paint();

    public FrameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(0);
    }

    /** variant 1 is a selected text (solid frame), 2 a plain one; the style's background applies. */
    public void applyStyle(ModuleStyle style, int variant, ColorSchema schema) {
        frame.setColor(variant == 1 ? schema.solidDividerColor : schema.dividerColor);
        // If the schema gives 0 for the style's background, the current background is kept.
        if (schema.background(style.backgroundStyle) != 0)
            setBackgroundColor(schema.background(style.backgroundStyle));
        // Redraws so the new frame colour shows at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colour 0 means no frame, which is also the result when the chosen schema divider colour
        // is 0.
        if (frame.getColor() != 0)
            canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, frame);
    }
}
