// Stand-in for the Google Mobile Ads rewarded load callback (RewardedAdLoadCallback). Same member
// names as InterstitialLoadListener; empty bodies so that subclasses may call super. No network.
package unnamed;

public abstract class RewardAdLoadCallback {

    public void onLoaded(RewardAd ad) {
    }

    public void onLoadFailed(AdLoadFailure failure) {
    }
}
