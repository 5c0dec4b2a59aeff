package unnamed;

/** Stands in for ExoPlayer's media source (ExoPlayer is not on this build). */
public interface ContentSource {
}
