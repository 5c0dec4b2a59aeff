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

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.Purchase;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.a41;
import unnamed.ai0;
import unnamed.g4;
import unnamed.g51;
import unnamed.k1;
import unnamed.l2;
import unnamed.r2;
import unnamed.rb0;
import unnamed.s2;
import unnamed.t2;
import unnamed.vd;
import unnamed.xd;
import unnamed.y60;
import unnamed.yd;
import unnamed.yo;
import unnamed.z31;
import unnamed.z41;
import unnamed.zd;
import unnamed.zo;

import wyp.photoeditor.collagemaker.R;

public class PremiumActivity extends g4 implements z41 {
    public FirebaseAnalytics firebaseAnalytics;
    public y60 remoteConfig;
    public ai0 interstitialAd;
    public FrameLayout adContainerView;
    public t2 adView;
    public vd billingClient;
    public String action;
    public String premiumStatus = "";
    public Button removeAdButton;
    public z31 selectedProductDetails = null;
    public String offerToken = "";
    public z31 productDetails = null;
    public List<String> productIds = new ArrayList<>();
    public String formattedPrice = "";
    public String consentStatus = "";

    public static void startBannerAd(PremiumActivity activity, String adUnitId) {
        activity.loadBannerAd(adUnitId);
    }

    public static y60 getRemoteConfig(PremiumActivity activity) {
        return activity.remoteConfig;
    }

    public static void startInterstitialAd(PremiumActivity activity, String goesto) {
        activity.loadInterstitialAd(goesto);
    }

    public static void startMainActivity(PremiumActivity activity, String goesto) {
        activity.openMainActivity(goesto);
    }

    public static vd getBillingClient(PremiumActivity activity) {
        return activity.billingClient;
    }

    public static FirebaseAnalytics getAnalytics(PremiumActivity activity) {
        return activity.firebaseAnalytics;
    }

    public void Removeadsbtn_submit(View view) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("goesto", "removeadspurchases");
        } catch (Exception e) {
        }
        try {
            if (!isNetworkConnected()) {
                Toast.makeText(this, getResources().getString(R.string.strnointernet), 0).show();
                return;
            }
            yd flowParams = yd.a().b(com.google.common.collect.b.E(yd.b.a().c(this.selectedProductDetails).b(this.offerToken).a())).a();
            // 7: the subscription is already owned
            if (this.billingClient.b(this, flowParams).a() == 7) {
                Toast.makeText(this, getString(R.string.enjoy_freeads), 1).show();
                getSharedPreferences("wyp.photoeditor.collagemaker", 0).edit().putString("premiumstatus", "success").apply();
                finish();
            }
        } catch (Exception e2) {
            Toast.makeText(this, getResources().getString(R.string.strnointernet), 0).show();
        }
    }

    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getBaseContext().getSystemService("connectivity");
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public final void loadBannerAd(String adUnitId) {
        this.adView = new t2(this);
        this.adView.setAdUnitId(adUnitId);
        this.adContainerView.removeAllViews();
        this.adContainerView.addView(this.adView);
        s2 adSize = getAdSize();
        this.adView.setAdSize(adSize);
        r2 adRequest = new r2.a().c();
        this.adView.b(adRequest);
        this.adView.setAdListener(new l2() {
            @Override
            public void h() {
                super.h();
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("BannerAd", "Show");
                    PremiumActivity.this.firebaseAnalytics.a("AdsRemove", bundle);
                } catch (Exception e2) {
                }
            }
        });
    }

    public final void loadInterstitialAd(String goesto) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            r2.a builder;
            if (!this.consentStatus.equalsIgnoreCase("non_personalized") && !TextUtils.isEmpty(this.consentStatus)) {
                builder = new r2.a();
            } else {
                // Request non-personalized ads
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                builder = new r2.a().b(AdMobAdapter.class, extras);
            }
            r2 adRequest = builder.c();
            ai0.b(this, this.remoteConfig.j("interstitialadid"), adRequest, new PremiumActivity$AdLoadCallback(this, progressDialog, goesto));
        } catch (Exception e) {
            progressDialog.dismiss();
            openMainActivity(goesto);
        }
    }

    @Override
    public void g(zd billingResult, List<Purchase> purchaseList) {
        if (billingResult.a() == 0 && purchaseList != null) {
            for (Purchase purchase : purchaseList) {
                handlePurchase(purchase);
            }
        } else if (billingResult.a() != 1) {
            // 7: the item is already owned
            if (billingResult.a() == 7) {
                if (purchaseList != null) {
                    for (Purchase it : purchaseList) {
                        handlePurchase(it);
                    }
                }
            } else {
                Log.d("Purchase", "Other code" + billingResult.a());
            }
        }
    }

    public final void handlePurchase(final Purchase purchase) {
        if (purchase.c() == 1) {
            if (!purchase.f()) {
                yo acknowledgeParams = yo.b().b(purchase.d()).a();
                this.billingClient.a(acknowledgeParams, new zo() {
                    @Override
                    public void a(zd it, String purchaseToken) {
                        if (it.a() == 0) {
                            SharedPreferences.Editor edit = PremiumActivity.this.getSharedPreferences("wyp.photoeditor.collagemaker", 0).edit();
                            edit.putString("PAcStatus", "premium");
                            edit.apply();
                            String str = purchase.b().get(0);
                            if (str.equals("photocollagemaker_monthly")) {
                                Toast.makeText(PremiumActivity.this.getApplicationContext(), PremiumActivity.this.getApplicationContext().getString(R.string.enjoy_freeads), 1).show();
                                PremiumActivity.this.getSharedPreferences("wyp.photoeditor.collagemaker", 0).edit().putString("premiumstatus", "success").apply();
                                PremiumActivity.this.finish();
                            }
                        }
                    }
                });
                return;
            }
            SharedPreferences.Editor editor = getSharedPreferences("wyp.photoeditor.collagemaker", 0).edit();
            editor.putString("PAcStatus", "premium");
            editor.apply();
            if ("photocollagemaker_monthly".equals(purchase.b().get(0))) {
                Toast.makeText(this, getString(R.string.enjoy_freeads), 1).show();
                getSharedPreferences("wyp.photoeditor.collagemaker", 0).edit().putString("premiumstatus", "success").apply();
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (rb0.a(this) && this.premiumStatus.equalsIgnoreCase("free") && this.remoteConfig.j("intadon_backclick_premium").equalsIgnoreCase("on")) {
            loadInterstitialAd("home");
        } else {
            openMainActivity("home");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        this.removeAdButton = (Button) findViewById(R.id.removeadbtn);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.remoteConfig = y60.h();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "AdsRemove");
            this.firebaseAnalytics.a("screen_view", bundle);
        } catch (Exception e) {
        }
        SharedPreferences pref = getSharedPreferences("wyp.photoeditor.collagemaker", 0);
        this.premiumStatus = pref.getString("premiumstatus", "free");
        this.consentStatus = pref.getString("consentstatus", "");
        pref.edit().putString("premiumlayout_selected", "no").apply();
        pref.edit().putString("premiumbck_selected", "no").apply();
        if (rb0.a(this) && this.premiumStatus.equalsIgnoreCase("free") && this.remoteConfig.j("banner_premium").equalsIgnoreCase("on")) {
            try {
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.ad_view_container);
                this.adContainerView = frameLayout;
                frameLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        PremiumActivity premiumActivity = PremiumActivity.this;
                        String string = premiumActivity.getResources().getString(R.string.banner_ad_id);
                        PremiumActivity.startBannerAd(premiumActivity, string);
                    }
                });
            } catch (Exception e2) {
            }
        }
        this.action = getIntent().getAction();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        U(toolbar);
        k1 actionBar = L();
        Objects.requireNonNull(actionBar);
        actionBar.r(true);
        k1 actionBar2 = L();
        Objects.requireNonNull(actionBar2);
        actionBar2.s(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                if (rb0.a(PremiumActivity.this) && PremiumActivity.this.premiumStatus.equalsIgnoreCase("free") && PremiumActivity.getRemoteConfig(PremiumActivity.this).j("intadon_backclick_premium").equalsIgnoreCase("on")) {
                    PremiumActivity.startInterstitialAd(PremiumActivity.this, "home");
                } else {
                    PremiumActivity.startMainActivity(PremiumActivity.this, "home");
                }
            }
        });
        this.productIds.add("android.test.purchased");
        if (isNetworkConnected()) {
            this.billingClient = vd.c(getApplicationContext()).c(this).b().a();
            this.billingClient.e(new xd() {
                @Override
                public void a() {
                }

                @Override
                public void b(zd billingResult) {
                    if (billingResult.a() == 0) {
                        com.google.common.collect.b products = com.google.common.collect.b.E(g51.b.a().b("photocollagemaker_monthly").c("subs").a());
                        g51 queryParams = g51.a().b(products).a();
                        PremiumActivity.getBillingClient(PremiumActivity.this).d(queryParams, new a41() {
                            @Override
                            public void a(zd billingResult2, List<z31> skuDetailsList) {
                                Log.i("skunames", skuDetailsList.isEmpty() + "Sam");
                                if (billingResult2.a() == 0 && !skuDetailsList.isEmpty()) {
                                    for (z31 details : skuDetailsList) {
                                        PremiumActivity.this.productDetails = details;
                                        String productId = details.c();
                                        String price = PremiumActivity.this.productDetails.e().get(0).b().a().get(0).a();
                                        Objects.requireNonNull(price);
                                        Log.i("skunames", productId + "--" + price + "Sam" + PremiumActivity.this.productDetails.a());
                                        String priceDetails = PremiumActivity.this.productDetails.e().get(0).a();
                                        if ("photocollagemaker_monthly".equals(productId)) {
                                            Log.i("skunames", productId + "--" + price + "Sam" + PremiumActivity.this.productDetails.a() + "--" + PremiumActivity.this.offerToken);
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

    public final s2 getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        return s2.a(this, (int) (outMetrics.widthPixels / density));
    }

    public final void openMainActivity(String goesto) {
        Intent intr = new Intent(this, MainActivity.class);
        overridePendingTransition(0, 0);
        intr.addFlags(65536);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intr);
    }
}
