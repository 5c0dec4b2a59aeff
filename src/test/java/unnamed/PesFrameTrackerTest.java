/*
 * Drives PesFrameTracker with NAL start and end calls, in the order a stream parser would make
 * them. Each emitted sample is recorded as "time/flags/size/offset". A sample closes when the
 * first slice of a new picture, or a non-slice unit, starts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PesFrameTrackerTest {
    final List<String> samples = new ArrayList<>();
    /**
     * The fifth sink argument is ignored, so only four fields are compared.
     */
    final PesFrameTracker tracker = new PesFrameTracker(
            (timeUs, flags, size, offset, extras) -> samples.add(timeUs + "/" + flags + "/" + size + "/" + offset));

    /** One NAL unit: two header bytes, then the byte whose top bit is first_slice_segment_in_pic_flag. */
    void nal(long position, int type, long pts, int firstSliceByte, long end) {
        tracker.startNal(position, 0, type, pts, true);
        // Byte 0 holds the type shifted left by one, as in an HEVC NAL header. Byte 2's top bit is
        // the flag being tested.
        tracker.readFirstMbFlag(new byte[] {(byte) (type << 1), 1, (byte) firstSliceByte}, 0, 3);
        tracker.endNal(end, 0, true);
    }

    @Test
    public void samplesEndWhereTheNextPictureOrParameterSetBegins() {
        nal(0, 19, 1000, 0x80, 100);     // IDR, first slice: opens sample 1
        nal(100, 1, 2000, 0x80, 130);    // first slice of the next picture: sample 1 ends at 100
        nal(130, 1, 2000, 0x00, 160);    // a later slice of the same picture: no boundary
        tracker.startNal(160, 0, 35, 3000, true);   // access unit delimiter: sample 2 ends at 160

        // Sample 1 runs from 0 to 100, so its size is 100. The slice at 130 continues the same
        // picture, so sample 2 runs from 100 to 160: 160 − 100 = 60.
        assertEquals(List.of("1000/1/100/30", "2000/0/60/0"), samples);
    }

    @Test
    public void firstSliceFlagIsReadFromTheNextChunkWhenTheNalIsSplit() {
        tracker.startNal(0, 0, 1, 0, true);
        // Only the two header bytes arrive here, so the flag must be read from the first byte of
        // the next chunk, 0x80, whose top bit is set.
        tracker.readFirstMbFlag(new byte[] {2, 1}, 0, 2);
        tracker.readFirstMbFlag(new byte[] {(byte) 0x80, 0}, 0, 2);
        assertTrue(tracker.firstMbFlag);
    }
}
