/*
 * Handles the full-screen events of an interstitial shown over the share screen. Closing the ad
 * and failing to show it both clear the stored ad, dismiss the dialog again and hand the saved
 * destination to exitScreen. A successful show only logs.
 */
package wyp.photoeditor.collagemaker.share;

import android.util.Log;

import unnamed.AdFailure;
import unnamed.FullscreenContentListener;

public class ShareInterstitialShowCallback extends FullscreenContentListener {
    public final ShareInterstitialLoadCallback loadCallback;

    public ShareInterstitialShowCallback(ShareInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onDismissed() {
        loadCallback.owner.interstitialAd = null;
        loadCallback.dialog.dismiss();
        // Navigation to home or back happens only once the user closes the ad.
        ImageShareActivity.exitScreenAfterAd(loadCallback.owner, loadCallback.destination);
    }

    @Override
    public void onShowFailed(AdFailure adError) {
        loadCallback.owner.interstitialAd = null;
        loadCallback.dialog.dismiss();
        ImageShareActivity.exitScreenAfterAd(loadCallback.owner, loadCallback.destination);
    }

    @Override
    public void onShown() {
        // Only logs; navigation waits for onDismissed.
        Log.d("TAG", "The ad was shown.");
    }
}
