package wyp.photoeditor.collagemaker.activities;

import android.util.Log;

import unnamed.AdFailure;
import unnamed.FullscreenContentListener;

public class PremiumActivity$AdLoadCallback$ContentCallback extends FullscreenContentListener {
    public final PremiumActivity$AdLoadCallback loadCallback;

    public PremiumActivity$AdLoadCallback$ContentCallback(PremiumActivity$AdLoadCallback premiumActivity$AdLoadCallback) {
        this.loadCallback = premiumActivity$AdLoadCallback;
    }

    @Override
    public void onDismissed() {
        this.loadCallback.activity.interstitialAd = null;
        this.loadCallback.progressDialog.dismiss();
        PremiumActivity premiumActivity = this.loadCallback.activity;
        String str = this.loadCallback.goesto;
        PremiumActivity.startMainActivity(premiumActivity, str);
    }

    @Override
    public void onShowFailed(AdFailure adError) {
        this.loadCallback.activity.interstitialAd = null;
        this.loadCallback.progressDialog.dismiss();
        PremiumActivity premiumActivity = this.loadCallback.activity;
        String str = this.loadCallback.goesto;
        PremiumActivity.startMainActivity(premiumActivity, str);
    }

    @Override
    public void onShown() {
        Log.d("TAG", "The ad was shown.");
    }
}
