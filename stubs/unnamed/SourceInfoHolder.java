// Stand-in for ExoPlayer's view of one media source in a playlist (ExoPlayer is not on this build).
package unnamed;

public interface SourceInfoHolder {
    Object getUid();

    PlaybackTimeline getTimeline();
}
