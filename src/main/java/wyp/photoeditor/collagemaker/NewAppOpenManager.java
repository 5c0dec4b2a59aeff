/*
 * Loads an app-open ad and offers it when the process comes to the foreground, for non-premium
 * users and only when remote config has the ad switched on. onActivityStarted records the
 * foreground activity. onMoveToForeground reads the preferences and config, then calls
 * showAdIfAvailable, which goes through showAdWithCallback. That method either shows the held ad
 * or releases the caller and starts a load. loadAd fills appOpenAd and loadTime and is guarded by
 * isLoadingAd, so only one request is pending at a time. A dismissal or a failed show clears the
 * ad and loads the next one.
 */
package wyp.photoeditor.collagemaker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

import unnamed.AdFailure;
import unnamed.AdLoadFailure;
import unnamed.AdRequestParams;
import unnamed.AppOpenAd;
import unnamed.FullscreenContentListener;
import unnamed.RemoteConfig;


/**
 * Registers itself for activity callbacks and, through ProcessLifecycleOwner, for the start event handled by
 * onMoveToForeground. Holds at most one ad, which expires 4 hours after loading.
 */
public class NewAppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final MyApplication application;
    /**
     * These defaults stay in use while no activity has been recorded. "pstatus" still counts as
     * non-premium in onMoveToForeground, and "seen" keeps showAdWithCallback from showing the ad.
     */
    public String premiumStatus = "pstatus";
    public String splashScreenStatus = "seen";
    public Activity currentActivity;
    /**
     * Static, so the value read from remote config in onMoveToForeground carries over to every
     * later load.
     */
    public static String adUnitId = "ca-app-pub-0000000000000000/0000000000";
    public RemoteConfig remoteConfig;
    public AppOpenAd appOpenAd = null;
    /**
     * Set before a request and cleared in both load callbacks, so loadAd ignores calls while a
     * request is pending.
     */
    public boolean isLoadingAd = false;
    public boolean isShowingAd = false;
    public long loadTime = 0;

    public NewAppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner dispatches ON_START when the first activity of the process starts,
        // so onMoveToForeground runs once per return to the foreground rather than once per
        // activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    public final void loadAd(Context context) {
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        AdRequestParams request = new AdRequestParams.Builder().build();
        // The given context is used for the request; showAdWithCallback passes the activity it was
        // asked to show the ad on.
        AppOpenAd.load(context, adUnitId, request, 1, new AppOpenAd.LoadCallback(){

            @Override
            public void onLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
                loadTime = (new Date()).getTime();
                Log.d("AppOpenAdManager", "onAdLoaded.");
            }

            @Override
            public void onLoadFailed(AdLoadFailure loadAdError) {
                // Leaves appOpenAd untouched; the next showAdWithCallback call that finds no ad
                // retries.
                isLoadingAd = false;
                Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
            }
        });
    }

    /**
     * Example: a load 3.5 hours ago gives 12,600,000 < 14,400,000 for numHours 4, so true; at
     * exactly four hours it is false.
     */
    public final boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return dateDifference < numMilliSecondsPerHour * numHours;
    }

    public final void showAdIfAvailable(Activity activity) {
        // The empty listener means no caller waits on the outcome of this show attempt.
        showAdWithCallback(activity, () -> {});
    }

    // OnAdCompleteListener Interface
    public interface OnAdCompleteListener {
        /**
         * Called when the caller may go on: at once when no ad is shown, or after a shown ad is
         * dismissed or fails to show. The already-showing path returns without calling it.
         */
        void onComplete();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Activities started while an ad is showing are not recorded, so currentActivity keeps the
        // screen that was in front when the ad began.
        if (!isShowingAd) {
            currentActivity = activity;
        }
    }

    // Lifecycle event handler to show ad when app comes to foreground
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // With no recorded activity, premiumStatus and splashScreenStatus keep their previous
        // values, which start as "pstatus" and "seen".
        if(currentActivity!=null) {
            SharedPreferences sharedPreferences = currentActivity.getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
            premiumStatus = sharedPreferences.getString("premiumstatus", "free");
            splashScreenStatus = sharedPreferences.getString("splashscrstatus", "seen");
        }
        String openAdStatus="no";
        // If either read throws, the rest of the block is skipped: openAdStatus may stay "no" and
        // adUnitId keeps its previous value.
        try {
            remoteConfig = RemoteConfig.getInstance();
            openAdStatus = remoteConfig.getString("openadstatus");
            adUnitId = remoteConfig.getString("openadid");
        }catch (Exception e){}
        if((premiumStatus.equalsIgnoreCase("free")||premiumStatus.equalsIgnoreCase("pstatus"))){
            if(openAdStatus.equalsIgnoreCase("on")){
                showAdIfAvailable(currentActivity);
            }
        }
    }

    public final void showAdWithCallback(Activity activity, OnAdCompleteListener listener) {

        if (isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        if (!isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            listener.onComplete();  // Trigger callback immediately if ad not available
            loadAd(activity);
            return;
        }
        Log.d("AppOpenAdManager", "Will show ad.");
        // The callback is set again on every show attempt, so the listener and activity it uses
        // are those of the latest caller.
        appOpenAd.setContentCallback(
                new FullscreenContentListener() {
                    @Override
                    public void onDismissed() {
                        // Clearing the ad before loadAd makes isAdAvailable false, so the reload
                        // is not skipped.
                        appOpenAd = null;
                        isShowingAd = false;
                        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                        listener.onComplete();  // Callback after ad is dismissed
                        loadAd(activity);
                    }

                    @Override
                    public void onShowFailed(AdFailure adError) {
                        // A failed show discards the ad rather than keeping it for another
                        // attempt.
                        appOpenAd = null;
                        isShowingAd = false;
                        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        listener.onComplete();  // Callback if ad fails to show
                        loadAd(activity);
                    }

                    @Override
                    public void onShown() {
                        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                    }
                });
        // Shown only when splashscrstatus is "notseen". SplashActivity writes "seen" on every
        // launch. If the ad is not shown, it is kept, isShowingAd stays false and the caller is
        // released at once.
        if(splashScreenStatus.equalsIgnoreCase("notseen")) {
            appOpenAd.show(activity);
            // Set right after show() rather than in onShown, so a start event that arrives during
            // the show is refused at once.
            isShowingAd = true;
        }//splash screen is not seen
        else {
            listener.onComplete();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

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

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }
}
