/*
 * Stands in for the image store under Robolectric. install registers the provider under the
 * MediaStore authority and sets the folder for image files, so it must be called before add. Each
 * add writes a JPEG, appends a row and registers a stream for the image's content URI. query
 * returns every row, whatever its arguments, and keeps the cursor. Ids run from 1 in add order and
 * are the row index plus one, which path relies on. Writes through insert, delete and update are
 * not stored.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import wyp.photoeditor.collagemaker.TestImages;

/**
 * Test helper: the device's image store, which Robolectric does not have. It answers the
 * gallery's query on MediaStore.Images.Media.EXTERNAL_CONTENT_URI with the images added here, in
 * the order added (the newest first, as the gallery's sort asks). Each image's content URI reads
 * its file through Robolectric's resolver.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Same order as the values in each row from add: id, bucket id, bucket name, orientation, file
     * path, date added.
     */
    static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.DATE_ADDED};
    final List<Object[]> rows = new ArrayList<>();
    /** Every cursor handed out, so a test can see that each was closed. */
    final List<Cursor> cursors = new ArrayList<>();
    File dir;

    public static FakeMediaStore install(File dir) {
        FakeMediaStore store = Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        store.dir = dir;
        return store;
    }

    /** Adds a JPEG file of the given size to bucket album and returns its id. */
    public long add(String album, int width, int height, int orientation) throws IOException {
        // Ids start at 1, so the first image is row 0; the id is also used as DATE_ADDED.
        long id = rows.size() + 1;
        // The album name and the id make the file name unique across albums.
        File file = new File(TestImages.jpeg(dir, album + "_" + id + ".jpg", width, height, 0xFF336699));
        // Equal album names give equal bucket ids, so images added to one album name share a
        // bucket.
        rows.add(new Object[]{id, album.hashCode(), album, orientation, file.getPath(), id});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), () -> {
                    try {
                        return new FileInputStream(file);
                    } catch (FileNotFoundException e) {
                        // The supplier cannot throw a checked exception, so a missing file becomes
                        // an IllegalStateException.
                        throw new IllegalStateException(e);
                    }
                });
        return id;
    }

    public String path(long id) {
        // Looks the row up by id - 1; an id that add did not return is out of range.
        return (String) rows.get((int) id - 1)[4];
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        cursors.add(cursor);
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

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
