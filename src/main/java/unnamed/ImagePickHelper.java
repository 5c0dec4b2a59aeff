/*
 * Resolves a picked image's content Uri to a readable file path and then notifies the listener. It
 * first asks the provider for the MediaStore DATA column and uses that path if the file exists.
 * Otherwise it copies the stream into a new cache file, so by the time the listener runs,
 * imagePath names an existing file.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the result of a system image pick into a file path for MainActivity. A picker that gives
 * no file path (a document provider) has its stream copied into the app's cache first.
 */
public class ImagePickHelper {
    public final Activity activity;
    public Listener listener;
    public String imagePath;

    public interface Listener {
        void onImagePicked();
    }

    public ImagePickHelper(Activity activity) {
        this.activity = activity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Throws when the result holds no readable image; MainActivity reports that as not found.
     */
    public void handleResult(Intent data) throws IOException {
        Uri uri = data.getData();
        String path = null;
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // A provider without the DATA column: fall back to copying the stream.
        }
        // A DATA path may be null or point to a file that does not exist, so the file is checked,
        // not just the value.
        if (path == null || !new File(path).isFile()) {
            // The timestamp gives each pick its own name; the .jpg suffix is used whatever the
            // real format is.
            File copy = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                if (in == null) {
                    throw new IOException("No image at " + uri);
                }
                byte[] buffer = new byte[8192];
                // The copy stops when read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            path = copy.getPath();
        }
        // onImagePicked takes no arguments, so listeners read the result from imagePath, which is
        // therefore set first.
        imagePath = path;
        if (listener != null) {
            listener.onImagePicked();
        }
    }
}
