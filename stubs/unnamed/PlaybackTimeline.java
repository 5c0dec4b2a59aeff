// Stand-in for ExoPlayer's timeline of a media source (ExoPlayer is not on this build).
package unnamed;

public class PlaybackTimeline {
}
