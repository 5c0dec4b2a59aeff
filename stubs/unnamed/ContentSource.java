// Stand-in for ExoPlayer's media source (ExoPlayer is not on this build).
package unnamed;

public interface ContentSource {
}
