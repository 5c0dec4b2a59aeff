/*
 * Holds one gallery cell's data and loads its picture on demand through BitmapLoader, using its
 * own activity, id and orientation. AlbumAdapter reads isAlbum, name, count and selectedCount to
 * choose between tile and photo display.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * One cell of the gallery grid: an album tile in the overview (name, image count, cover image) or
 * an image inside an album. selectedCount is how often the image sits in the strip; a photo may
 * be picked more than once.
 */
public class Photo {
    public Activity activity;
    public String name;
    /**
     * Text shown in brackets on an album tile; AlbumAdapter does not show it for photos.
     */
    public String count;
    public boolean isAlbum;
    /**
     * MediaStore _ID of the image, or of the album's cover
     */
    public long id;
    /**
     * MediaStore rotation in degrees, which BitmapLoader applies to turn the picture upright.
     */
    public int orientation;
    public int selectedCount;

    public Photo(Activity activity, String name, String count, boolean isAlbum, long id, int orientation) {
        this.activity = activity;
        this.name = name;
        this.count = count;
        this.isAlbum = isAlbum;
        this.id = id;
        this.orientation = orientation;
    }

    /**
     * Decoded on each call and not kept, so a grid of thousands of images holds no bitmaps.
     */
    public Bitmap getThumbnail() {
        return BitmapLoader.load(activity, id, orientation);
    }
}
