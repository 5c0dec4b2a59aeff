// Stand-in for ExoPlayer's media clock, older form (ExoPlayer is not on this build).
package unnamed;

public interface PlaybackClock {
    long getPositionUs();

    /** Returns the parameters now in use. */
    PlaybackParams setPlaybackParameters(PlaybackParams playbackParameters);

    PlaybackParams getPlaybackParameters();
}
