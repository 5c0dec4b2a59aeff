package wyp.photoeditor.collagemaker.activities;

import android.app.ProgressDialog;
import android.os.Bundle;

import unnamed.AdLoadFailure;
import unnamed.InterstitialAdHandle;
import unnamed.InterstitialLoadListener;

public class PremiumActivity$AdLoadCallback extends InterstitialLoadListener {
    public final ProgressDialog progressDialog;
    public final String goesto;
    public final PremiumActivity activity;

    public PremiumActivity$AdLoadCallback(PremiumActivity premiumActivity, ProgressDialog progressDialog, String str) {
        this.activity = premiumActivity;
        this.progressDialog = progressDialog;
        this.goesto = str;
    }

    @Override
    public void onLoadFailed(AdLoadFailure loadAdError) {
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
        this.activity.interstitialAd = ad;
        ad.show(this.activity);
        this.progressDialog.dismiss();
        this.activity.interstitialAd.setContentCallback(new PremiumActivity$AdLoadCallback$ContentCallback(this));
    }
}
