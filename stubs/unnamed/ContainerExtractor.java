// Stand-in for ExoPlayer's media container extractor (ExoPlayer is not on this build).
package unnamed;

public interface ContainerExtractor {
}
