// Stand-in for the Google Mobile Ads app-open ad (AppOpenAd): loads like the interstitial and
// show() reports shown, then dismissed, as if the person closed it at once. No network.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class AppOpenAd {
    private FullscreenContentListener contentCallback;

    private AppOpenAd() {
    }

    /**
     * The orientation only shaped the real ad's layout; a plain ad has none.
     */
    public static void load(Context context, String adUnitId, AdRequestParams request, int orientation, final LoadCallback callback) {
        // Context and request are ignored, while the real load sends the request to fetch an ad.
        AdLoadFailure.answerLoad(adUnitId, () -> callback.onLoaded(new AppOpenAd()), callback::onLoadFailed);
    }

    public void setContentCallback(FullscreenContentListener callback) {
        contentCallback = callback;
    }

    /**
     * Draws nothing. The callback is read when each report runs, so one set after show() still
     * hears both.
     */
    public void show(Activity activity) {
        FullscreenContentListener.reportShownThenDismissed(() -> contentCallback);
    }

    // Empty bodies so that subclasses may call super.
    public abstract static class LoadCallback {

        public void onLoaded(AppOpenAd ad) {
        }

        public void onLoadFailed(AdLoadFailure failure) {
        }
    }
}
