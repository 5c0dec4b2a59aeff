// Stand-in for the Google Mobile Ads full-screen content callback (FullScreenContentCallback),
// shared by the interstitial and the app-open ad. Empty bodies so that subclasses may call super.
// No network.
package unnamed;

public abstract class FullscreenContentListener {

    public void onDismissed() {
    }

    public void onShowFailed(AdFailure failure) {
    }

    public void onShown() {
    }
}
