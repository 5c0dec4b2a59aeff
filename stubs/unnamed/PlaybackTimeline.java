package unnamed;

/** Stands in for ExoPlayer's timeline of a media source (ExoPlayer is not on this build). */
public class PlaybackTimeline {
}
