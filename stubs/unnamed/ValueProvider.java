// Stand-in for the Google Mobile Ads SDK's injected value provider (not served).
package unnamed;

public interface ValueProvider {
    Object get();
}
