// Stand-in for the Google Mobile Ads load error (LoadAdError): an AdFailure reported when an ad
// cannot load. Here that happens only for a missing ad unit id, since nothing is fetched. No
// network.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Consumer;

public class AdLoadFailure extends AdFailure {

    public AdLoadFailure(String message) {
        super(message);
    }

    // The one reason a load fails here; every ad kind reports it the same way.
    static AdLoadFailure noAdUnitId() {
        return new AdLoadFailure("No ad unit id was given, so no ad can load.");
    }

    /**
     * How every ad kind answers a load: posted to the main looper, never inside the call, because
     * the real SDK calls back later and the callers are written for that.
     */
    static void answerLoad(String adUnitId, Runnable loaded, Consumer<AdLoadFailure> failed) {
        final boolean noId = TextUtils.isEmpty(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noId) {
                failed.accept(noAdUnitId());
            } else {
                loaded.run();
            }
        });
    }
}
