/*
 * Handles the display events of an interstitial shown from CollageActivity, reusing the activity,
 * dialog and target screen held by the InterstitialLoadCallback that created it.
 */
package wyp.photoeditor.collagemaker.collagelib;

import android.util.Log;

import unnamed.AdFailure;
import unnamed.FullscreenContentListener;

public class FullScreenContentCallback extends FullscreenContentListener {


    public final InterstitialLoadCallback callback;

    public FullScreenContentCallback(InterstitialLoadCallback callback) {
        this.callback = callback;
    }
    /**
     * Dismissal and a failed show both clear the ad reference, close the dialog and continue to
     * the stored screen.
     */
    @Override
    public void onDismissed() {
        callback.activity.mInterstitialAd = null;
        callback.dialog.dismiss();
        CollageActivity.openNextScreen(callback.activity, callback.screen);
    }

    @Override
    public void onShowFailed(AdFailure adError) {
        callback.activity.mInterstitialAd = null;
        callback.dialog.dismiss();
        CollageActivity.openNextScreen(callback.activity, callback.screen);
    }

    @Override
    public void onShown() {
        Log.d("TAG", "The ad was shown.");
    }
}
