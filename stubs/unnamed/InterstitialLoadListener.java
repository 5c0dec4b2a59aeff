// Stand-in for the Google Mobile Ads interstitial load callback (InterstitialAdLoadCallback).
// The bodies are empty so that subclasses may call super. No network.
package unnamed;

public abstract class InterstitialLoadListener {

    public void onLoaded(InterstitialAdHandle ad) {
    }

    public void onLoadFailed(AdLoadFailure failure) {
    }
}
