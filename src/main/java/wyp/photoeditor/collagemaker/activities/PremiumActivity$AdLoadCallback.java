package wyp.photoeditor.collagemaker.activities;

import android.app.ProgressDialog;
import android.os.Bundle;

import unnamed.ai0;
import unnamed.bi0;
import unnamed.gm0;

public class PremiumActivity$AdLoadCallback extends bi0 {
    public final ProgressDialog progressDialog;
    public final String goesto;
    public final PremiumActivity activity;

    public PremiumActivity$AdLoadCallback(PremiumActivity premiumActivity, ProgressDialog progressDialog, String str) {
        this.activity = premiumActivity;
        this.progressDialog = progressDialog;
        this.goesto = str;
    }

    @Override
    public void a(gm0 loadAdError) {
        this.activity.interstitialAd = null;
        this.progressDialog.dismiss();
        PremiumActivity.startMainActivity(this.activity, this.goesto);
    }

    @Override
    public void b(ai0 ad) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Adtype", "Main");
            PremiumActivity.getAnalytics(this.activity).a("main", bundle);
        } catch (Exception e) {
        }
        this.activity.interstitialAd = ad;
        ad.e(this.activity);
        this.progressDialog.dismiss();
        this.activity.interstitialAd.c(new PremiumActivity$AdLoadCallback$ContentCallback(this));
    }
}
