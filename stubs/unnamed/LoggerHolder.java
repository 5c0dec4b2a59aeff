package unnamed;

/** Stands in for ExoPlayer's shared creator of track-selection parameters (ExoPlayer is not on this build). */
public final class LoggerHolder {
    public static final Logger LOGGER = new Logger() {
    };
}
