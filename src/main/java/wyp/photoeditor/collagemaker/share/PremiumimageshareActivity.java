/*
 * Shows a finished collage whose file path arrives in the launching intent, and lets the user
 * share it, open it full screen, or leave. Each share button builds an ACTION_SEND intent carrying
 * a FileProvider content URI and promotional text; targeted buttons pin a package and fall back to
 * a toast when launching fails. Home and back can first show an interstitial ad, gated by network,
 * the stored premium status and a remote-config switch. The ad path runs showInterstitialAd, then
 * InterstitialLoadCallback, then InterstitialShowCallback, and each of its ending paths calls
 * navigateAfterAd with the same action string, so navigation waits for the ad flow to finish.
 */
package wyp.photoeditor.collagemaker.share;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import unnamed.AdFailure;
import unnamed.AdLoadFailure;
import unnamed.AdRequestParams;
import unnamed.FullscreenContentListener;
import unnamed.InterstitialAdHandle;
import unnamed.InterstitialLoadListener;
import unnamed.NetworkUtils;
import unnamed.RemoteConfig;

import wyp.photoeditor.collagemaker.R;
import wyp.photoeditor.collagemaker.activities.MainActivity;

public class PremiumimageshareActivity extends AppCompatActivity implements View.OnClickListener {

    public Bundle extras;
    public SharedPreferences preferences;
    public String imgPath;
    public InterstitialAdHandle interstitialAd;
    /**
     * Both status strings are overwritten from preferences in onCreate, so these initial values
     * only matter before that runs.
     */
    public String premiumStatus = "";
    public String consentStatus = "";
    public FirebaseAnalytics mFirebaseAnalytics;
    public RemoteConfig hConfig;
    public ImageView finalImage,whatsapp,facebook,instagram,shareMore,home,back;

    /**
     * The viewer receives the raw file path under the key "imgurl", not the content URI used for
     * sharing.
     */
    private void openFullscreen(View v) {
        Intent fullScreenIntent = new Intent(PremiumimageshareActivity.this, FullscreenimageActivity.class);
        fullScreenIntent.putExtra("imgurl", imgPath);
        startActivity(fullScreenIntent);
    }

    /**
     * Must run after setContentView, because findViewById only resolves views once the layout is
     * inflated; all six buttons route to this activity's onClick.
     */
    public final void initViews() {

        finalImage = findViewById(R.id.ivFinalImage);
        whatsapp = findViewById(R.id.iv_whatsapp);
        whatsapp.setOnClickListener(this);
        facebook = findViewById(R.id.iv_facebook);
        facebook.setOnClickListener(this);
        instagram = findViewById(R.id.iv_instagram);
        instagram.setOnClickListener(this);
        shareMore = findViewById(R.id.iv_Share_More);
        shareMore.setOnClickListener(this);
        home = findViewById(R.id.home);
        home.setOnClickListener(this);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premiumimageshare);

        // imgPath stays null when the intent has no extras, and the File built from it below needs
        // a path.
        extras = getIntent().getExtras();
        if (extras != null) {
            imgPath = extras.getString("imagePath");
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initViews();

        File file = new File(imgPath);
        // getUriForFile maps the file to a content URI under this authority, which is what share
        // targets receive through EXTRA_STREAM instead of a filesystem path.
        Uri imgUri = FileProvider.getUriForFile(this, "wyp.photoeditor.collagemaker", file);

        finalImage.setImageURI(imgUri);
        findViewById(R.id.ivFinalImage).setOnClickListener(v -> openFullscreen(v));

        preferences = getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
        // A missing key reads as "free", so a user with no stored status is treated as non-premium
        // and can be shown ads.
        premiumStatus = preferences.getString("premiumstatus", "free");
        // An empty consent value is later treated the same as "non_personalized" when an ad
        // request is built.
        consentStatus = preferences.getString("consentstatus", "");
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        hConfig = RemoteConfig.getInstance();
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "PremiumImageShare");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The URI and share intent are rebuilt on every click, including home and back, which do
        // not use them.
        File file = new File(imgPath);
        Uri imgUri = FileProvider.getUriForFile(this, "wyp.photoeditor.collagemaker", file);

        final String shareBody = "Download this amazing app\n\nPhoto Collage Maker - Collage Photo Editor Created By : " + Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);

        // The targeted cases reuse shareIntent and differ only in the package set; the share-more
        // case builds its own intent and wraps it in a chooser, so no package is required.
        switch (v.getId()) {
            case R.id.iv_Share_More:

                Intent Share_More = new Intent(Intent.ACTION_SEND);
                Share_More.setType("image/*");

                final String Share_More_shareBody = "Download this amazing app\n\nPhoto Collage Maker - Collage Photo Editor Create By : " + Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Share_More.putExtra(Intent.EXTRA_TEXT, Share_More_shareBody);

                Share_More.putExtra(Intent.EXTRA_STREAM, imgUri);
                startActivity(Intent.createChooser(Share_More, "Share Image using"));
                break;

            case R.id.iv_instagram:
                try {
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram not installed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_whatsapp:
                try {
                    shareIntent.setPackage("com.twitter.android");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Twitter not installed", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.iv_facebook:
                try {
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook not installed", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.home:
                // The && operands short-circuit, so remote config is read only when the network is
                // up and the status is free; equalsIgnoreCase means a stored "FREE" also counts as
                // free.
                if (NetworkUtils.isNetworkAvailable(this) && premiumStatus.equalsIgnoreCase("free")
                        && hConfig.getString("intadonclick_preshare_home")
                        .equalsIgnoreCase("on")) {

                    showInterstitialAd("home");
                } else {
                    // Stores 0 under "selectedpremiumcollage" before opening MainActivity and
                    // finishing, so that screen reads 0 for that key.
                    preferences.edit().putInt("selectedpremiumcollage", 0).apply();
                    Intent intent = new Intent(PremiumimageshareActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;

            case R.id.back:

                if (NetworkUtils.isNetworkAvailable(this) && premiumStatus.equalsIgnoreCase("free")
                        && hConfig.getString("intadon_backclick_premiumshare")
                        .equalsIgnoreCase("on")) {
                    showInterstitialAd("back");
                } else {
                    // Calls the superclass back handling directly, the same step navigateAfterAd
                    // takes for "back".
                    super.onBackPressed();
                }

                break;
        }

    }

    public final void showInterstitialAd(String act) {


        // The dialog is not cancelable, so it blocks the screen until a callback or the catch
        // block dismisses it.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading ...");
        dialog.setCancelable(false);
        dialog.show();

        try {
            AdRequestParams.Builder builder;
            // Request non-personalized ads when consent is missing or declined
            if (consentStatus.equalsIgnoreCase("non_personalized") || TextUtils.isEmpty(consentStatus)) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                builder = new AdRequestParams.Builder()
                        .addNetworkExtras(AdMobAdapter.class, extras);
            } else {
                builder = new AdRequestParams.Builder();
            }
            AdRequestParams adRequest = builder.build();
            // The callback carries the dialog and action so the asynchronous result can close the
            // dialog and navigate as the caller asked.
            InterstitialAdHandle.load(this,
                    hConfig.getString("interstitialadid"),
                    adRequest,
                    new InterstitialLoadCallback(PremiumimageshareActivity.this,
                            dialog, act));
        } catch (Exception e) {
            // Any exception while building or starting the request skips the ad and navigates at
            // once, so the user is never left on the loading dialog.
            dialog.dismiss();
            navigateAfterAd(act);
        }
    }


    /**
     * Static entry point that lets the static nested callbacks trigger navigation through the
     * activity instance they hold.
     */
    public static void onAdFinished(PremiumimageshareActivity activity, String act) {
        activity.navigateAfterAd(act);
    }

    public final void navigateAfterAd(String act) {
        // Only "back" is matched; any other action, including "home", falls through to the
        // reset-and-open-MainActivity branch.
        if (act.equalsIgnoreCase("back")) {
            super.onBackPressed();
        } else {
            preferences.edit().putInt("selectedpremiumcollage", 0).apply();
            Intent intent = new Intent(PremiumimageshareActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Lets the static callback log through the activity's analytics instance.
     */
    public static FirebaseAnalytics getAnalytics(PremiumimageshareActivity activity) {
        return activity.mFirebaseAnalytics;
    }

    /**
     * Static nested class holding explicit references to the activity, dialog and action string,
     * which InterstitialShowCallback reads through its loadCallback field.
     */
    public static class InterstitialLoadCallback extends InterstitialLoadListener {
        private final PremiumimageshareActivity activity;
        private final ProgressDialog dialog;
        private final String action;

        public InterstitialLoadCallback(PremiumimageshareActivity activity,
                                        ProgressDialog dialog, String act) {
            this.activity = activity;
            this.dialog = dialog;
            this.action = act;
        }

        @Override
        public void onLoaded(InterstitialAdHandle ad) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("Adtype", "ImageShare");
                getAnalytics(activity).logEvent("ImageShare", bundle);
            } catch (Exception e) {

            }
            // The handle is kept on the activity so the show callbacks can clear it when the ad
            // ends.
            activity.interstitialAd = ad;
            activity.interstitialAd.show(activity);
            dialog.dismiss();
            // The content callback is attached after show is requested; navigation then depends on
            // onDismissed or onShowFailed firing on it.
            activity.interstitialAd.setContentCallback(
                    new InterstitialShowCallback(this));
        }

        @Override
        public void onLoadFailed(AdLoadFailure loadAdError) {
            // Clearing the handle means a failed load leaves no ad object behind before navigation
            // proceeds.
            activity.interstitialAd = null;
            dialog.dismiss();
            onAdFinished(activity, action);
        }
    }

    /**
     * Turns the end of a shown ad into the same navigation step, using the action stored in the
     * load callback.
     */
    public static class InterstitialShowCallback extends FullscreenContentListener {
        private final InterstitialLoadCallback loadCallback;

        public InterstitialShowCallback(
                InterstitialLoadCallback loadCallback) {
            this.loadCallback = loadCallback;
        }

        /**
         * Navigation waits for onDismissed, not for the ad appearing.
         */
        @Override
        public void onShown() {
        }

        @Override
        public void onShowFailed(AdFailure adError) {
            // A failed show follows the same clear-dismiss-navigate steps as a dismissal, so the
            // user still reaches the requested screen.
            loadCallback.activity.interstitialAd = null;
            loadCallback.dialog.dismiss();
            onAdFinished(loadCallback.activity, loadCallback.action);
        }

        @Override
        public void onDismissed() {
            // The dialog was already dismissed in onLoaded, and a second dismiss has no effect.
            loadCallback.activity.interstitialAd = null;
            // Navigation happens here, after the user closes the ad, with the action chosen when
            // the ad was requested.
            loadCallback.dialog.dismiss();
            onAdFinished(loadCallback.activity, loadCallback.action);
        }
    }
}
