/*
 * Launch screen that sets up remote config, resets per-session preferences, optionally loads a
 * splash interstitial, and runs a five-second progress bar before moving to MainActivity. A
 * background thread raises the shared progress field and posts each value to the main thread
 * through handler, and the update carrying 100 calls showInterstitialAd. If the interstitial has
 * loaded by then it is shown, and its dismissal or failed show navigates; otherwise navigation
 * happens at once. The interstitial loads only when intsplashadstatus is on and the stored premium
 * status is free. Its request is non-personalized unless a consent value other than
 * non_personalized is stored.
 */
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

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import unnamed.AdFailure;
import unnamed.AdLoadFailure;
import unnamed.AdRequestParams;
import unnamed.FullscreenContentListener;
import unnamed.InterstitialAdHandle;
import unnamed.InterstitialLoadListener;
import unnamed.RemoteConfig;
import unnamed.RemoteConfigSettings;

import wyp.photoeditor.collagemaker.activities.MainActivity;

public class SplashActivity extends Activity {
    public FirebaseAnalytics firebaseAnalytics;
    public RemoteConfig remoteConfig;
    public ProgressBar progressBar;
    /**
     * Created during construction on the main thread, so its posts run on the main looper;
     * ProgressRunnable relies on this to update the view.
     */
    public Handler handler = new Handler();
    /**
     * Written only by the worker thread; each ProgressUpdateRunnable copies it there when it is
     * created.
     */
    public int progress = 0;
    /**
     * Null until onLoaded, and again after a failed load, a dismissal or a failed show;
     * showInterstitialAd navigates straight away while it is null.
     */
    public InterstitialAdHandle interstitialAd;
    public String consentStatus="", premiumStatus="";

    public class ProgressRunnable implements Runnable {
        public class ProgressUpdateRunnable implements Runnable {
            // Taken when posted: the worker raises progress again before this runs.
            public final int value = progress;

            @SuppressLint("SuspiciousIndentation")
            public void run() {
                SplashActivity.this.progressBar.setProgress(value);
                // Only the last update reaches 100, about five seconds after start, and that
                // triggers the ad or navigation, unless the user has left the splash with back.
                if(value >= 100 && !isFinishing()){
                    showInterstitialAd();
                }
            }
        }

        /**
         * Background thread: 5 steps of 20, one per second, until the splash finishes. Views are
         * updated through the handler on the main thread.
         */
        public void run() {
            // Progress is raised before the sleep, so each value reaches the bar a second after it
            // is set; an interrupt only cuts that second short and the loop goes on.
            while (progress < 100 && !isFinishing()) {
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
        // The fetch completes asynchronously after onCreate has already read intsplashadstatus and
        // the ad id, so fetched values only reach later readers such as the app-open managers.
        remoteConfig.fetch(0)
                .addOnCompleteListener(SplashActivity.this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {//task was successful, so activating it
                            // Only a successful fetch is activated; on failure the defaults or
                            // earlier activated values stay in effect.
                            remoteConfig.activate();
                        }
                    }
                });
    }

    public final void navigateToMainActivity(){
        Intent intent = new Intent(getBaseContext(), MainActivity.class);
        startActivity(intent);
        // finish() removes the splash from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

    public void loadInterstitialAd(String interstitialSplashAdId){
        AdRequestParams adRequest;
        // An empty consentStatus, the stored default, is treated the same as non_personalized.
        if (consentStatus.equalsIgnoreCase("non_personalized") || TextUtils.isEmpty(consentStatus)) {
            Bundle extras = new Bundle();
            // npa set to "1" is the AdMob network extra that requests non-personalized ads.
            extras.putString("npa", "1");
            adRequest=new AdRequestParams.Builder()
                    .addNetworkExtras(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequestParams.Builder()
                    .build();
        }
        // The load races the five-second bar: if it has not finished by then, showInterstitialAd
        // finds interstitialAd null and moves on without the ad.
        InterstitialAdHandle.load(
                SplashActivity.this,
                interstitialSplashAdId,
                adRequest,
                new InterstitialLoadListener() {
                    @Override
                    public void onLoadFailed(AdLoadFailure loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onLoaded(InterstitialAdHandle ad) {
                        interstitialAd = ad;
                        ad.setContentCallback(new FullscreenContentListener() {
                                  @Override
                                  public void onDismissed() {
                                      // When the ad was shown, this is what moves on to
                                      // MainActivity, since showInterstitialAd does not navigate
                                      // after show().
                                      interstitialAd = null;
                                      navigateToMainActivity();
                                  }

                                  @Override
                                  public void onShowFailed(AdFailure adError) {
                                      interstitialAd = null;
                                      navigateToMainActivity();
                                  }

                                  @Override
                                  public void onShown() {
                                      Log.d("TAG", "The ad was shown.");
                                  }
                              });
                    }
                });
    }

    /**
     * Any exception from show() also falls back to navigation, so the splash does not stay on
     * screen.
     */
    public final void showInterstitialAd(){
        try {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                navigateToMainActivity();
            }
        }catch (Exception e){
            navigateToMainActivity();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        firebaseAnalytics=FirebaseAnalytics.getInstance(SplashActivity.this);
        try {
            Bundle analyticBundle = new Bundle();
            analyticBundle.putString("screen_name", "splash");
            firebaseAnalytics.logEvent("screen_view", analyticBundle);
        }catch (Exception e){}
        remoteConfig = RemoteConfig.getInstance();
        try {
            RemoteConfigSettings configSettings = new RemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build();
            remoteConfig.setConfigSettingsAsync(configSettings);
        }catch (Exception e){}
        // Defaults from the XML resource answer getString until fetched values are activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_details);
        fetchRemoteConfig();

        SharedPreferences sharedPreferences = getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
        premiumStatus = sharedPreferences.getString("premiumstatus", "free");
        consentStatus = sharedPreferences.getString("consentstatus", "");
        // Each launch resets these selections; every apply() commits its own edit asynchronously.
        sharedPreferences.edit().putInt("selectedpremiumcollage", 0).apply();//Saving a default collage
        sharedPreferences.edit().putString("ratio", "no").apply();
        sharedPreferences.edit().putString("premiumbck_selected", "no").apply();
        sharedPreferences.edit().putString("premiumlayout_selected", "no").apply();
        sharedPreferences.edit().putString("splashscrstatus","seen").apply();

        // Starts as "on", so if reading the config throws, the interstitial is still attempted for
        // free users.
        String interstitialStatus = "on";
        try {
            interstitialStatus = remoteConfig.getString("intsplashadstatus");
        }catch (Exception e){}
        if (interstitialStatus.equalsIgnoreCase("on")) {
            if(premiumStatus.equalsIgnoreCase("free")) {
                try {
                    String interstitialSplashAdId = remoteConfig.getString("interstitialsplashadid");
                    loadInterstitialAd(interstitialSplashAdId);
                }catch (Exception e){}
            }
        }

        progressBar = findViewById(R.id.progressBar);
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(100);
        int color = SplashActivity.this.getResources().getColor(R.color.yellow);
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        progressBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        progress = 0;
        // The thread is not stored; it ends when progress reaches 100 or the activity is
        // finishing.
        new Thread(new ProgressRunnable()).start();
    }
}
