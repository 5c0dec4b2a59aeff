/*
 * Shows the privacy policy page in a WebView and, for users whose stored premium status is "free",
 * adds a banner ad and optionally an interstitial ad before leaving. onCreate sets Firebase
 * Analytics, the remote config and the consent and premium values from shared preferences. The
 * back handlers, bannerad and runAdInt all read those fields, so onCreate must run first. Leaving
 * by the toolbar arrow or the back key goes through the same check. With the network check
 * passing, a free status and the remote flag "intadon_backclick_privacy" set to "on", runAdInt
 * loads an interstitial and moves to MainActivity once the ad closes or fails; otherwise
 * openNewActivity moves there at once.
 */
package wyp.photoeditor.collagemaker.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import unnamed.AdFailure;
import unnamed.AdLoadFailure;
import unnamed.AdRequestParams;
import unnamed.BannerAdListener;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.FullscreenContentListener;
import unnamed.InterstitialAdHandle;
import unnamed.InterstitialLoadListener;
import unnamed.NetworkUtils;
import unnamed.RemoteConfig;

import wyp.photoeditor.collagemaker.R;

public class PrivacyActivity extends AppCompatActivity {
    public FirebaseAnalytics mFirebaseAnalytics;
    public RemoteConfig remoteConfig;
    /**
     * Consent status from preferences; an empty value or "non_personalized" makes runAdInt send
     * the npa extra.
     */
    public String strconsent = "";

    public BannerView adView;
    public InterstitialAdHandle mInterstitialAd;
    public FrameLayout adContainerView;
    /**
     * Premium status from preferences, defaulting to "free" when the key is missing; only "free"
     * (in any case) enables ads.
     */
    public String strpurchase = "";
    /**
     * Converts the screen width from pixels to density-independent units before asking for a
     * banner size; for example, 1080 px at density 3.0 gives 360.
     */
    public final BannerSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return BannerSize.forWidth(this, adWidth);
    }
    /**
     * Replaces this screen with MainActivity without animation: it finishes this activity before
     * starting the next, sets both transitions to 0 and adds the no-animation flag.
     */
    public final void openNewActivity(String screnname) {
        Intent intent = new Intent(PrivacyActivity.this, MainActivity.class);

        PrivacyActivity.this.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        PrivacyActivity.this.overridePendingTransition(0, 0);
        startActivity(intent);
    }
    /**
     * Builds a fresh banner on each call and clears the container first, so the container holds
     * only this banner. adContainerView must already be set, which onCreate does before posting
     * this call.
     */
    public final void bannerad(String AD_UNIT_ID) {
        adView = new BannerView(PrivacyActivity.this);
        adView.setAdUnitId(AD_UNIT_ID);
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        BannerSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        AdRequestParams adRequest;
        adRequest = new AdRequestParams.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // On load the listener only logs an analytics event, and any analytics exception is
        // swallowed so it cannot affect the ad.
        adView.setAdListener(new BannerAdListener() {
            @Override
            public void onLoaded() {
                super.onLoaded();
                try {
                    Bundle params = new Bundle();
                    params.putString("BannerAd", "Show");
                    mFirebaseAnalytics.logEvent("AdsRemove", params);
                } catch (Exception ignored) {
                }
            }
        });
    }
    /**
     * Shows a non-cancelable progress dialog while the interstitial loads. A load failure, a show
     * failure, the ad's dismissal and any exception thrown while starting the load each dismiss
     * the dialog and navigate, so the user is not left behind a blocking dialog.
     */
    public final void runAdInt(final String screnname) {


        final ProgressDialog progressDialog = new ProgressDialog(PrivacyActivity.this);
        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {

            AdRequestParams adRequest;
            // Empty consent is treated like "non_personalized": both add the extra npa=1 for the
            // AdMob adapter, and any other stored value sends a plain request.
            if ( strconsent.equalsIgnoreCase("non_personalized") || TextUtils.isEmpty(strconsent) ) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                adRequest = new AdRequestParams.Builder().addNetworkExtras(AdMobAdapter.class, extras).build();
            } else {
                adRequest = new AdRequestParams.Builder().build();
            }

            // remoteConfig must already be set, which onCreate does before any navigation listener
            // can fire.
            InterstitialAdHandle.load(PrivacyActivity.this, remoteConfig.getString("interstitialadid"), adRequest, new InterstitialLoadListener() {
                @Override
                public void onLoadFailed(AdLoadFailure loadAdError) {
                    mInterstitialAd = null;
                    progressDialog.dismiss();
                    openNewActivity(screnname);
                }

                @Override
                public void onLoaded(final InterstitialAdHandle interstitialAd) {
                    try {
                        Bundle params = new Bundle();
                        params.putString("Adtype", "Main");
                        mFirebaseAnalytics.logEvent("main", params);
                    } catch (Exception ignored) {
                    }
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd;
                    // Navigation does not happen here; it waits for the content callback set
                    // below, which reacts to dismissal or to a failed show.
                    mInterstitialAd.show(PrivacyActivity.this);
                    progressDialog.dismiss();

                    mInterstitialAd.setContentCallback(new FullscreenContentListener() {
                        @Override
                        public void onDismissed() {
                            mInterstitialAd = null;
                            progressDialog.dismiss();
                            openNewActivity(screnname);
                        }

                        @Override
                        public void onShowFailed(AdFailure adError) {
                            mInterstitialAd = null;
                            progressDialog.dismiss();
                            openNewActivity(screnname);
                        }

                        @Override
                        public void onShown() {
                            Log.d("TAG", "The ad was shown.");
                        }
                    });

                }
            });


        } catch (Exception ignored) {
            // Only exceptions thrown synchronously while building or starting the load end up
            // here; the dialog closes and navigation goes ahead without an ad.
            progressDialog.dismiss();
            openNewActivity(screnname);
        }

    }
    @Override
    public void onBackPressed() {
        // Same condition as the toolbar navigation listener in onCreate; keep the two in step when
        // changing when the ad is shown.
        if (NetworkUtils.isNetworkAvailable(this) && strpurchase.equalsIgnoreCase("free") && remoteConfig.getString("intadon_backclick_privacy").equalsIgnoreCase("on"))
            runAdInt("home");
            else openNewActivity("home");

    }
    @SuppressLint({"SetJavaScriptEnabled", "SuspiciousIndentation"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Throws if the theme provides no app bar after setSupportActionBar.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        // Reads remoteConfig and strpurchase, which are set further down in onCreate; the listener
        // cannot run before onCreate returns.
        toolbar.setNavigationOnClickListener(v -> {

            if (NetworkUtils.isNetworkAvailable(this) && strpurchase.equalsIgnoreCase("free") && remoteConfig.getString("intadon_backclick_privacy").equalsIgnoreCase("on"))
                runAdInt("home");
            else openNewActivity("home");

        });
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        remoteConfig = RemoteConfig.getInstance();

        // Wrapped so that a failure in analytics logging does not stop the screen from loading.
        try {
            Bundle params = new Bundle();
            params.putString("screen_name", "Privacy");
            mFirebaseAnalytics.logEvent("screen_view", params);
        } catch (Exception ignored) {
        }


        SharedPreferences settings = getSharedPreferences("wyp.photoeditor.collagemaker", MODE_PRIVATE);
        strconsent = settings.getString("consentstatus", "");
        strpurchase = settings.getString("premiumstatus", "free");

        // The banner needs both a free status and the remote flag "banner_privacy" set to "on".
        if (strpurchase.equalsIgnoreCase("free") && remoteConfig.getString("banner_privacy").equalsIgnoreCase("on")) {
            try {
                adContainerView = findViewById(R.id.ad_view_container);
                // Posting places the bannerad call on the UI thread's message queue, so it runs
                // after onCreate returns.
                adContainerView.post(() -> bannerad(getResources().getString(R.string.banner_ad_id)));
            } catch (Exception ignored) {
            }
        }
        // The page loads only when the network check passes; otherwise a short toast is shown and
        // nothing is loaded.
        if (NetworkUtils.isNetworkAvailable(this)) {

            WebView wv;
            wv = findViewById(R.id.myWebView);
            wv.getSettings().setJavaScriptEnabled(true);
            wv.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    // WebView progress runs from 0 to 100, while the activity progress scale runs
                    // to 10000, so 50 becomes 5000.
                    PrivacyActivity.this.setProgress(progress * 100);

                }
            });
            wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            wv.loadUrl("https://privacy.example/policy.html");

        } else {

            Toast.makeText(this, R.string.strnointernet, Toast.LENGTH_SHORT).show();

        }


    }
}
