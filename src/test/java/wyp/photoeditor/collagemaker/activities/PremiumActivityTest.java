/*
 * Runs PremiumActivity under Robolectric with the app's billing client and ad classes. It checks
 * what the screen shows online and offline, how reported purchases turn the stored "premiumstatus"
 * from "free" into "success", and how back and the toolbar's up button reach the home screen.
 * Every screen is opened through open, which idles the main looper so callbacks posted at start
 * have run. Purchase tests call the screen's billingClient directly and then read the preferences.
 * Whether they idle before checking decides whether posted answers, such as the consume reply,
 * have arrived yet.
 */
package wyp.photoeditor.collagemaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import unnamed.BannerView;
import unnamed.RemoteConfig;
import wyp.photoeditor.collagemaker.R;

/** The remove-ads screen against the billing and ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    /**
     * The product id the purchase handling treats as the subscription; a purchase under any other
     * id is ignored.
     */
    private static final String MONTHLY = "photocollagemaker_monthly";

    private Context app;
    /**
     * The app's preferences file, which holds "premiumstatus" and "PAcStatus".
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The splash loads these defaults at start; the screen reads its flags from them.
        RemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_details);
        prefs = app.getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
    }

    private void goOffline() {
        // A null active network makes the screen's connectivity check see no connection for
        // anything opened or acted on afterwards.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private PremiumActivity open() {
        // setup() runs the lifecycle up to resumed; idle() then runs what was posted meanwhile.
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BillingResult result(int code) {
        // Codes follow the billing library, e.g. 0 OK, 1 user cancelled, 7 already owned; the
        // debug message is left empty.
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage("").build();
    }

    private String premiumStatus() {
        // A missing key reads as "free", the same as a user who never paid.
        return prefs.getString("premiumstatus", "free");
    }

    @Test
    public void homeMenuRemoveAdsOpensThisScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The popup's "Remove ads" item; the home screen's interstitial comes first.
        home.runMenuAction(2);
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent that home started, so the screen is checked as reached from the
        // menu.
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class, next).setup().get();
        idle();
        assertNotNull(activity.billingClient);
    }

    @Test
    public void onlineFreeUserGetsUpButtonBannerAndBillingButNoPrice() {
        PremiumActivity activity = open();
        ActionBar bar = activity.getSupportActionBar();
        // The up arrow is on when the DISPLAY_HOME_AS_UP bit is set among the display options.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        // Exactly one child, the banner, so it is added only once.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof BannerView);
        assertNotNull(activity.billingClient);
        // The stand-in knows no product: the button keeps its own text and nothing is selected.
        assertNull(activity.selectedProductDetails);
        // With no product details, the button keeps the price text from resources, and no toast
        // was shown.
        assertEquals(app.getString(R.string.strremoveadsprice), ((Button) activity.findViewById(R.id.removeadbtn)).getText().toString());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void offlineShowsNoInternetAndStartsNeitherBannerNorBilling() {
        goOffline();
        PremiumActivity activity = open();
        // Offline, the screen only reports no internet: no billing client is made and no banner is
        // added.
        assertEquals(app.getString(R.string.strnointernet), ShadowToast.getTextOfLatestToast());
        assertNull(activity.billingClient);
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.ad_view_container)).getChildCount());
    }

    @Test
    public void billingFlowTheStandInLeavesUnpaidKeepsFree() {
        PremiumActivity activity = open();
        // The button's android:onClick reaches Removeadsbtn_submit.
        assertTrue(activity.findViewById(R.id.removeadbtn).performClick());
        idle();
        // The billing flow ends without a purchase, so status stays free and the screen stays open
        // without a toast.
        assertEquals("free", premiumStatus());
        assertFalse(activity.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void reportedPurchaseIsConsumedThenSetsSuccess() {
        PremiumActivity activity = open();
        // An OK answer with one purchased subscription, delivered straight to the screen's
        // purchase listener.
        activity.billingClient.reportPurchase(result(0), Collections.singletonList(new Purchase(MONTHLY, "token", 1, false)));
        // Not before the billing client answers the consume call.
        assertEquals("free", premiumStatus());
        idle();
        // Once the looper runs the consume answer, both flags are written, the thanks toast is
        // shown and the screen finishes.
        assertEquals("success", premiumStatus());
        assertEquals("premium", prefs.getString("PAcStatus", ""));
        assertEquals(app.getString(R.string.enjoy_freeads), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // From now on the screen shows no banner.
        assertEquals(0, ((FrameLayout) open().findViewById(R.id.ad_view_container)).getChildCount());
    }

    @Test
    public void alreadyOwnedAnswerSetsSuccess() {
        PremiumActivity activity = open();
        // Already-owned is accepted at once: unlike the OK path, no idle is needed before status
        // becomes success.
        activity.billingClient.reportPurchase(result(7), Collections.singletonList(new Purchase(MONTHLY, "token", 1, true)));
        assertEquals("success", premiumStatus());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledOrPendingPurchasesKeepFree() {
        PremiumActivity activity = open();
        // USER_CANCELED, even with a purchase in the list.
        activity.billingClient.reportPurchase(result(1), Collections.singletonList(new Purchase(MONTHLY, "token", 1, true)));
        // OK, but the purchase is still PENDING (2).
        activity.billingClient.reportPurchase(result(0), Collections.singletonList(new Purchase(MONTHLY, "token", 2, false)));
        // A purchased product that is not the subscription.
        activity.billingClient.reportPurchase(result(0), Collections.singletonList(new Purchase("other", "token", 1, true)));
        // The idle lets any consume answer arrive, yet none of the three reports may set success
        // or finish the screen.
        idle();
        assertEquals("free", premiumStatus());
        assertFalse(activity.isFinishing());
    }

    private static void assertOpenedMain(PremiumActivity activity) {
        // Takes the next started intent, which must be home, and the premium screen must be
        // finishing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesThroughTheInterstitialToMain() {
        PremiumActivity activity = open();
        // For an online free user, back first shows a progress dialog while the interstitial
        // loads.
        activity.onBackPressed();
        // The ad loads and is dismissed on the main looper; home opens only after that.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Running the looper loads, shows and dismisses the ad. The progress dialog closes, the ad
        // reference is cleared and home is started.
        idle();
        assertFalse(progress.isShowing());
        assertNull(activity.interstitialAd);
        assertOpenedMain(activity);
    }

    @Test
    public void toolbarUpGoesThroughTheInterstitialToo() {
        PremiumActivity activity = open();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View up = null;
        // The toolbar's navigation button is its ImageButton child. If there are several, the last
        // one wins; if there are none, up stays null and the click fails.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                up = toolbar.getChildAt(i);
            }
        }
        up.performClick();
        // Up follows the same ad path as back, so nothing is started until the looper runs.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();
        assertOpenedMain(activity);
    }

    @Test
    public void backWithoutTheAdRuleOpensMainAtOnce() {
        // A premium user, online.
        prefs.edit().putString("premiumstatus", "success").apply();
        PremiumActivity premium = open();
        // For a premium user there is no ad, so home is started at once and no dialog appears.
        premium.onBackPressed();
        assertOpenedMain(premium);
        assertNull(ShadowDialog.getLatestDialog());

        // A free user, offline.
        prefs.edit().putString("premiumstatus", "free").apply();
        PremiumActivity free = open();
        // Going offline after open leaves the screen built online; only the back press sees no
        // connection, and it too skips the ad.
        goOffline();
        free.onBackPressed();
        assertOpenedMain(free);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
