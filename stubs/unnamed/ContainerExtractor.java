package unnamed;

/** Stands in for ExoPlayer's media container extractor (ExoPlayer is not on this build). */
public interface ContainerExtractor {
}
