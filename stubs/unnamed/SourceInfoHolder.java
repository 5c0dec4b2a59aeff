package unnamed;

/** Stands in for ExoPlayer's view of one media source in a playlist (ExoPlayer is not on this build). */
public interface SourceInfoHolder {
    Object getUid();

    PlaybackTimeline getTimeline();
}
