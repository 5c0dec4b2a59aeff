/*
 * Receives the result of loading an interstitial for CollageActivity and holds the activity, its
 * progress dialog and the screen to open next. On success it logs an analytics event, shows the ad
 * and hands itself to a FullScreenContentCallback; on failure it goes straight to the next screen.
 */
package wyp.photoeditor.collagemaker.collagelib;

import android.app.ProgressDialog;
import android.os.Bundle;

import unnamed.AdLoadFailure;
import unnamed.InterstitialAdHandle;
import unnamed.InterstitialLoadListener;

public class InterstitialLoadCallback extends InterstitialLoadListener {
    public final CollageActivity activity;
    public final ProgressDialog dialog;
    public final String screen;

    public InterstitialLoadCallback(CollageActivity activity, ProgressDialog dialog, String screen) {
        this.activity = activity;
        this.dialog = dialog;
        this.screen = screen;
    }

    /**
     * A failed load clears the ad reference and dismisses the dialog before navigating, so the
     * user moves on without an ad.
     */
    @Override
    public void onLoadFailed(AdLoadFailure loadAdError) {
        activity.mInterstitialAd = null;
        dialog.dismiss();
        CollageActivity.openNextScreen(activity, screen);
    }

    @Override
    public void onLoaded(final InterstitialAdHandle interstitialAd) {
        try {
            Bundle params = new Bundle();
            params.putString("Adtype", "Collage");
            CollageActivity.getFirebaseAnalytics(activity).logEvent("Collage", params);
        } catch (Exception ignored) {
        }
        // The mInterstitialAd reference will be null until
        // an ad is loaded.
        activity.mInterstitialAd = interstitialAd;
        activity.mInterstitialAd.show(activity);
        dialog.dismiss();

        activity.mInterstitialAd.setContentCallback(new FullScreenContentCallback(this));
    }
}
