/*
 * Reads the module colours from resources once, at construction, into fields and two arrays that
 * are indexed by style number.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import cn.ralrotra.client1419865.R;

/** The colours of module pages: backgrounds 1-7 with their text colours, rows, stripes, dividers. */
public class ColorSchema {
    public int rowEvenColor, rowOddColor, stripeEvenColor, stripeOddColor, solidDividerColor, dividerColor;
    /**
     * Parallel arrays: index style-1 in each holds a background and its matching text colour.
     */
    private final int[] backColors, textColors;

    public ColorSchema(Context context) {
        rowEvenColor = context.getResources().getColor(R.color.module_row_even);
        rowOddColor = context.getResources().getColor(R.color.module_row_odd);
        stripeEvenColor = context.getResources().getColor(R.color.module_stripe_even);
        stripeOddColor = context.getResources().getColor(R.color.module_stripe_odd);
        solidDividerColor = context.getResources().getColor(R.color.module_solid_divider);
        dividerColor = context.getResources().getColor(R.color.divider);
        backColors = colors(context, R.array.module_back_colors);
        textColors = colors(context, R.array.module_text_colors);
    }

    private static int[] colors(Context context, int id) {
        TypedArray array = context.getResources().obtainTypedArray(id);
        int[] colors = new int[array.length()];
        // An entry that is not a colour reads as 0, the default.
        for (int i = 0; i < colors.length; i++)
            colors[i] = array.getColor(i, 0);
        // recycle hands the TypedArray back to the resources, so it must not be used afterwards.
        array.recycle();
        return colors;
    }

    /** The background of style 1-7; 0 (none) for the others. */
    public int background(int style) {
        // Example: style 3 gives backColors[2]; style 0, or a style beyond the array, gives 0.
        return style >= 1 && style <= backColors.length ? backColors[style - 1] : 0;
    }

    /** The text colour on the background of style. */
    public int text(int style) {
        // Out-of-range styles fall back to the first text colour rather than to 0.
        return style >= 1 && style <= textColors.length ? textColors[style - 1] : textColors[0];
    }
}
