package wyp.photoeditor.collagemaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.ProgressBar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.ai0;
import unnamed.bi0;
import unnamed.d70;
import unnamed.gm0;
import unnamed.h90;
import unnamed.i2;
import unnamed.r2;
import unnamed.vm1;
import unnamed.xx0;
import unnamed.y60;

import wyp.photoeditor.collagemaker.activities.MainActivity;

/**
 * Splash screen. It runs a five step progress bar, fetches remote config and may load an
 * interstitial, then shows the ad or opens MainActivity.
 */
public class SplashActivity extends Activity {
    public FirebaseAnalytics firebaseAnalytics;
    public y60 remoteConfig;
    public ProgressBar progressBar;
    public Handler handler = new Handler();
    public int progress = 0;
    public ai0 interstitialAd;
    public String consentStatus="", premiumStatus="";

    public class ProgressRunnable implements Runnable {
        public class ProgressUpdateRunnable implements Runnable {
            @SuppressLint("SuspiciousIndentation")
            public void run() {
                SplashActivity.this.progressBar.setProgress(progress);
                // Only the last update reaches 100, about five seconds after start, and that
                // triggers the ad or navigation.
                if(progress >= 100){
                    showInterstitialAd();
                }
            }
        }

        /**
         * Background thread: 5 steps of 20, one per second. Views are updated through the handler
         * on the main thread.
         */
        public void run() {
            while (progress < 100) {
                progress += 20;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.post(new ProgressUpdateRunnable());

            }
        }
    }

    public final void fetchRemoteConfig(){
        // Fetched values are activated only on success. The reads later in onCreate run before
        // this completes, so they see the values activated earlier.
        remoteConfig.g(0)
                .c(SplashActivity.this, new xx0<Void>() {
                    @Override
                    public void a(vm1<Void> task) {
                        if (task.o()) {//task was successful, so activating it
                            remoteConfig.f();
                        }
                    }
                });
    }

    public final void navigateToMainActivity(){
        Intent intent = new Intent(getBaseContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }

    public void loadInterstitialAd(String interstitialSplashAdId){
        r2 adRequest;
        // An empty or "non_personalized" consent adds npa=1, which requests non-personalized ads.
        if (consentStatus.equalsIgnoreCase("non_personalized") || TextUtils.isEmpty(consentStatus)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest=new r2.a()
                    .b(AdMobAdapter.class, extras)
                    .c();
        } else {
            adRequest = new r2.a()
                    .c();
        }
        ai0.b(
                SplashActivity.this,
                interstitialSplashAdId,
                adRequest,
                new bi0() {
                    @Override
                    public void a(gm0 loadAdError) {
                        // Left null, so showInterstitialAd navigates straight on.
                        interstitialAd = null;
                    }

                    @Override
                    public void b(ai0 ad) {
                        interstitialAd = ad;
                        ad.c(new h90() {
                                  @Override
                                  public void b() {
                                      // Dismissal is what moves on to MainActivity once the ad was
                                      // shown.
                                      interstitialAd = null;
                                      navigateToMainActivity();
                                  }

                                  @Override
                                  public void c(i2 adError) {
                                      interstitialAd = null;
                                  }

                                  @Override
                                  public void e() {
                                      Log.d("TAG", "The ad was shown.");
                                  }
                              });
                    }
                });
    }

    public final void showInterstitialAd(){
        // Any exception while showing still navigates, so the splash does not stay open.
        try {
            if (interstitialAd != null) {
                interstitialAd.e(this);
            } else {
                navigateToMainActivity();
            }
        }catch (Exception e){
            navigateToMainActivity();
        }
    }

    public void onCreate(Bundle bundle) {
        // Must come before content is set, so it runs ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        firebaseAnalytics=FirebaseAnalytics.getInstance(SplashActivity.this);
        try {
            Bundle analyticBundle = new Bundle();
            analyticBundle.putString("screen_name", "splash");
            firebaseAnalytics.logEvent("screen_view", analyticBundle);
        }catch (Exception e){}
        remoteConfig = y60.h();
        try {
            d70 configSettings = new d70.b()
                    .d(3600)
                    .c();
            remoteConfig.q(configSettings);
        }catch (Exception e){}
        remoteConfig.r(R.xml.remote_config_details);
        fetchRemoteConfig();

        SharedPreferences sharedPreferences = getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
        premiumStatus = sharedPreferences.getString("premiumstatus", "free");
        consentStatus = sharedPreferences.getString("consentstatus", "");
        // Per-launch selections are reset to defaults on each start.
        sharedPreferences.edit().putInt("selectedpremiumcollage", 0).apply();//Saving a default collage
        sharedPreferences.edit().putString("ratio", "no").apply();
        sharedPreferences.edit().putString("premiumbck_selected", "no").apply();
        sharedPreferences.edit().putString("premiumlayout_selected", "no").apply();
        // Marks the splash as seen. NewAppOpenManager shows its ad only for "notseen".
        sharedPreferences.edit().putString("splashscrstatus","seen").apply();

        // Falls back to "on" if the config read throws. The ad id read below is guarded
        // separately.
        String interstitialStatus = "on";
        try {
            interstitialStatus = remoteConfig.j("intsplashadstatus");
        }catch (Exception e){}
        if (interstitialStatus.equalsIgnoreCase("on")) {
            // Only "free" loads the interstitial. "pstatus" does not.
            if(premiumStatus.equalsIgnoreCase("free")) {
                try {
                    String interstitialSplashAdId = remoteConfig.j("interstitialsplashadid");
                    loadInterstitialAd(interstitialSplashAdId);
                }catch (Exception e){}
            }
        }

        progressBar = findViewById(R.id.progressBar);
        progressBar.setProgress(0);
        // A secondary progress of 100 fills the track behind the main progress.
        progressBar.setSecondaryProgress(100);
        int color = SplashActivity.this.getResources().getColor(R.color.yellow);
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        progressBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // Reset before the worker thread starts counting.
        progress = 0;
        new Thread(new ProgressRunnable()).start();
    }
}
