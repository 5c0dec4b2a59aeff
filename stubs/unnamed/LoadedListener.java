// Stand-in for the Google Mobile Ads SDK's listener of a finished ad load (not served).
package unnamed;

public interface LoadedListener {
    void onLoaded();
}
