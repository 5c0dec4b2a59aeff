/*
 * Two passes over one file path: a bounds-only read, then a sampled decode that reuses the same
 * options object.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes an image file no larger than needed: the file is read at the largest power-of-two
 * reduction that still leaves both sides at least the requested size, so a 4000x3000 photo asked
 * for at 1000x1000 is read at 2000x1500.
 */
public class ThumbnailDecoder {

    /**
     * maxSize is {width, height} in pixels. Returns null when the file cannot be decoded.
     */
    public Bitmap decodeBitmap(Context context, int[] maxSize, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int sampleSize = 1;
        // Both sides must still reach the target after halving; a file that cannot be read leaves
        // no positive size, so the sample stays 1.
        while (options.outWidth / (sampleSize * 2) >= maxSize[0]
                && options.outHeight / (sampleSize * 2) >= maxSize[1]) {
            sampleSize *= 2;
        }

        // Because the options are reused, the bounds-only flag must be turned off, or the second
        // call would also return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
