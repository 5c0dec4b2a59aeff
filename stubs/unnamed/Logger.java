// Stand-in for ExoPlayer's creator of a value from a bundle (ExoPlayer is not on this build).
package unnamed;

public interface Logger {
}
