/*
 * Drives the app's start-up path under Robolectric: the splash screen, its interstitial ad and the
 * app-open ad manager. The splash counts real seconds on a worker thread, so the helpers sleep for
 * real and then drain the main looper before looking for the next started activity. A free user, a
 * premium user set through shared preferences, a back press and an interstitial that fails to show
 * each decide whether home opens and whether the "The ad was shown." log line appears. The last
 * two tests build NewAppOpenManager and PrivacyPolicyActivity directly to check when the app-open
 * ad is held back and when it shows on a return to the app.
 */
package wyp.photoeditor.collagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import unnamed.AdFailure;
import unnamed.FullscreenContentListener;
import unnamed.InterstitialAdHandle;

import wyp.photoeditor.collagemaker.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Runs the splash until it starts the next screen, as its worker counts real seconds. */
    private static Intent runSplash(SplashActivity splash) throws InterruptedException {
        // Polls up to 100 times at 100 ms, so the splash gets about ten seconds of real time
        // before the test fails. Each pass drains the main looper so that progress updates posted
        // by the worker, and the start they trigger, have run before the check.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so a later call sees only
            // activities started after this one; the single-start check further down relies on
            // that.
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("the splash did not move on");
    }

    private static boolean adShown() {
        // Matches the exact message logged under the "TAG" tag, so a change to either string on
        // the app side silently turns this check false.
        return ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals("The ad was shown."));
    }

    @Test
    public void freeUserSeesTheSplashInterstitialThenHomeOnce() throws Exception {
        // setup() takes the splash through create, start, resume and visible, which starts its
        // timed worker.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = runSplash(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(adShown());
        // Only the last progress update carries 100, so home opens once.
        Thread.sleep(1500);
        // The extra 1.5 s lets any later progress update post before the looper is drained; a
        // second start of home would be queued here.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Building MainActivity from the returned intent shows that the intent can start the home
        // screen without failing.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void premiumUserGoesHomeWithoutTheInterstitial() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is in place before the splash reads it during
        // create.
        context.getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE).edit()
                .putString("premiumstatus", "success").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With premium status set, no interstitial is loaded, so the field stays null.
        assertNull(splash.interstitialAd);
        assertEquals(MainActivity.class.getName(), runSplash(splash).getComponent().getClassName());
        assertFalse(adShown());
    }

    @Test
    public void backDuringTheSplashOpensNoHomeScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back is pressed right after setup, before the worker's first progress tick has been
        // handled on the main looper.
        splash.onBackPressed();
        // Longer than the splash's five seconds.
        for (int i = 0; i < 70; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An empty queue after seven seconds of real time means no start reached the activity
        // after the back press.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** The ads SDK may fail to show a loaded interstitial; the splash then goes home all the same. */
    @Test
    public void splashInterstitialThatFailsToShowStillGoesHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The listener is a private field of InterstitialAdHandle, so it is read by reflection and
        // called directly, as the ads SDK would call it on a failed show.
        Field callback = InterstitialAdHandle.class.getDeclaredField("contentCallback");
        callback.setAccessible(true);
        ((FullscreenContentListener) callback.get(splash.interstitialAd)).onShowFailed(new AdFailure("not shown"));
        // No looper idle comes between the call and this check, so the start of home must be
        // queued during onShowFailed itself.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** A caller that waits on the app-open ad is released when the ad is kept back (splash seen). */
    @Test
    public void appOpenAdKeptBackStillReleasesItsCaller() {
        Context context = RuntimeEnvironment.getApplication();
        // The manager takes the application, which the cast requires to be MyApplication.
        NewAppOpenManager manager = new NewAppOpenManager((MyApplication) context);
        manager.loadAd(context);
        // The load result is delivered on the main looper; idling lets it complete so an ad is
        // available before the show is attempted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isAdAvailable());
        boolean[] released = {false};
        // The flag sits in a one-element array so the lambda can set it; the assertion right after
        // requires showAdWithCallback to call back before it returns when the ad is held back.
        manager.showAdWithCallback(Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get(), () -> released[0] = true);
        assertTrue(released[0]);
    }

    /**
     * The app-open ad shows on a return to the app after the home screen, never over the splash.
     * The screen used is PrivacyPolicyActivity, which also shows that it loads the policy address.
     */
    @Test
    public void appOpenAdShowsOnReturnWhenSplashNotSeen() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE).edit()
                .putString("splashscrstatus", "notseen").commit();
        // Remote config defaults come from the app's XML here, because no splash runs in this
        // test.
        unnamed.RemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_details);
        // Android creates the manifest's providers at process start; Robolectric only on first use.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "wyp.photoeditor.collagemaker.lifecycle-process");
        ActivityController<PrivacyPolicyActivity> screen = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        WebView policy = screen.get().findViewById(R.id.wvPrivacyPolicy);
        // The policy WebView must have been asked to load the policy page during setup.
        assertEquals("https://privacy.example/policy.html", shadowOf(policy).getLastLoadedUrl());
        // The first start finds no ad yet and loads one.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("AppOpenAdManager").stream().anyMatch(l -> l.msg.equals("onAdLoaded.")));
        // Pausing and stopping the only activity sends the process to the background; the
        // one-second wait lets the process lifecycle owner dispatch its delayed stop, so the
        // following start counts as a return to the app.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        screen.start();
        shadowOf(Looper.getMainLooper()).idle();
        // The show callback's log line proves the ad loaded on the first start was shown on the
        // return.
        assertTrue(ShadowLog.getLogsForTag("AppOpenAdManager").stream().anyMatch(l -> l.msg.equals("onAdShowedFullScreenContent.")));
    }
}
