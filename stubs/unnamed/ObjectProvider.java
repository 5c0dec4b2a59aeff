package unnamed;

/** Stands in for the Google Mobile Ads SDK's injected object provider (not served). */
public interface ObjectProvider {
    Object get();
}
