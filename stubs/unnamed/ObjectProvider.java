// Stand-in for the Google Mobile Ads SDK's injected object provider (not served).
package unnamed;

public interface ObjectProvider {
    Object get();
}
