/*
 * Plain data for one gallery bucket, filled and read by GalleryFragment. Nothing here keeps the
 * lists in step, so code that appends to one of imageIds, orientations or paths must append to all
 * three, or indices will no longer match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One MediaStore bucket as GalleryFragment.loadAlbums fills it. imageIds, orientations and paths
 * are appended row by row, so index i of each belongs to the same image. The overview entry that
 * loadAlbums adds last only has photos (one album tile per bucket).
 */
public class Album {
    public int bucketId;
    public String name;
    /**
     * id of the bucket's first row, i.e. its most recently modified image
     */
    public long coverId;
    public List<Long> imageIds = new ArrayList<>();
    public List<Integer> orientations = new ArrayList<>();
    public List<String> paths = new ArrayList<>();
    /**
     * the grid items: one Photo per image, or one album tile per bucket for the overview
     */
    public List<Photo> photos = new ArrayList<>();
}
