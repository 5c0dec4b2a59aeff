// Stand-in for Glide's GIF decoder bitmap provider (Glide is not on this build): it lends arrays
// and bitmaps.
package unnamed;

import android.graphics.Bitmap;

public interface ResourceProvider {
    byte[] obtainByteArray(int size);

    int[] obtainIntArray(int size);

    Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

    void releaseByteArray(byte[] bytes);

    void releaseIntArray(int[] array);

    void releaseBitmap(Bitmap bitmap);
}
