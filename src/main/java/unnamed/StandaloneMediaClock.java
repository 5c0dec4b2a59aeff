/*
 * A clock that advances with elapsed real time while started, scaled by the playback speed. Its
 * reading is positionUs, the position at the last rebase, plus the time since startTimeMs. Every
 * change of running state, position or parameters therefore rebases first, so earlier elapsed time
 * stays counted at the speed that was in effect then.
 */
package unnamed;

import android.os.SystemClock;

public final class StandaloneMediaClock implements PlaybackClock {
    public long positionUs;
    public PlaybackParams playbackParameters = PlaybackParams.DEFAULT;

    /**
     * Whether the clock is currently running.
     */
    public boolean started;
    /**
     * The elapsed realtime when the clock was last started or its position was last set while running.
     */
    public long startTimeMs;

    public final void start() {
        if (!started) {
            startTimeMs = SystemClock.elapsedRealtime();
            started = true;
        }
    }

    public final void stop() {
        if (started) {
            // Freezes the current reading into positionUs before stopping, so the clock later
            // resumes from here instead of losing the elapsed time.
            resetPosition(getPositionUs());
            started = false;
        }
    }

    @Override
    public final long getPositionUs() {
        long positionUs = this.positionUs;
        if (started) {
            long timeSinceLastJumpMs = SystemClock.elapsedRealtime() - startTimeMs;
            PlaybackParams playbackParameters = this.playbackParameters;
            // Example: a base of 1,000,000 µs, started 250 ms ago at speed 1.0, reads 1,000,000
            // plus TimeConversions.msToUs(250); any other speed goes through toMediaTimeUs
            // instead.
            positionUs +=
                    (playbackParameters.speed == 1.0f ? TimeConversions.msToUs(timeSinceLastJumpMs)
                            : playbackParameters.toMediaTimeUs(timeSinceLastJumpMs));
        }
        return positionUs;
    }

    @Override
    public final PlaybackParams setPlaybackParameters(PlaybackParams playbackParameters) {
        if (started) {
            // Store the current position as the new base before the parameters change.
            resetPosition(getPositionUs());
        }
        this.playbackParameters = playbackParameters;
        return playbackParameters;
    }

    @Override
    public final PlaybackParams getPlaybackParameters() {
        return playbackParameters;
    }

    public final void syncFrom(PlaybackClock clock) {
        resetPosition(clock.getPositionUs());
        playbackParameters = clock.getPlaybackParameters();
    }

    public final void resetPosition(long positionUs) {
        this.positionUs = positionUs;
        if (started) {
            // Restarts the elapsed-time base only while running; a stopped clock keeps the stored
            // value until start().
            startTimeMs = SystemClock.elapsedRealtime();
        }
    }
}
