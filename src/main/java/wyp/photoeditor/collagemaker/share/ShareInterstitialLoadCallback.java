/*
 * Receives the result of the interstitial load started by ImageShareActivity.showInterstitialAd.
 * On success it logs an "ImageShare" analytics event, stores and shows the ad, dismisses the
 * dialog, and attaches ShareInterstitialShowCallback to handle the ad's close. On failure it
 * clears the stored ad, dismisses the dialog and calls exitScreen with the destination right away.
 */
package wyp.photoeditor.collagemaker.share;

import android.app.ProgressDialog;
import android.os.Bundle;

import unnamed.InterstitialAdHandle;
import unnamed.InterstitialLoadListener;
import unnamed.AdLoadFailure;

public class ShareInterstitialLoadCallback extends InterstitialLoadListener {
    public final ImageShareActivity owner;
    public final ProgressDialog dialog;
    /**
     * Either "home" or "back"; exitScreen uses it to pick where to go.
     */
    public final String destination;

    public ShareInterstitialLoadCallback(ImageShareActivity owner, ProgressDialog dialog, String destination) {
        this.owner = owner;
        this.dialog = dialog;
        this.destination = destination;
    }

    @Override
    public void onLoadFailed(AdLoadFailure loadAdError) {
        this.owner.interstitialAd = null;
        this.dialog.dismiss();
        ImageShareActivity.exitScreenAfterAd(this.owner, this.destination);
    }

    @Override
    public void onLoaded(InterstitialAdHandle interstitialAd) {
        // A logging failure is swallowed so the ad is still shown.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Adtype", "ImageShare");
            ImageShareActivity.getAnalytics(this.owner).logEvent("ImageShare", bundle);
        } catch (Exception exception) {
        }
        this.owner.interstitialAd = interstitialAd;
        this.owner.interstitialAd.show(this.owner);
        this.dialog.dismiss();
        this.owner.interstitialAd.setContentCallback(new ShareInterstitialShowCallback(this));
    }
}
