package unnamed;

import android.util.Log;

/**
 * Reaches the fragment and dialog through the load callback. Dismissal and a failed show both
 * clear the ad, close the dialog and run the back handling.
 */
public class InterstitialShowCallback extends FullscreenContentListener {

    public final InterstitialLoadCallback loadCallback;

    public InterstitialShowCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onDismissed() {
        loadCallback.fragment.interstitialAd = null;
        loadCallback.progressDialog.dismiss();
        loadCallback.fragment.handleBackPress();
    }

    @Override
    public void onShowFailed(AdFailure adError) {
        loadCallback.fragment.interstitialAd = null;
        loadCallback.progressDialog.dismiss();
        loadCallback.fragment.handleBackPress();
    }

    @Override
    public void onShown() {
        Log.d("TAG", "The ad was shown.");
    }
}
