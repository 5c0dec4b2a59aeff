// Stand-in for the Google Mobile Ads interstitial ad (InterstitialAd): any non-empty ad unit id
// loads a plain ad, and show() reports shown, then dismissed, as if the person closed it at once.
// No network.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAdHandle {
    private FullscreenContentListener contentCallback;

    private InterstitialAdHandle() {
    }

    /**
     * The answer is posted to the main looper, never given inside this call, because the real SDK
     * calls back later and the callers are written for that.
     */
    public static void load(Context context, String adUnitId, AdRequestParams request, final InterstitialLoadListener listener) {
        final boolean noId = TextUtils.isEmpty(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noId) {
                listener.onLoadFailed(AdLoadFailure.noAdUnitId());
            } else {
                listener.onLoaded(new InterstitialAdHandle());
            }
        });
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
