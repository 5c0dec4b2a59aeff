package unnamed;

/** Stands in for the Google Mobile Ads SDK's writer of request signals into a bundle (not served). */
public interface BundleWriter {
    void writeTo(Object bundle);
}
