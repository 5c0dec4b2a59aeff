package wyp.photoeditor.collagemaker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.c;
import androidx.lifecycle.g;

import java.util.Date;

import unnamed.g8;
import unnamed.gm0;
import unnamed.h90;
import unnamed.i2;
import unnamed.ml0;
import unnamed.r2;
import unnamed.y60;

/**
 * Holds one loaded app open ad and shows it on start when remote config "openadstatus" is "on" and
 * the stored premium status is "free". isShowingAd is static, so every instance shares it.
 */
public class AppOpenManager implements ml0, Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd = false;
    public String adUnitId;
    public y60 remoteConfig;
    public g8 appOpenAd = null;
    public g8.a loadCallback;
    public Activity currentActivity;
    public MyApplication application;
    public long loadTime = 0;

    public void loadAd() {
        // Only a fresh ad already held stops a new request. A request still in flight does not.
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new g8.a() {
            @Override
            public void b(g8 ad) {
                appOpenAd = ad;
                // Stamped so that isAdAvailable drops the ad 4 hours after it arrived.
                loadTime = (new Date()).getTime();
                appOpenAd.c(new h90() {
                    @Override
                    public void b() {
                        super.b();
                        // After dismissal the ad is cleared and a new one requested, so the next
                        // start has one ready.
                        appOpenAd = null;
                        isShowingAd = false;
                        loadAd();
                    }

                    @Override
                    public void c(i2 adError) {
                        super.c(adError);
                    }

                    @Override
                    public void e() {
                        super.e();
                        // Set while on screen so showAdIfAvailable does not show it again.
                        isShowingAd = true;
                    }
                });
            }

            @Override
            public void a(gm0 loadAdError) {
            }
        };
        r2 request = createAdRequest();
        g8.b(application, adUnitId, request, 1, loadCallback);
    }

    public final r2 createAdRequest() {
        return new r2.a().c();
    }

    /**
     * With numHours 4 the limit is 4 * 3,600,000 = 14,400,000 ms. If loadTime is still 0, the
     * difference is the whole epoch time and the result is false.
     */
    public final boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            // This callback is built but not attached; the one set when the ad loaded stays in effect.
            new h90() {
                @Override
                public void b() {
                    appOpenAd = null;
                    isShowingAd = false;
                    loadAd();
                }

                @Override
                public void c(i2 adError) {
                }

                @Override
                public void e() {
                    isShowingAd = true;
                }
            };
            appOpenAd.d(currentActivity);
        } else {
            // Also reached while an ad is showing. loadAd returns early if the held ad is still
            // fresh.
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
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
        currentActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @g(c.b.ON_START)
    public void onStart() {
        // Stays "pstatus" when no activity is known. That fails the "free" check, so no ad is
        // shown then.
        String premiumStatus = "pstatus";
        if (currentActivity != null) {
            SharedPreferences sharedPreferences = currentActivity.getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
            premiumStatus = sharedPreferences.getString("premiumstatus", "free");
        }
        // Stays "no" if the config read throws, which keeps ads off.
        String openadstatus = "no";
        try {
            remoteConfig = y60.h();
            openadstatus = remoteConfig.j("openadstatus");
        } catch (Exception e) {
        }
        if (openadstatus.equalsIgnoreCase("on") && premiumStatus.equalsIgnoreCase("free")) {
            showAdIfAvailable();
        }
        // Read after the show attempt, so a loadAd started above uses the id held before this
        // call.
        try {
            remoteConfig = y60.h();
            adUnitId = remoteConfig.j("openadid");
        } catch (Exception e) {
        }
    }
}
