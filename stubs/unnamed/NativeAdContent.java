// Stand-in for the Google Mobile Ads native ad (NativeAd): a plain ad whose optional assets (body,
// call to action, icon, price, store, star rating, advertiser) are all empty, so the screens hide
// their views for them. No network.
package unnamed;

import android.graphics.drawable.Drawable;

public class NativeAdContent {
    private final MediaContentSource mediaContent = new MediaContentProvider(() -> null, null);

    NativeAdContent() {
    }

    // The headline is the one asset every native ad has.
    public String getHeadline() {
        // The headline is fixed here, whereas the Mobile Ads SDK's NativeAd gives the headline
        // that came with the loaded ad.
        return "Ad";
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public MediaContentSource getMediaContent() {
        return mediaContent;
    }

    // Nothing is held that needs releasing.
    public void destroy() {
    }

    // An image asset; never present here, since the icon is empty.
    public interface Image {
        Drawable getDrawable();
    }

    // One method, so callers may pass a lambda.
    public interface LoadListener {
        void onLoaded(NativeAdContent ad);
    }
}
