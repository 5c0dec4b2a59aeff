/*
 * Handles the end of an interstitial shown by AdLoadCallback, reading the activity, dialog and
 * screen key from that callback. Dismissal and a failed show take the same path: clear the stored
 * ad, dismiss the dialog again and open the waiting screen. A shown ad is only logged.
 */
package wyp.photoeditor.collagemaker.activities;

import android.util.Log;

import unnamed.FullscreenContentListener;
import unnamed.AdFailure;

public class FullScreenCallback extends FullscreenContentListener {
    private final AdLoadCallback adLoadCallback;

    public FullScreenCallback(AdLoadCallback adLoadCallback) {
        this.adLoadCallback = adLoadCallback;
    }

    @Override
    public void onDismissed() {
        MainActivity.setInterstitialAd(adLoadCallback.activity, null);
        adLoadCallback.dialog.dismiss();
        MainActivity.navigateToScreen(adLoadCallback.activity, adLoadCallback.screen);
    }

    @Override
    public void onShowFailed(AdFailure adError) {
        MainActivity.setInterstitialAd(adLoadCallback.activity, null);
        adLoadCallback.dialog.dismiss();
        MainActivity.navigateToScreen(adLoadCallback.activity, adLoadCallback.screen);
    }

    @Override
    public void onShown() {
        Log.d("TAG", "The ad was shown.");
    }
}
