/*
 * Receives the result of the interstitial load started by
 * FullscreenimageActivity.showInterstitialAd. On success it logs an analytics event, stores and
 * shows the ad, dismisses the progress dialog, and attaches InterstitialShowCallback to handle the
 * ad's close. On failure it clears the stored ad, dismisses the dialog and leaves the screen at
 * once.
 */
package wyp.photoeditor.collagemaker.share;

import android.app.ProgressDialog;
import android.os.Bundle;

import unnamed.InterstitialAdHandle;
import unnamed.InterstitialLoadListener;
import unnamed.AdLoadFailure;

public class InterstitialLoadCallback extends InterstitialLoadListener {
    /**
     * The screen, dialog and destination are also read by InterstitialShowCallback to finish the
     * same flow.
     */
    public final FullscreenimageActivity owner;
    public final ProgressDialog dialog;
    public final String destination;

    public InterstitialLoadCallback(FullscreenimageActivity fullscreenimageActivity, ProgressDialog progressDialog, String destination) {
        this.owner = fullscreenimageActivity;
        this.dialog = progressDialog;
        this.destination = destination;
    }

    @Override
    public void onLoadFailed(AdLoadFailure failure) {
        this.owner.interstitialAd = null;
        this.dialog.dismiss();
        FullscreenimageActivity.exitAfterAd(this.owner, this.destination);
    }

    @Override
    public void onLoaded(InterstitialAdHandle loadedAd) {
        // A logging failure is swallowed so the ad is still shown.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Adtype", "Main");
            FullscreenimageActivity.getAnalytics(this.owner).logEvent("main", bundle);
        } catch (Exception unused) {
        }
        this.owner.interstitialAd = loadedAd;
        this.owner.interstitialAd.show(this.owner);
        this.dialog.dismiss();
        this.owner.interstitialAd.setContentCallback(new InterstitialShowCallback(this));
    }
}
