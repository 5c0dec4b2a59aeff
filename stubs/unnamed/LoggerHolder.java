// Stand-in for ExoPlayer's shared creator of track-selection parameters (ExoPlayer is not on this
// build).
package unnamed;

public final class LoggerHolder {
    public static final Logger LOGGER = new Logger() {
    };
}
