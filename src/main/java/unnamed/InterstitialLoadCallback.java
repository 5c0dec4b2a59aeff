/*
 * Handles the result of the interstitial load that GalleryFragment.showInterstitialAd starts, and
 * closes the progress dialog on both outcomes. On failure it clears the fragment's ad and runs
 * handleBackPress. On success it logs a "Gallery" event, stores and shows the ad, then attaches an
 * InterstitialShowCallback so that dismissal or a failed show also runs the back handling.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;

public class InterstitialLoadCallback extends InterstitialLoadListener {

    public final GalleryFragment fragment;
    public final ProgressDialog progressDialog;

    public InterstitialLoadCallback(GalleryFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onLoadFailed(AdLoadFailure loadAdError) {
        fragment.interstitialAd = null;
        progressDialog.dismiss();
        fragment.handleBackPress();
    }

    @Override
    public void onLoaded(InterstitialAdHandle interstitialAd) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Adtype", "normal");
            GalleryFragment.getAnalytics(fragment).logEvent("Gallery", bundle);
        } catch (Exception ignored) {
        }
        fragment.interstitialAd = interstitialAd;
        fragment.interstitialAd.show(fragment.mActivity);
        progressDialog.dismiss();
        fragment.interstitialAd.setContentCallback(new InterstitialShowCallback(this));
    }
}
