// Stand-in for Glide's resource transcoder from Z to R (Glide is not on this build).
package unnamed;

public interface Transcoder<Z, R> {
}
