// Stand-in for ExoPlayer's playback parameters, older form (ExoPlayer is not on this build): the
// speed.
package unnamed;

public final class PlaybackParams {
    public static final PlaybackParams DEFAULT = new PlaybackParams(1f);

    public final float speed;
    /** Media microseconds per millisecond of real time. */
    private final int scaledUsPerMs;

    public PlaybackParams(float speed) {
        // No argument check here, whereas ExoPlayer's PlaybackParameters rejects a speed that is
        // not above zero.
        this.speed = speed;
        this.scaledUsPerMs = Math.round(speed * 1000f);
    }

    /** The media time, in microseconds, that passes in timeMs of real time at this speed. */
    public long toMediaTimeUs(long timeMs) {
        return timeMs * scaledUsPerMs;
    }
}
