// Stand-in for the Google Mobile Ads interstitial ad (InterstitialAd): any non-empty ad unit id
// loads a plain ad, and show() reports shown, then dismissed, as if the person closed it at once.
// No network.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class InterstitialAdHandle {
    private FullscreenContentListener contentCallback;

    private InterstitialAdHandle() {
    }

    public static void load(Context context, String adUnitId, AdRequestParams request, final InterstitialLoadListener listener) {
        // Context and request are ignored, while the real load sends the request to fetch an ad.
        AdLoadFailure.answerLoad(adUnitId, () -> listener.onLoaded(new InterstitialAdHandle()), listener::onLoadFailed);
    }

    public void setContentCallback(FullscreenContentListener callback) {
        contentCallback = callback;
    }

    /**
     * Draws nothing over the activity. The callback is read when each report runs, not now,
     * because several callers set it only after calling show().
     */
    public void show(Activity activity) {
        FullscreenContentListener.reportShownThenDismissed(() -> contentCallback);
    }
}
