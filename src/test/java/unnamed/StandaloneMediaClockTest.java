/*
 * Checks StandaloneMediaClock against Robolectric's system clock, which moves only when advanced,
 * so positions come out as exact microseconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

// A plain Application: these library pieces need none of the app's start-up.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class StandaloneMediaClockTest {
    @Test
    public void positionRunsWithRealTimeAndKeepsItsBaseAcrossASpeedChange() {
        StandaloneMediaClock clock = new StandaloneMediaClock();
        // The position is in microseconds: 5,000 plus 100 ms of elapsed time gives 105,000.
        clock.resetPosition(5_000);
        clock.start();
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        assertEquals(105_000, clock.getPositionUs());

        // At speed 2, 50 ms adds 100,000 µs, so 105,000 + 100,000 = 205,000. The position reached
        // before the change is kept as the new base.
        clock.setPlaybackParameters(new PlaybackParams(2f));
        ShadowSystemClock.advanceBy(Duration.ofMillis(50));
        assertEquals(205_000, clock.getPositionUs());

        // After stop the position stays at 205,000, even though time moves on.
        clock.stop();
        ShadowSystemClock.advanceBy(Duration.ofMillis(50));
        assertEquals(205_000, clock.getPositionUs());
    }

    @Test
    public void syncFromTakesTheOtherClocksPositionAndParameters() {
        StandaloneMediaClock source = new StandaloneMediaClock();
        PlaybackParams half = new PlaybackParams(0.5f);
        source.setPlaybackParameters(half);
        // The source is never started, so its position stays at 42,000 for syncFrom to copy.
        source.resetPosition(42_000);

        StandaloneMediaClock clock = new StandaloneMediaClock();
        clock.syncFrom(source);
        assertEquals(42_000, clock.getPositionUs());
        // The same parameters instance is taken over, not a copy.
        assertSame(half, clock.getPlaybackParameters());
    }
}
