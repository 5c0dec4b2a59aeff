/*
 * Shows a saved image full screen in a zoomable view, loaded through a content URI built from the
 * "imgurl" extra. Pressing back may first show an interstitial ad, but only when the device is
 * online, the stored premium status is "free" and a remote config switch is on. Otherwise the
 * screen closes at once. The ad path runs through InterstitialLoadCallback and
 * InterstitialShowCallback, which update interstitialAd and call exitAfterAd once the ad is
 * finished or has failed. onCreate must run before back is handled, because it sets remoteConfig
 * and reads both status strings from shared preferences.
 */
package wyp.photoeditor.collagemaker.share;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import unnamed.AdRequestParams;
import unnamed.InterstitialAdHandle;
import unnamed.NetworkUtils;
import unnamed.RemoteConfig;

import wyp.photoeditor.collagemaker.R;

public class FullscreenimageActivity extends AppCompatActivity {
    /**
     * Set by the load callback when an ad arrives, and reset to null on load failure, dismissal or
     * show failure.
     */
    public InterstitialAdHandle interstitialAd;
    public FirebaseAnalytics analytics;
    public RemoteConfig remoteConfig;
    /**
     * Empty until onCreate reads it; an empty value and "non_personalized" both lead to
     * non-personalized ad requests.
     */
    public String consentStatus = "";
    /**
     * Defaults to "free" when no value is stored; only "free", in any letter case, lets back press
     * try an ad.
     */
    public String premiumStatus = "";

    public static FirebaseAnalytics getAnalytics(FullscreenimageActivity fullscreenimageActivity) {
        return fullscreenimageActivity.analytics;
    }

    /**
     * Entry point for the ad callbacks to leave the screen once the ad has closed or failed.
     */
    public static void exitAfterAd(FullscreenimageActivity fullscreenimageActivity, String destination) {
        fullscreenimageActivity.exitActivity(destination);
    }

    public final void exitActivity(String destination) {
        finish();
    }

    /**
     * Shows a progress dialog that cannot be cancelled, so the user waits for the load result. The
     * callback dismisses it, and so does the catch block below.
     */
    public final void showInterstitialAd(String destination) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            AdRequestParams.Builder builder;
            // Request non-personalized ads unless consent to personalized ads was given.
            if (this.consentStatus.equalsIgnoreCase("non_personalized") || TextUtils.isEmpty(this.consentStatus)) {
                Bundle bundle = new Bundle();
                bundle.putString("npa", "1");
                builder = new AdRequestParams.Builder().addNetworkExtras(AdMobAdapter.class, bundle);
            } else {
                builder = new AdRequestParams.Builder();
            }
            // The ad unit id comes from the "interstitialadid" remote config key. The callback
            // carries the dialog and destination so it can finish the flow later.
            InterstitialAdHandle.load(this, this.remoteConfig.getString("interstitialadid"), builder.build(), new InterstitialLoadCallback(this, progressDialog, destination));
        } catch (Exception unused) {
            // If the request cannot be started, the dialog is still removed and the screen still
            // closes, so back never leaves the user stuck.
            progressDialog.dismiss();
            exitActivity(destination);
        }
    }

    @Override
    public void onBackPressed() {
        // The checks short-circuit from left to right, so remote config is only read when the
        // device is online and the status is "free".
        if (NetworkUtils.isNetworkAvailable(this) && this.premiumStatus.equalsIgnoreCase("free") && this.remoteConfig.getString("intadon_backclick_zoomimg").equalsIgnoreCase("on")) {
            showInterstitialAd("home");
        } else {
            exitActivity("home");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreenimage);
        ((PhotoView) findViewById(R.id.fullscreenphoto_view)).setImageURI(FileProvider.getUriForFile(this, "wyp.photoeditor.collagemaker", new File(getIntent().getExtras().getString("imgurl"))));
        this.analytics = FirebaseAnalytics.getInstance(this);
        this.remoteConfig = RemoteConfig.getInstance();
        // An analytics failure is swallowed so it cannot stop the screen from opening.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "FullscreenImage");
            this.analytics.logEvent("screen_view", bundle);
        } catch (Exception unused) {
        }
        SharedPreferences sharedPreferences = getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
        this.premiumStatus = sharedPreferences.getString("premiumstatus", "free");
        this.consentStatus = sharedPreferences.getString("consentstatus", "");
    }
}
