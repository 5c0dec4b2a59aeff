/*
 * Application entry point: it stores the application context in a static field and, from Android
 * N, makes StrictMode detect file URI exposure. Only when the stored premium status is free or
 * pstatus does it initialize the Mobile Ads SDK and create the app-open ad manager.
 */
package wyp.photoeditor.collagemaker;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class MyApplication extends Application {
    public static Context appContext;

    /**
     * Completion callback for MobileAds.initialize; it ignores the status.
     */
    public static void onInitializationComplete(InitializationStatus initializationStatus) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            builder.detectFileUriExposure();
            StrictMode.setVmPolicy(builder.build());
        }
        SharedPreferences sharedPreferences = getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
        String premiumStatus = sharedPreferences.getString("premiumstatus", "free");
        if (premiumStatus.equalsIgnoreCase("free") || premiumStatus.equalsIgnoreCase("pstatus")) {

            MobileAds.initialize(
                    this,
                    initializationStatus -> onInitializationComplete(initializationStatus));
            // The instance is not kept here: its constructor registers it with the application and
            // the process lifecycle, and those registrations hold it.
            new NewAppOpenManager(this);
        }
    }
}
