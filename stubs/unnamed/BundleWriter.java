// Stand-in for the Google Mobile Ads SDK's writer of request signals into a bundle (not served).
package unnamed;

public interface BundleWriter {
    void writeTo(Object bundle);
}
