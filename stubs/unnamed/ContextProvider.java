// Stand-in for the Google Mobile Ads SDK's injected provider of the app context (not served).
package unnamed;

public interface ContextProvider {
}
