package unnamed;

/** Stands in for the Google Mobile Ads SDK's listener of a finished ad load (not served). */
public interface LoadedListener {
    void onLoaded();
}
