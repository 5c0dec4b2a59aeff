/*
 * Tests GifFrameDecoder with a hand-built header, hand-built frame descriptors and a fixed LZW
 * stream, so no GIF file is parsed. The decoder gets its buffers and bitmaps through a
 * ResourceProvider. NewResources allocates each one fresh and ignores releases, so nothing is
 * reused between frames. Each test calls advance() before every getNextFrame() to move the decoder
 * onto the frame it then renders.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application: these library pieces need none of the app's start-up.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class GifFrameDecoderTest {
    /** Plain arrays and bitmaps, nothing pooled. */
    static final class NewResources implements ResourceProvider {
        /**
         * Every obtain call allocates anew, so a frame never sees pixels or indices left over from
         * another frame.
         */
        public byte[] obtainByteArray(int size) { return new byte[size]; }
        public int[] obtainIntArray(int size) { return new int[size]; }
        public Bitmap obtainBitmap(int w, int h, Bitmap.Config config) { return Bitmap.createBitmap(w, h, config); }
        /**
         * The release methods do nothing; whatever was handed out is simply left to the garbage
         * collector.
         */
        public void releaseByteArray(byte[] bytes) { }
        public void releaseIntArray(int[] array) { }
        public void releaseBitmap(Bitmap bitmap) { }
    }

    // The image data of a 3x2 GIF that javax.imageio wrote, indices 0 1 2 / 3 3 1: minimum code
    // size 8, one 9-byte sub-block, the 0 terminator.
    static final byte[] LZW = {8, 9, 0x00, 0x01, 0x04, 0x10, 0x30, 0x60, 0x40, (byte) 0x80, (byte) 0x80, 0};
    /**
     * Opaque ARGB colours for the four-entry global table, in index order, so index 3 maps to
     * WHITE.
     */
    static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF, WHITE = 0xFFFFFFFF;

    /**
     * Builds one frame covering the whole 3x2 image with index 3 transparent; the delay of 100 is
     * the value getNextDelay is expected to report.
     */
    static GifFrameData frame() {
        GifFrameData frame = new GifFrameData();
        frame.width = 3;
        frame.height = 2;
        frame.hasTransparency = true;
        frame.transparentIndex = 3;
        frame.delay = 100;
        return frame;
    }

    /**
     * Four table entries let every index 0 to 3 in the LZW data resolve to a colour. frameCount is
     * set by hand to match the list, because the header keeps both.
     */
    static GifHeaderData header(GifFrameData... frames) {
        GifHeaderData header = new GifHeaderData();
        header.width = 3;
        header.height = 2;
        header.globalColorTable = new int[] {RED, GREEN, BLUE, WHITE};
        header.frames.addAll(Arrays.asList(frames));
        header.frameCount = frames.length;
        return header;
    }

    @Test
    public void rendersTheFrameWithItsTransparentIndexLeftClear() {
        GifHeaderData header = header(frame());

        GifFrameDecoder decoder = new GifFrameDecoder(new NewResources(), header, ByteBuffer.wrap(LZW), 1);
        decoder.advance();
        Bitmap bitmap = decoder.getNextFrame();

        int[] pixels = new int[6];
        // A stride of 3 reads the rows back to back, so pixels[0..2] is the top row and
        // pixels[3..5] the bottom row.
        bitmap.getPixels(pixels, 0, 3, 0, 0, 3, 2);
        assertEquals(0, decoder.status);
        assertEquals(100, decoder.getNextDelay());
        // Index 3 is the transparent one: those pixels stay clear, and the shared table keeps white.
        assertArrayEquals(new int[] {RED, GREEN, BLUE, 0, 0, GREEN}, pixels);
        // Index 3 must be cleared per pixel, not by overwriting the header's table, which every
        // frame reads.
        assertEquals(WHITE, header.globalColorTable[3]);
    }

    @Test
    public void framesAfterATransparentFirstFrameKeepTheirAlpha() {
        GifFrameDecoder decoder = new GifFrameDecoder(new NewResources(), header(frame(), frame()), ByteBuffer.wrap(LZW), 1);
        // RGB_565 has no alpha channel, yet the transparent frames are expected to come back as
        // ARGB_8888.
        decoder.setDefaultBitmapConfig(Bitmap.Config.RGB_565);
        decoder.advance();
        assertEquals(Bitmap.Config.ARGB_8888, decoder.getNextFrame().getConfig());
        // The second frame must also be ARGB_8888, so the config chosen for a transparent first
        // frame is not reset for later frames.
        decoder.advance();
        assertEquals(Bitmap.Config.ARGB_8888, decoder.getNextFrame().getConfig());
    }
}
