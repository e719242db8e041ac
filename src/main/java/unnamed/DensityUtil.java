/*
 * Static helpers that scale dip to pixels, size pictures to the screen, look up resources by name
 * and hash text.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import java.security.MessageDigest;

/** Screen sizes and resource look-ups by name. */
public final class DensityUtil {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 41 dip at density 1.5 is 61.5,
        // which gives 62.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The width of the pictures that the server sends: the screen width in pixels. */
    public static int getPicWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // This is the shorter side, so the value stays the same when the screen rotates: 1080x1920
        // gives 1080 in either orientation.
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /** A drawable's id by name; 0 when there is none. */
    public static int getDrawableId(Context context, String name) {
        // The lookup runs by name at run time within this app's package, not through an R
        // constant.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getResId(Context context, String name) {
        // Same as getDrawableId: only drawables are searched.
        return getDrawableId(context, name);
    }

    public static int resolveLayoutId(Context context, String name) {
        // Returns 0 when no layout has that name.
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /** The MD5 of text in hex, for cache file names and signatures. */
    public static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            // If MD5 or UTF-8 is unavailable, the decimal hashCode is returned instead, a shorter
            // and different format.
            return String.valueOf(text.hashCode());
        }
    }
}
