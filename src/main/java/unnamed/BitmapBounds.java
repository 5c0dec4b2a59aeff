/*
 * Gives a target display size for an image file from its header alone, for callers that need
 * dimensions before decoding any pixels.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.Point;

import java.io.File;

/**
 * Reads an image file's size without decoding its pixels.
 */
public class BitmapBounds {
    /**
     * The image's size scaled down, keeping its aspect, so that no side exceeds maxSize; null when
     * the file is not an image.
     */
    public static Point decodeSize(File file, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // Never scales up: a 4000x3000 image with maxSize 1000 gives scale 0.25 and 1000x750,
        // while a 500x400 image stays 500x400.
        float scale = Math.min(1f, (float) maxSize / Math.max(options.outWidth, options.outHeight));
        return new Point(Math.round(options.outWidth * scale), Math.round(options.outHeight * scale));
    }
}
