/*
 * Keeps a single app-open ad and shows it over the current activity when the observed lifecycle
 * reaches ON_START, provided remote config has the ad switched on and the stored premium status
 * reads free. loadAd requests an ad into appOpenAd and stamps loadTime, isAdAvailable treats that
 * ad as usable for four hours, and showAdIfAvailable either shows it or starts a new load. The
 * activity callbacks point currentActivity at the latest started or resumed activity and clear it
 * on destroy. The content listener attached at load time keeps the static isShowingAd flag in step
 * with the screen, and after dismissal it drops the ad and reloads.
 */
package wyp.photoeditor.collagemaker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Date;

import unnamed.AdFailure;
import unnamed.AdLoadFailure;
import unnamed.AdRequestParams;
import unnamed.AppOpenAd;
import unnamed.FullscreenContentListener;
import unnamed.RemoteConfig;


public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so it is shared by every instance. It is set in onShown and cleared in onDismissed
     * of the listener attached in loadAd, and showAdIfAvailable checks it so it does not show a
     * second ad.
     */
    public static boolean isShowingAd = false;
    public String adUnitId;
    public RemoteConfig remoteConfig;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.LoadCallback loadCallback;
    public Activity currentActivity;
    public MyApplication application;
    /**
     * Epoch milliseconds of the last successful load, compared with the clock by
     * wasLoadTimeLessThanNHoursAgo.
     */
    public long loadTime = 0;

    /**
     * Returns at once while a fresh ad is held; every call that passes this check starts a new
     * request.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.LoadCallback() {
            @Override
            public void onLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                // The listener is attached here, at load time, so it is the one in effect when
                // showAdIfAvailable later shows this ad.
                appOpenAd.setContentCallback(new FullscreenContentListener() {
                    @Override
                    public void onDismissed() {
                        super.onDismissed();
                        // Dropping the shown ad makes isAdAvailable false, so the loadAd call
                        // below requests a replacement instead of returning early.
                        appOpenAd = null;
                        isShowingAd = false;
                        loadAd();
                    }

                    @Override
                    public void onShowFailed(AdFailure adError) {
                        super.onShowFailed(adError);
                    }

                    @Override
                    public void onShown() {
                        super.onShown();
                        isShowingAd = true;
                    }
                });
            }

            // A failed load leaves appOpenAd as it was; the next showAdIfAvailable call that finds
            // no ad tries again.
            @Override
            public void onLoadFailed(AdLoadFailure loadAdError) {
            }
        };
        AdRequestParams request = createAdRequest();
        // adUnitId is only assigned in onStart, from the openadid config value.
        AppOpenAd.load(application, adUnitId, request, 1, loadCallback);
    }

    public final AdRequestParams createAdRequest() {
        return new AdRequestParams.Builder().build();
    }

    /**
     * Example: an ad loaded 3.5 hours ago gives 12,600,000 < 4 × 3,600,000 = 14,400,000, so true;
     * at exactly four hours it is false because the comparison is strict.
     */
    public final boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * When an ad is already on screen this goes to the else branch, and that loadAd usually
     * returns early because the shown ad is still held and fresh.
     */
    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            // This callback is built but not attached; the one set when the ad loaded stays in effect.
            new FullscreenContentListener() {
                @Override
                public void onDismissed() {
                    appOpenAd = null;
                    isShowingAd = false;
                    loadAd();
                }

                @Override
                public void onShowFailed(AdFailure adError) {
                }

                @Override
                public void onShown() {
                    isShowingAd = true;
                }
            };
            appOpenAd.show(currentActivity);
        } else {
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any destroy, even of an activity that is not the current one; onStart then
        // keeps the "pstatus" default and skips the ad.
        currentActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // "pstatus" does not equal "free", so with no current activity the check below fails and
        // no ad is shown.
        String premiumStatus = "pstatus";
        if (currentActivity != null) {
            SharedPreferences sharedPreferences = currentActivity.getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
            premiumStatus = sharedPreferences.getString("premiumstatus", "free");
        }
        String openadstatus = "no";
        // If the config read throws, openadstatus stays "no", which disables the ad.
        try {
            remoteConfig = RemoteConfig.getInstance();
            openadstatus = remoteConfig.getString("openadstatus");
        } catch (Exception e) {
        }
        // Read before the show attempt, so a loadAd started there has an id even on the first
        // start.
        try {
            remoteConfig = RemoteConfig.getInstance();
            adUnitId = remoteConfig.getString("openadid");
        } catch (Exception e) {
        }
        if (openadstatus.equalsIgnoreCase("on") && premiumStatus.equalsIgnoreCase("free")) {
            showAdIfAvailable();
        }
    }
}
