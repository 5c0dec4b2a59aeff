// Stand-in for ExoPlayer's time conversions (ExoPlayer is not on this build).
package unnamed;

public final class TimeConversions {
    public static long msToUs(long timeMs) {
        // Every value is multiplied here, whereas ExoPlayer's msToUs passes its unset and
        // end-of-source markers through unchanged.
        return timeMs * 1000;
    }
}
