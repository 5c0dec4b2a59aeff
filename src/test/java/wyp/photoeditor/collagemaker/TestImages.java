/*
 * Writes small solid-colour JPEG files for the tests and serves them back through a content
 * provider registered under the test.images authority. picked() registers the provider and wraps a
 * file path in a content Uri whose path is that absolute file path, so query and openFile both
 * recover the file straight from the Uri without any lookup table.
 */
package wyp.photoeditor.collagemaker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Small one-colour JPEGs for the screens under test, and a provider that answers a picker's Uri as
 * the media store does: a _data column with the file's path, and the file's bytes.
 */
public class TestImages extends ContentProvider {
    public static final String AUTHORITY = "test.images";

    public static String jpeg(File dir, String name, int color) throws IOException {
        // Defaults to a 40 by 30 image.
        return jpeg(dir, name, 40, 30, color);
    }

    public static String jpeg(File dir, String name, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel, so the decoded JPEG is one flat colour up to compression
        // loss at the fixed quality of 90.
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        // Missing parent folders are created so callers may name files inside subfolders; the
        // result of mkdirs is ignored when they already exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** The Uri a picker would return for this file. */
    public static Uri picked(String path) {
        // Registering here means a test needs no other setup before the content resolver can reach
        // this authority.
        Robolectric.setupContentProvider(TestImages.class, AUTHORITY);
        return new Uri.Builder().scheme("content").authority(AUTHORITY).path(path).build();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        // One row holding the Uri's path in the _data column, whatever projection, selection or
        // order is asked for; a path such as /cache/a.jpg comes back unchanged.
        cursor.addRow(new Object[]{uri.getPath()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The requested mode is ignored and the file is always opened read-only; a missing file
        // throws FileNotFoundException.
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    /**
     * Writes are not supported: insert returns null and delete and update report zero rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
