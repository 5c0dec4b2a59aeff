package unnamed;

/** Stands in for the Google Mobile Ads SDK's injected value provider (not served). */
public interface ValueProvider {
    Object get();
}
