package wyp.photoeditor.collagemaker.activities;

import android.util.Log;

import unnamed.h90;
import unnamed.i2;

public class PremiumActivity$AdLoadCallback$ContentCallback extends h90 {
    public final PremiumActivity$AdLoadCallback loadCallback;

    public PremiumActivity$AdLoadCallback$ContentCallback(PremiumActivity$AdLoadCallback premiumActivity$AdLoadCallback) {
        this.loadCallback = premiumActivity$AdLoadCallback;
    }

    @Override
    public void b() {
        this.loadCallback.activity.interstitialAd = null;
        this.loadCallback.progressDialog.dismiss();
        PremiumActivity premiumActivity = this.loadCallback.activity;
        String str = this.loadCallback.goesto;
        PremiumActivity.startMainActivity(premiumActivity, str);
    }

    @Override
    public void c(i2 adError) {
        this.loadCallback.activity.interstitialAd = null;
        this.loadCallback.progressDialog.dismiss();
        PremiumActivity premiumActivity = this.loadCallback.activity;
        String str = this.loadCallback.goesto;
        PremiumActivity.startMainActivity(premiumActivity, str);
    }

    @Override
    public void e() {
        Log.d("TAG", "The ad was shown.");
    }
}
