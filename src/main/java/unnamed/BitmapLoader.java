/*
 * Makes grid-sized bitmaps for MediaStore images in two passes over the content URI. The first
 * pass reads only the bounds; the second decodes with a sample size derived from them, and the
 * result is then rotated upright. Photo calls this for every cell it draws, and nothing is cached
 * here.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * Small bitmaps of MediaStore images for the grid cells and the strip.
 */
public class BitmapLoader {

    /**
     * Longest side a thumbnail is sampled down to, before the power-of-two rounding.
     */
    public static int thumbnailSize = 256;

    /**
     * Decodes image id from MediaStore at a reduced size and turns it upright by its
     * MediaStore orientation (0, 90, 180 or 270 degrees). Returns null when the image cannot be
     * read, e.g. once the file is gone.
     */
    public static Bitmap load(Context context, long id, int orientation) {
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // This first stream serves the bounds read only; a stream that has been read cannot be
            // rewound, so the real decode below opens a second one.
            InputStream in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();

            // Halve until the longer side fits, e.g. 4000 px with a limit of 256 gives 8.
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= thumbnailSize) {
                sample *= 2;
            }
            // Fresh options so inJustDecodeBounds is off again and real pixels are decoded.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (bitmap == null || orientation == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            // The last argument filters while rotating; a turn of 90 or 270 degrees swaps width
            // and height.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            return null;
        }
    }
}
