// Stand-in for the Google Mobile Ads full-screen content callback (FullScreenContentCallback),
// shared by the interstitial and the app-open ad. Empty bodies so that subclasses may call super.
// No network.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class FullscreenContentListener {

    /**
     * What showing an ad reports, as if the person closed it at once: shown, then dismissed,
     * each posted to the main looper. The callback is read when each report runs, not now,
     * because several callers set it only after calling show().
     */
    static void reportShownThenDismissed(Supplier<FullscreenContentListener> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback.get() != null) {
                callback.get().onShown();
            }
        });
        main.post(() -> {
            if (callback.get() != null) {
                callback.get().onDismissed();
            }
        });
    }

    public void onDismissed() {
    }

    public void onShowFailed(AdFailure failure) {
    }

    public void onShown() {
    }
}
