// Stand-in for ExoPlayer's masking media source (ExoPlayer is not on this build): it wraps a source
// and shows a placeholder timeline until the source gives its own.
package unnamed;

public class MaskedContentSource {
    public final ContentSource source;
    public final boolean useLazyPreparation;
    public PlaybackTimeline timeline = new PlaybackTimeline();

    public MaskedContentSource(ContentSource source, boolean useLazyPreparation) {
        this.source = source;
        this.useLazyPreparation = useLazyPreparation;
    }

    public PlaybackTimeline getTimeline() {
        return timeline;
    }
}
