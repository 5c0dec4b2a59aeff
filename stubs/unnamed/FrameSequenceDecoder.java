// Stand-in for Glide's GIF decoder interface (Glide is not on this build).
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface FrameSequenceDecoder {
    int getFrameCount();

    int getCurrentFrameIndex();

    /** Moves to the next frame, wrapping to the first after the last. */
    void advance();

    void resetFrameIndex();

    /** The current frame's delay; 0 before the first advance(). */
    int getNextDelay();

    /** A new bitmap of the current frame, or null when it cannot be decoded. */
    Bitmap getNextFrame();

    int getByteSize();

    ByteBuffer getRawData();

    void setDefaultBitmapConfig(Bitmap.Config config);

    void clear();
}
