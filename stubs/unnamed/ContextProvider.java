package unnamed;

/** Stands in for the Google Mobile Ads SDK's injected provider of the app context (not served). */
public interface ContextProvider {
}
