// Stand-in for the Google Mobile Ads listener (AdListener), used by the banner and the native ad
// loader. Empty bodies so that subclasses may call super. No network.
package unnamed;

public abstract class BannerAdListener {

    public void onLoaded() {
    }

    public void onLoadFailed(AdLoadFailure failure) {
    }
}
