package unnamed;

/** Stands in for Glide's resource transcoder from Z to R (Glide is not on this build). */
public interface Transcoder<Z, R> {
}
