/*
 * Opens the picked image, decodes it at a power-of-two sample size near a target size, and shows
 * it flipped left to right. The target size comes from BitmapBounds.decodeSize, and a missing path
 * or a null size closes the screen. The result is kept in the mirrored field as well as shown.
 */
package wyp.photoeditor.collagemaker.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import unnamed.BitmapBounds;

/**
 * The grid card's screen: shows the picked image (extra "selectedImagePath"), decoded so that no
 * side exceeds "MAX_SIZE", mirrored left to right.
 */
public class MirrorNewActivity extends AppCompatActivity {
    public ImageView imageView;
    public Bitmap mirrored;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);

        String path = getIntent().getStringExtra("selectedImagePath");
        // Without the extra, the bound is 1500.
        int maxSize = getIntent().getIntExtra("MAX_SIZE", 1500);
        Point size = path == null ? null : BitmapBounds.decodeSize(new File(path), maxSize);
        if (size == null) {
            finish();
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the header is read here, so outWidth and outHeight give the file's full size
        // without allocating pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // The largest power of two that still decodes at least the wanted size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Example: a 4000x3000 file and a wanted size of 1500x1125 try 2 (2000x1500, still big
        // enough, so the sample size becomes 2) and then 4 (1000x750, too small), ending at 2.
        while (bounds.outWidth / (options.inSampleSize * 2) >= size.x && bounds.outHeight / (options.inSampleSize * 2) >= size.y) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        Matrix matrix = new Matrix();
        // The negative x factor flips the image, and both factors scale the decoded bitmap to
        // exactly size; in the example above, 2000x1500 is scaled by -0.75 and 0.75 to 1500x1125.
        matrix.postScale(-1f * size.x / decoded.getWidth(), (float) size.y / decoded.getHeight());
        // Passing true filters the scaled pixels.
        mirrored = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        imageView.setImageBitmap(mirrored);
    }
}
