/*
 * Shows the screen for buying the ad-removal subscription and moves on to MainActivity afterwards.
 * onCreate reads the saved premium and consent flags, may place an adaptive banner, then connects
 * the billing client and queries the monthly subscription. That query stores the product details
 * and offer token and puts the price on the button. Tapping the button launches the billing flow
 * with those stored values, and results come back through onPurchasesUpdated into handlePurchase,
 * which writes the premium flags and closes the screen. Back and toolbar-up either load an
 * interstitial, whose callbacks end by opening MainActivity, or open MainActivity directly.
 */
package wyp.photoeditor.collagemaker.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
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

public class PremiumActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    public FirebaseAnalytics firebaseAnalytics;
    public RemoteConfig remoteConfig;
    public InterstitialAdHandle interstitialAd;
    public FrameLayout adContainerView;
    public BannerView adView;
    public BillingClient billingClient;
    public String action;
    /**
     * Set in onCreate from the "premiumstatus" preference, with "free" as the default; banners and
     * interstitials are offered only while it equals "free", ignoring case.
     */
    public String premiumStatus = "";
    public Button removeAdButton;
    /**
     * selectedProductDetails and offerToken are filled only by the product-details callback in
     * onCreate; until that runs they hold null and an empty string, and the purchase button passes
     * them as they are.
     */
    public ProductDetails selectedProductDetails = null;
    public String offerToken = "";
    public ProductDetails productDetails = null;
    public List<String> productIds = new ArrayList<>();
    public String formattedPrice = "";
    /**
     * An empty value (nothing saved) or "non_personalized" makes loadInterstitialAd request
     * non-personalized ads.
     */
    public String consentStatus = "";

    /**
     * These static forwarders let the anonymous and nested callbacks below reach this activity's
     * members.
     */
    public static void startBannerAd(PremiumActivity activity, String adUnitId) {
        activity.loadBannerAd(adUnitId);
    }

    public static RemoteConfig getRemoteConfig(PremiumActivity activity) {
        return activity.remoteConfig;
    }

    public static void startInterstitialAd(PremiumActivity activity, String goesto) {
        activity.loadInterstitialAd(goesto);
    }

    public static void startMainActivity(PremiumActivity activity, String goesto) {
        activity.openMainActivity(goesto);
    }

    public static BillingClient getBillingClient(PremiumActivity activity) {
        return activity.billingClient;
    }

    public static FirebaseAnalytics getAnalytics(PremiumActivity activity) {
        return activity.firebaseAnalytics;
    }

    /**
     * Click handler for the purchase button, which needs the details captured by the product
     * query. Any exception while building or launching the flow shows the same no-internet toast.
     * When the launch reports an owned item, the premium status is written at once and the screen
     * closes without waiting for onPurchasesUpdated.
     */
    public void Removeadsbtn_submit(View view) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("goesto", "removeadspurchases");
        } catch (Exception e) {
        }
        try {
            // Checking first means an offline tap only shows a short toast and no billing flow is
            // started.
            if (!isNetworkConnected()) {
                Toast.makeText(this, getResources().getString(R.string.strnointernet), 0).show();
                return;
            }
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(this.selectedProductDetails).setOfferToken(this.offerToken).build())).build();
            // 7: the subscription is already owned
            if (this.billingClient.launchBillingFlow(this, flowParams).getResponseCode() == 7) {
                Toast.makeText(this, getString(R.string.enjoy_freeads), 1).show();
                getSharedPreferences("wyp.photoeditor.collagemaker", 0).edit().putString("premiumstatus", "success").apply();
                finish();
            }
        } catch (Exception e2) {
            Toast.makeText(this, getResources().getString(R.string.strnointernet), 0).show();
        }
    }

    /**
     * Returns false when there is no active network; otherwise it returns whatever that network
     * reports for isConnected.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getBaseContext().getSystemService("connectivity");
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Called through a posted runnable from onCreate. It builds a fresh banner sized by getAdSize,
     * puts it in the container and requests an ad. The listener is attached after loadAd, and a
     * successful load logs an "AdsRemove" analytics event.
     */
    public final void loadBannerAd(String adUnitId) {
        this.adView = new BannerView(this);
        this.adView.setAdUnitId(adUnitId);
        // Clearing first keeps a single banner in the container if this runs more than once.
        this.adContainerView.removeAllViews();
        this.adContainerView.addView(this.adView);
        BannerSize adSize = getAdSize();
        this.adView.setAdSize(adSize);
        AdRequestParams adRequest = new AdRequestParams.Builder().build();
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new BannerAdListener() {
            @Override
            public void onLoaded() {
                super.onLoaded();
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("BannerAd", "Show");
                    PremiumActivity.this.firebaseAnalytics.logEvent("AdsRemove", bundle);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Shows a non-cancelable progress dialog while the interstitial loads; AdLoadCallback then
     * dismisses it and continues to MainActivity on every outcome.
     */
    public final void loadInterstitialAd(String goesto) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            AdRequestParams.Builder builder;
            // Ads are personalized only when a consent value is saved and it is not
            // "non_personalized". The "npa" extra handles every other case.
            if (!this.consentStatus.equalsIgnoreCase("non_personalized") && !TextUtils.isEmpty(this.consentStatus)) {
                builder = new AdRequestParams.Builder();
            } else {
                // Request non-personalized ads
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                builder = new AdRequestParams.Builder().addNetworkExtras(AdMobAdapter.class, extras);
            }
            AdRequestParams adRequest = builder.build();
            // The unit id comes from the remote config key "interstitialadid".
            InterstitialAdHandle.load(this, this.remoteConfig.getString("interstitialadid"), adRequest, new AdLoadCallback(this, progressDialog, goesto));
        } catch (Exception e) {
            // If building the request or starting the load throws, the dialog is dismissed here
            // and navigation happens immediately, so the spinner is not left showing.
            progressDialog.dismiss();
            openMainActivity(goesto);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
        // Code 0 (OK) with a list hands every purchase to handlePurchase. Code 1 (user canceled)
        // falls through silently. Code 7 is treated like success when a list arrives, and all
        // other codes are only logged.
        if (billingResult.getResponseCode() == 0 && purchaseList != null) {
            for (Purchase purchase : purchaseList) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() != 1) {
            // 7: the item is already owned
            if (billingResult.getResponseCode() == 7) {
                if (purchaseList != null) {
                    for (Purchase it : purchaseList) {
                        handlePurchase(it);
                    }
                }
            } else {
                Log.d("Purchase", "Other code" + billingResult.getResponseCode());
            }
        }
    }

    /**
     * Acts only on purchase state 1 (purchased), so pending purchases are ignored. Only the first
     * product id of the purchase is checked. Both paths set "PAcStatus" to "premium". Only the
     * monthly product also sets "premiumstatus" to "success", shows a toast and closes the screen.
     */
    public final void handlePurchase(final Purchase purchase) {
        if (purchase.getPurchaseState() == 1) {
            if (!purchase.isAcknowledged()) {
                // A purchase that is not yet acknowledged is consumed first, and the flags are
                // written only in the response callback.
                ConsumeParams acknowledgeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                this.billingClient.consumeAsync(acknowledgeParams, new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult it, String purchaseToken) {
                        // Nothing is written when the consume response code is nonzero.
                        if (it.getResponseCode() == 0) {
                            SharedPreferences.Editor edit = PremiumActivity.this.getSharedPreferences("wyp.photoeditor.collagemaker", 0).edit();
                            edit.putString("PAcStatus", "premium");
                            edit.apply();
                            String str = purchase.getProducts().get(0);
                            if (str.equals("photocollagemaker_monthly")) {
                                Toast.makeText(PremiumActivity.this.getApplicationContext(), PremiumActivity.this.getApplicationContext().getString(R.string.enjoy_freeads), 1).show();
                                PremiumActivity.this.getSharedPreferences("wyp.photoeditor.collagemaker", 0).edit().putString("premiumstatus", "success").apply();
                                PremiumActivity.this.finish();
                            }
                        }
                    }
                });
                // Returning here stops the direct-write path below from running before consumption
                // finishes.
                return;
            }
            SharedPreferences.Editor editor = getSharedPreferences("wyp.photoeditor.collagemaker", 0).edit();
            editor.putString("PAcStatus", "premium");
            editor.apply();
            if ("photocollagemaker_monthly".equals(purchase.getProducts().get(0))) {
                Toast.makeText(this, getString(R.string.enjoy_freeads), 1).show();
                getSharedPreferences("wyp.photoeditor.collagemaker", 0).edit().putString("premiumstatus", "success").apply();
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An interstitial is shown only when the device is online, the user is still free and the
        // remote flag "intadon_backclick_premium" is "on"; otherwise it goes straight to
        // MainActivity. super is not called, so back always leaves through openMainActivity,
        // directly or after the ad.
        if (NetworkUtils.isNetworkAvailable(this) && this.premiumStatus.equalsIgnoreCase("free") && this.remoteConfig.getString("intadon_backclick_premium").equalsIgnoreCase("on")) {
            loadInterstitialAd("home");
        } else {
            openMainActivity("home");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        this.removeAdButton = findViewById(R.id.removeadbtn);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.remoteConfig = RemoteConfig.getInstance();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "AdsRemove");
            this.firebaseAnalytics.logEvent("screen_view", bundle);
        } catch (Exception e) {
        }
        SharedPreferences pref = getSharedPreferences("wyp.photoeditor.collagemaker", 0);
        this.premiumStatus = pref.getString("premiumstatus", "free");
        this.consentStatus = pref.getString("consentstatus", "");
        // Both selection flags are reset to "no" every time this screen opens.
        pref.edit().putString("premiumlayout_selected", "no").apply();
        pref.edit().putString("premiumbck_selected", "no").apply();
        // Same conditions as the back rule, but gated by the remote key "banner_premium".
        if (NetworkUtils.isNetworkAvailable(this) && this.premiumStatus.equalsIgnoreCase("free") && this.remoteConfig.getString("banner_premium").equalsIgnoreCase("on")) {
            try {
                this.adContainerView = findViewById(R.id.ad_view_container);
                // Posting to the container's queue defers the banner load until after onCreate
                // returns.
                this.adContainerView.post(new Runnable() {
                    @Override
                    public void run() {
                        PremiumActivity.startBannerAd(PremiumActivity.this, PremiumActivity.this.getResources().getString(R.string.banner_ad_id));
                    }
                });
            } catch (Exception e) {
            }
        }
        this.action = getIntent().getAction();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // The up arrow follows the same rule as onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isNetworkAvailable(PremiumActivity.this) && PremiumActivity.this.premiumStatus.equalsIgnoreCase("free") && PremiumActivity.getRemoteConfig(PremiumActivity.this).getString("intadon_backclick_premium").equalsIgnoreCase("on")) {
                    PremiumActivity.startInterstitialAd(PremiumActivity.this, "home");
                } else {
                    PremiumActivity.startMainActivity(PremiumActivity.this, "home");
                }
            }
        });
        this.productIds.add("android.test.purchased");
        // Billing is set up only when online; otherwise only a toast is shown and billingClient
        // stays null.
        if (isNetworkConnected()) {
            // The activity itself is the PurchasesUpdatedListener, so purchase results arrive in
            // onPurchasesUpdated.
            this.billingClient = BillingClient.newBuilder(getApplicationContext()).setListener(this).enablePendingPurchases().build();
            this.billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Only when setup returns 0 is the single monthly product, of type "subs",
                    // queried.
                    if (billingResult.getResponseCode() == 0) {
                        ImmutableList<QueryProductDetailsParams.Product> products = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId("photocollagemaker_monthly").setProductType("subs").build());
                        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(products).build();
                        PremiumActivity.getBillingClient(PremiumActivity.this).queryProductDetailsAsync(queryParams, new ProductDetailsResponseListener() {
                            @Override
                            public void onProductDetailsResponse(BillingResult billingResult2, List<ProductDetails> skuDetailsList) {
                                Log.i("skunames", skuDetailsList.isEmpty() + "Sam");
                                // For each returned product, the price comes from the first
                                // offer's first pricing phase and the token from the first offer.
                                // Only the monthly id updates the fields and the button. Example:
                                // a result holding just the monthly product sets offerToken and
                                // selectedProductDetails from it, and the button shows that
                                // formatted price.
                                if (billingResult2.getResponseCode() == 0 && !skuDetailsList.isEmpty()) {
                                    for (ProductDetails details : skuDetailsList) {
                                        // productDetails ends up holding the last entry in the
                                        // list, whatever its id.
                                        PremiumActivity.this.productDetails = details;
                                        String productId = details.getProductId();
                                        String price = PremiumActivity.this.productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                        Objects.requireNonNull(price);
                                        Log.i("skunames", productId + "--" + price + "Sam" + PremiumActivity.this.productDetails.getName());
                                        String priceDetails = PremiumActivity.this.productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
                                        if ("photocollagemaker_monthly".equals(productId)) {
                                            Log.i("skunames", productId + "--" + price + "Sam" + PremiumActivity.this.productDetails.getName() + "--" + PremiumActivity.this.offerToken);
                                            PremiumActivity activity = PremiumActivity.this;
                                            activity.offerToken = priceDetails;
                                            activity.selectedProductDetails = details;
                                            activity.formattedPrice = price;
                                            activity.removeAdButton.setText(price);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            });
            return;
        }
        Toast.makeText(this, getResources().getString(R.string.strnointernet), 0).show();
    }

    /**
     * Converts the screen width from pixels to density-independent units for an adaptive banner.
     * Example: 1080 px at density 2.75 gives 392.7, which the cast truncates to 392.
     */
    public final BannerSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        return BannerSize.forWidth(this, (int) (outMetrics.widthPixels / density));
    }

    /**
     * Finishes this screen and starts MainActivity. The NO_ANIMATION flag and both
     * overridePendingTransition(0, 0) calls suppress transition animation around the finish and
     * the start.
     */
    public final void openMainActivity(String goesto) {
        Intent intr = new Intent(this, MainActivity.class);
        overridePendingTransition(0, 0);
        intr.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intr);
    }

    /**
     * Carries the dialog and destination for one interstitial load, so every outcome can dismiss
     * the dialog and continue to MainActivity.
     */
    public static class AdLoadCallback extends InterstitialLoadListener {
        public final ProgressDialog progressDialog;
        public final String goesto;
        public final PremiumActivity activity;

        public AdLoadCallback(PremiumActivity premiumActivity, ProgressDialog progressDialog, String goesto) {
            this.activity = premiumActivity;
            this.progressDialog = progressDialog;
            this.goesto = goesto;
        }

        @Override
        public void onLoadFailed(AdLoadFailure loadAdError) {
            // On a load failure the handle is cleared and navigation proceeds without an ad.
            this.activity.interstitialAd = null;
            this.progressDialog.dismiss();
            PremiumActivity.startMainActivity(this.activity, this.goesto);
        }

        @Override
        public void onLoaded(InterstitialAdHandle ad) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("Adtype", "Main");
                PremiumActivity.getAnalytics(this.activity).logEvent("main", bundle);
            } catch (Exception e) {
            }
            // The dialog is dismissed after show is requested. The content callback attached
            // afterwards handles closing the ad and a failed show.
            this.activity.interstitialAd = ad;
            ad.show(this.activity);
            this.progressDialog.dismiss();
            this.activity.interstitialAd.setContentCallback(new ContentCallback(this));
        }

        /**
         * Reaches the activity, dialog and destination through the load callback. Dismissal and
         * show failure both clear the handle, dismiss the dialog again and open MainActivity.
         */
        public static class ContentCallback extends FullscreenContentListener {
            public final AdLoadCallback loadCallback;

            public ContentCallback(AdLoadCallback loadCallback) {
                this.loadCallback = loadCallback;
            }

            @Override
            public void onDismissed() {
                this.loadCallback.activity.interstitialAd = null;
                this.loadCallback.progressDialog.dismiss();
                PremiumActivity.startMainActivity(this.loadCallback.activity, this.loadCallback.goesto);
            }

            @Override
            public void onShowFailed(AdFailure adError) {
                this.loadCallback.activity.interstitialAd = null;
                this.loadCallback.progressDialog.dismiss();
                PremiumActivity.startMainActivity(this.loadCallback.activity, this.loadCallback.goesto);
            }

            @Override
            public void onShown() {
                // Showing the ad only logs; navigation waits for onDismissed.
                Log.d("TAG", "The ad was shown.");
            }
        }
    }
}
