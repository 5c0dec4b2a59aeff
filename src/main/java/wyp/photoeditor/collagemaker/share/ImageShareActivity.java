/*
 * Final screen after a collage is saved. It shows the image named by the "imagePath" extra, opens
 * it full screen on tap, and sends it with ACTION_SEND to a chosen app or through a chooser. The
 * home and back buttons may first show an interstitial ad, whose callbacks end in exitScreen.
 * Leaving for home resets the "selectedpremiumcollage" preference and restarts MainActivity. When
 * online, a native ad is loaded into the adView container. The screen keeps one live native ad at
 * a time and destroys it when it is replaced or when the screen is destroyed.
 */
package wyp.photoeditor.collagemaker.share;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.Objects;

import unnamed.AdLoadFailure;
import unnamed.AdLoaderHandle;
import unnamed.AdRequestParams;
import unnamed.AdVideoController;
import unnamed.BannerAdListener;
import unnamed.InterstitialAdHandle;
import unnamed.NativeAdContent;
import unnamed.NativeAdSettings;
import unnamed.NetworkUtils;
import unnamed.RemoteConfig;
import unnamed.VideoSettings;

import wyp.photoeditor.collagemaker.R;
import wyp.photoeditor.collagemaker.activities.MainActivity;

public class ImageShareActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;
    public RelativeLayout adContainer;
    /**
     * The launching intent's extras, which may be null.
     */
    public Bundle extras;
    public ImageView instagramButton;
    public FirebaseAnalytics analytics;
    public ImageView whatsappButton;
    /**
     * Set by ShareInterstitialLoadCallback on load; reset to null on load failure, dismissal or
     * show failure.
     */
    public InterstitialAdHandle interstitialAd;
    /**
     * The native ad currently on screen. An older ad is destroyed before a new one is stored here,
     * and onDestroy releases the last one.
     */
    public NativeAdContent nativeAd;
    public ImageView homeButton;
    public ImageView finalImage;
    public ImageView facebookButton;
    public ImageView shareMoreButton;
    /**
     * Assigned in onCreate; exitScreen and the home click write to it, so they rely on onCreate
     * having run.
     */
    public SharedPreferences prefs;
    public RemoteConfig remoteConfig;
    /**
     * Empty or "non_personalized" (any case) makes interstitial requests non-personalized.
     */
    public String consentStatus = "";
    /**
     * Only "free" (any case) lets the home and back buttons go through an interstitial.
     */
    public String premiumStatus = "";
    /**
     * Stays null when the intent has no extras. new File(null) throws NullPointerException, so the
     * screen needs this extra.
     */
    public String imagePath;

    /**
     * These static accessors let the separate callback classes and the native ad listener reach
     * activity state.
     */
    public static FirebaseAnalytics getAnalytics(ImageShareActivity imageShareActivity) {
        return imageShareActivity.analytics;
    }

    public static void exitScreenAfterAd(ImageShareActivity imageShareActivity, String dest) {
        imageShareActivity.exitScreen(dest);
    }

    public static NativeAdContent getNativeAd(ImageShareActivity imageShareActivity) {
        return imageShareActivity.nativeAd;
    }

    /**
     * Returns the ad it stored so the call can be used as a value.
     */
    public static NativeAdContent setNativeAd(ImageShareActivity imageShareActivity, NativeAdContent ad) {
        imageShareActivity.nativeAd = ad;
        return ad;
    }

    public static void populateNativeAd(ImageShareActivity imageShareActivity, NativeAdContent ad, NativeAdView nativeAdView) {
        imageShareActivity.populateAdView(ad, nativeAdView);
    }

    /**
     * Passes the same path on under "imgurl", the extra FullscreenimageActivity reads.
     */
    private void openFullscreen(View view) {
        Intent intent = new Intent(this, FullscreenimageActivity.class);
        intent.putExtra("imgurl", imagePath);
        startActivity(intent);
    }

    /**
     * Every share, home and back view is routed to onClick, which dispatches on the view id. This
     * must run after setContentView and before finalImage is used.
     */
    public final void bindViews() {
        finalImage = findViewById(R.id.ivFinalImage);
        whatsappButton = findViewById(R.id.iv_whatsapp);
        whatsappButton.setOnClickListener(this);
        facebookButton = findViewById(R.id.iv_facebook);
        facebookButton.setOnClickListener(this);
        instagramButton = findViewById(R.id.iv_instagram);
        instagramButton.setOnClickListener(this);
        shareMoreButton = findViewById(R.id.iv_Share_More);
        shareMoreButton.setOnClickListener(this);
        homeButton = findViewById(R.id.home);
        homeButton.setOnClickListener(this);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);
    }

    /**
     * "back" (any case) does normal back navigation. Any other value, such as "home", resets
     * selectedpremiumcollage to 0, starts MainActivity and finishes this screen.
     */
    public final void exitScreen(String dest) {
        if (dest.equalsIgnoreCase("back")) {
            super.onBackPressed();
        } else {
            this.prefs.edit().putInt("selectedpremiumcollage", 0).apply();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * True when the active network is connected or connecting, and false when there is no active
     * network; onCreate uses it to decide whether to load the native ad.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Same flow as on the full-screen screen. A progress dialog that cannot be cancelled blocks
     * input until ShareInterstitialLoadCallback dismisses it. Any exception while building the
     * request dismisses it here and navigates directly.
     */
    public final void showInterstitialAd(String dest) {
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
            // The unit id comes from the "interstitialadid" remote config key; the destination
            // travels with the callback to exitScreen.
            InterstitialAdHandle.load(this, this.remoteConfig.getString("interstitialadid"), builder.build(), new ShareInterstitialLoadCallback(this, progressDialog, dest));
        } catch (Exception unused) {
            progressDialog.dismiss();
            exitScreen(dest);
        }
    }

    /**
     * Registers every asset view first, then fills them. Each optional asset that is null hides
     * its view; a present one shows it and sets its content.
     */
    public final void populateAdView(NativeAdContent nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        Button button = nativeAdView.findViewById(R.id.ad_call_to_action);
        try {
            // A failure here only loses the bold style.
            button.setTypeface(null, Typeface.BOLD);
        } catch (Exception unused) {
        }
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(button);
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getBody() == null) {
            View bodyView = nativeAdView.getBodyView();
            // requireNonNull throws if native_ad_layout lacks the matching view, so the layout
            // must contain every asset view registered above.
            Objects.requireNonNull(bodyView);
            bodyView.setVisibility(View.GONE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            View callToActionView = nativeAdView.getCallToActionView();
            Objects.requireNonNull(callToActionView);
            callToActionView.setVisibility(View.GONE);
        } else {
            View callToActionView = nativeAdView.getCallToActionView();
            Objects.requireNonNull(callToActionView);
            callToActionView.setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            View iconView = nativeAdView.getIconView();
            Objects.requireNonNull(iconView);
            iconView.setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            View priceView = nativeAdView.getPriceView();
            Objects.requireNonNull(priceView);
            priceView.setVisibility(View.GONE);
        } else {
            View priceView = nativeAdView.getPriceView();
            Objects.requireNonNull(priceView);
            priceView.setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            View storeView = nativeAdView.getStoreView();
            Objects.requireNonNull(storeView);
            storeView.setVisibility(View.GONE);
        } else {
            View storeView = nativeAdView.getStoreView();
            Objects.requireNonNull(storeView);
            storeView.setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            View starRatingView = nativeAdView.getStarRatingView();
            Objects.requireNonNull(starRatingView);
            starRatingView.setVisibility(View.GONE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            View advertiserView = nativeAdView.getAdvertiserView();
            Objects.requireNonNull(advertiserView);
            advertiserView.setVisibility(View.GONE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is bound only after every asset view has been registered and filled.
        nativeAdView.setNativeAd(nativeAd);
        AdVideoController videoController = nativeAd.getMediaContent().getVideoController();
        // The lifecycle callback is attached only when the media carries video; its onVideoEnd
        // does nothing beyond the base call.
        if (videoController.hasVideoContent()) {
            videoController.setLifecycleCallbacks(new AdVideoController.LifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Builds a loader for the "nativeadid" unit whose listener swaps each loaded ad into
     * container. Any exception while building or loading is swallowed, so the screen still works
     * without an ad.
     */
    public final void loadNativeAd(final RelativeLayout container) {
        try {
            AdLoaderHandle.Builder builder = new AdLoaderHandle.Builder(this, this.remoteConfig.getString("nativeadid"));
            builder.setNativeAdListener(new NativeAdContent.LoadListener() {
                @Override
                public void onLoaded(NativeAdContent loadedAd) {
                    // Discard the ad if the screen is already going away.
                    if (ImageShareActivity.this.isDestroyed() || ImageShareActivity.this.isFinishing() || ImageShareActivity.this.isChangingConfigurations()) {
                        // The discarded ad is destroyed so it does not keep its resources.
                        loadedAd.destroy();
                        return;
                    }
                    // The previous ad is destroyed before the new one is stored, which keeps at
                    // most one live native ad.
                    if (ImageShareActivity.getNativeAd(ImageShareActivity.this) != null) {
                        ImageShareActivity.getNativeAd(ImageShareActivity.this).destroy();
                    }
                    ImageShareActivity.setNativeAd(ImageShareActivity.this, loadedAd);
                    // Inflated without a parent; addView below attaches it to the container.
                    NativeAdView nativeAdView = (NativeAdView) ImageShareActivity.this.getLayoutInflater().inflate(R.layout.native_ad_layout, null);
                    ImageShareActivity.populateNativeAd(ImageShareActivity.this, loadedAd, nativeAdView);
                    // Clearing first leaves only the newest ad view in the container.
                    container.removeAllViews();
                    container.addView(nativeAdView);
                }
            });
            // Video ads start with sound on.
            builder.setNativeOptions(new NativeAdSettings.Builder().setVideoSettings(new VideoSettings.Builder().setStartMuted(false).build()).build());
            // Load failures are ignored, so the container keeps whatever it already showed.
            builder.setAdListener(new BannerAdListener() {
                @Override
                public void onLoadFailed(AdLoadFailure failure) {
                }
            }).build().load(new AdRequestParams.Builder().build());
        } catch (Exception unused) {
        }
    }

    /**
     * The system back key goes straight to normal back navigation and skips the interstitial check
     * that the on-screen back button makes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * A shared ACTION_SEND intent with the image URI and promo text is built first, for the
     * app-specific cases. Back and home are checked before the switch handles the share buttons.
     */
    @Override
    public void onClick(View view) {
        // A content URI is used so the receiving app reads the file through the provider and not
        // through a raw file path.
        Uri imageUri = FileProvider.getUriForFile(this, "wyp.photoeditor.collagemaker", new File(imagePath));
        String text = "Download this amazing app\n\nPhoto Collage Maker - Collage Photo Editor Created By : " + Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        int id = view.getId();
        if (id != R.id.back) {
            if (id != R.id.home) {
                switch (id) {
                    // Builds its own intent and wraps it in a chooser, so the user picks the
                    // target app.
                    case R.id.iv_Share_More:
                        Intent shareMoreIntent = new Intent(Intent.ACTION_SEND);
                        shareMoreIntent.setType("image/*");
                        shareMoreIntent.putExtra(Intent.EXTRA_TEXT, "Download this amazing app\n\nPhoto Collage Maker - Collage Photo Editor Create By : " + Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                        shareMoreIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        startActivity(Intent.createChooser(shareMoreIntent, "Share Image using"));
                        return;
                    case R.id.iv_facebook:
                        try {
                            // setPackage limits delivery to one app. If that app is missing,
                            // startActivity throws and the catch shows a toast instead.
                            intent.setPackage("com.facebook.katana");
                            startActivity(intent);
                            return;
                        } catch (Exception e) {
                            Toast.makeText(this, "Facebook not installed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    case R.id.iv_instagram:
                        try {
                            intent.setPackage("com.instagram.android");
                            startActivity(intent);
                            return;
                        } catch (Exception e) {
                            Toast.makeText(this, "Instagram not installed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    case R.id.iv_whatsapp:
                        try {
                            intent.setPackage("com.twitter.android");
                            startActivity(intent);
                            return;
                        } catch (Exception e) {
                            Toast.makeText(this, "Twitter not installed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    default:
                        return;
                }
            } else if (NetworkUtils.isNetworkAvailable(this) && this.premiumStatus.equalsIgnoreCase("free") && this.remoteConfig.getString("intadonclick_home").equalsIgnoreCase("on")) {
                showInterstitialAd("home");
            } else {
                this.prefs.edit().putInt("selectedpremiumcollage", 0).apply();
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else if (NetworkUtils.isNetworkAvailable(this) && this.premiumStatus.equalsIgnoreCase("free") && this.remoteConfig.getString("intadon_backclick_share").equalsIgnoreCase("on")) {
            showInterstitialAd("back");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        Bundle extras = getIntent().getExtras();
        this.extras = extras;
        // With no extras, imagePath stays null.
        if (extras != null) {
            imagePath = extras.getString("imagePath");
        }
        // Passed as both flags and mask to hide the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Views must be bound before finalImage is used on the next line.
        bindViews();
        finalImage.setImageURI(FileProvider.getUriForFile(this, "wyp.photoeditor.collagemaker", new File(imagePath)));
        finalImage.setOnClickListener(this::openFullscreen);
        // Preferences are read here, before any click can reach exitScreen or the ad checks.
        SharedPreferences prefs2 = getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
        this.prefs = prefs2;
        this.premiumStatus = prefs2.getString("premiumstatus", "free");
        this.consentStatus = this.prefs.getString("consentstatus", "");
        this.analytics = FirebaseAnalytics.getInstance(this);
        // onClick and loadNativeAd both read remoteConfig, so it must be set before either runs.
        this.remoteConfig = RemoteConfig.getInstance();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "ImageShare");
            this.analytics.logEvent("screen_view", bundle);
        } catch (Exception unused) {
        }
        // The native ad is only tried when online. The container lookup and the load are guarded
        // so a failure leaves the screen usable.
        if (isNetworkAvailable()) {
            try {
                RelativeLayout relativeLayout = findViewById(R.id.adView);
                this.adContainer = relativeLayout;
                loadNativeAd(relativeLayout);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // The native ad kept for this screen is released with it.
    @Override
    public void onDestroy() {
        // The null check covers the case where no native ad ever loaded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
