// Stand-in for the Google Mobile Ads rewarded ad (RewardedAd): any non-empty ad unit id loads a
// plain ad, and show() grants the reward at once, as if the person watched it to the end. No
// network.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardAd {

    private RewardAd() {
    }

    public static void load(Context context, String adUnitId, AdRequestParams request, final RewardAdLoadCallback callback) {
        AdLoadFailure.answerLoad(adUnitId, () -> callback.onLoaded(new RewardAd()), callback::onLoadFailed);
    }

    /**
     * Draws nothing; the reward is posted, so it arrives after this call returns, as a real reward
     * arrives only once the ad has played.
     */
    public void show(Activity activity, final EarnedRewardListener listener) {
        // The activity is ignored here, whereas the Mobile Ads SDK uses it to present the
        // full-screen ad.
        new Handler(Looper.getMainLooper()).post(() -> listener.onRewardEarned(new EarnedReward()));
    }

    // One method, so callers may pass a lambda.
    public interface EarnedRewardListener {
        void onRewardEarned(EarnedReward reward);
    }
}
