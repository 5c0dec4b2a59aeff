package unnamed;

import android.util.Log;

/**
 * Reaches the fragment and dialog through the load callback. Both b and c clear the ad, close the
 * dialog and run the back handling.
 */
public class InterstitialShowCallback extends h90 {

    public final InterstitialLoadCallback loadCallback;

    public InterstitialShowCallback(InterstitialLoadCallback activity) {
        this.loadCallback = activity;
    }

    @Override
    public void b() {
        loadCallback.fragment.interstitialAd = null;
        loadCallback.progressDialog.dismiss();
        loadCallback.fragment.handleBackPress();
    }

    @Override
    public void c(i2 adError) {
        loadCallback.fragment.interstitialAd = null;
        loadCallback.progressDialog.dismiss();
        loadCallback.fragment.handleBackPress();
    }

    @Override
    public void e() {
        Log.d("TAG", "The ad was shown.");
    }
}
