/*
 * Handles the result of one interstitial load that MainActivity.showInterstitialAd starts. It
 * carries the activity, its loading dialog and the screen key to open afterwards. If the load
 * fails, the stored ad is cleared, the dialog is dismissed and the screen opens at once. If it
 * loads, the ad is shown, and FullScreenCallback opens the screen when the ad ends.
 */
package wyp.photoeditor.collagemaker.activities;

import android.app.ProgressDialog;
import android.os.Bundle;

import unnamed.AdLoadFailure;
import unnamed.InterstitialAdHandle;
import unnamed.InterstitialLoadListener;

public class AdLoadCallback extends InterstitialLoadListener {
    public final MainActivity activity;
    public final ProgressDialog dialog;
    public final String screen;

    public AdLoadCallback(MainActivity activity, ProgressDialog dialog, String screen) {
        this.activity = activity;
        this.dialog = dialog;
        this.screen = screen;
    }

    @Override
    public void onLoadFailed(AdLoadFailure adError) {
        MainActivity.setInterstitialAd(activity, null);
        dialog.dismiss();
        MainActivity.navigateToScreen(activity, screen);
    }

    @Override
    public void onLoaded(InterstitialAdHandle interstitialAd) {
        // Analytics errors are swallowed so they cannot stop the ad from being shown.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Adtype", "Main");
            MainActivity.getAnalytics(activity).logEvent("main", bundle);
        } catch (Exception ignored) {
        }
        MainActivity.setInterstitialAd(activity, interstitialAd);
        MainActivity.getInterstitialAd(activity).show(activity);
        dialog.dismiss();
        // The content callback is registered on the stored handle, so the screen opens only
        // through its dismiss or show-failure events.
        MainActivity.getInterstitialAd(activity).setContentCallback(new FullScreenCallback(this));
    }
}
