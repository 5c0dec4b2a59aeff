// Stand-in for the Google Mobile Ads banner (AdView): a small grey box with the word "Ad" that
// reports loaded for any non-empty ad unit id. No network.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerView extends FrameLayout {
    private String adUnitId;
    private BannerAdListener adListener;

    public BannerView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.DKGRAY);
        addView(label, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // The size becomes the minimum size, so the box takes the banner's place in the layout.
    public void setAdSize(BannerSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.widthDp * density));
        setMinimumHeight((int) (BannerSize.HEIGHT_DP * density));
    }

    public void setAdListener(BannerAdListener listener) {
        adListener = listener;
    }

    /**
     * The listener is read when the answer runs, because the callers set it after calling loadAd.
     */
    public void loadAd(AdRequestParams request) {
        // A missing ad unit id gives onLoadFailed here, while the real AdView throws
        // IllegalStateException from loadAd unless both size and id are set.
        AdLoadFailure.answerLoad(adUnitId, () -> {
            if (adListener != null) {
                adListener.onLoaded();
            }
        }, failure -> {
            if (adListener != null) {
                adListener.onLoadFailed(failure);
            }
        });
    }
}
