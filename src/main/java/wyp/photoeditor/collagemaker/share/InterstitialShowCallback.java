/*
 * Handles the full-screen events of an interstitial shown over the full-screen image. Closing the
 * ad and failing to show it end the same way: the stored ad is cleared, the progress dialog is
 * dismissed again, and the screen exits to the saved destination. A successful show only logs.
 */
package wyp.photoeditor.collagemaker.share;

import android.util.Log;

import unnamed.AdFailure;
import unnamed.FullscreenContentListener;

public class InterstitialShowCallback extends FullscreenContentListener {
    public final InterstitialLoadCallback loadCallback;

    public InterstitialShowCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onDismissed() {
        // Clearing the reference drops the finished ad before the screen exits.
        this.loadCallback.owner.interstitialAd = null;
        this.loadCallback.dialog.dismiss();
        FullscreenimageActivity.exitAfterAd(this.loadCallback.owner, this.loadCallback.destination);
    }

    @Override
    public void onShowFailed(AdFailure failure) {
        this.loadCallback.owner.interstitialAd = null;
        this.loadCallback.dialog.dismiss();
        FullscreenimageActivity.exitAfterAd(this.loadCallback.owner, this.loadCallback.destination);
    }

    @Override
    public void onShown() {
        // Only logs; leaving the screen waits for onDismissed.
        Log.d("TAG", "The ad was shown.");
    }
}
