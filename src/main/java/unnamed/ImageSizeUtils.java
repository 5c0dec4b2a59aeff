/*
 * Two helpers used before decoding a large picked image: one turns the screen size into a pixel
 * cap, the other asks for a garbage collection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size limits for decoding a picked image: no side larger than the screen allows, nor than the
 * caller's limit.
 */
public class ImageSizeUtils {
    /**
     * The longer screen side divided by divisor, capped at limit; (context, 1, 1500) on a 1080x1920
     * screen gives 1500.
     */
    public static int getMaxSize(Context context, int divisor, int limit) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        // Integer division rounds down: a divisor of 2 on a 1920 px side gives 960, which is then
        // capped at limit.
        return Math.min(limit, longSide / divisor);
    }

    /**
     * Called before a screen that decodes a large bitmap: gives the collector a chance to free the
     * previous screen's bitmaps first.
     */
    public static void prepare(Activity activity) {
        System.gc();
    }
}
