// Stand-in for the one ExoPlayer extractor that SingleContainerExtractorFactory offers (ExoPlayer
// is not on this build; which container it reads is not known). It keeps its flags.
package unnamed;

public class PrimaryContainerExtractor implements ContainerExtractor {
    public final int flags;

    public PrimaryContainerExtractor(int flags) {
        this.flags = flags;
    }
}
