// Stand-in for the Google Mobile Ads SDK's internal listener of a banner ad loader (not served).
// Not the app's public banner listener (BannerAdListener).
package unnamed;

public interface BannerListener {
    void onFailed();

    void onLoaded(BannerAd bannerAd);
}
