package unnamed;

/**
 * Stands in for the Google Mobile Ads SDK's internal listener of a banner ad loader (not served).
 * Not the app's public banner listener (BannerAdListener).
 */
public interface BannerListener {
    void onFailed();

    void onLoaded(BannerAd bannerAd);
}
