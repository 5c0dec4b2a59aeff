// Stand-in for the Google Mobile Ads native ad loader (AdLoader and its Builder): any non-empty ad
// unit id delivers one plain native ad. No network.
package unnamed;

import android.content.Context;

public class AdLoaderHandle {
    private final String adUnitId;
    private final NativeAdContent.LoadListener nativeAdListener;
    private final BannerAdListener adListener;

    private AdLoaderHandle(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    /**
     * A success goes to the native ad listener; a failure to the ad listener, if either was given.
     */
    public void load(AdRequestParams request) {
        AdLoadFailure.answerLoad(adUnitId, () -> {
            if (nativeAdListener != null) {
                nativeAdListener.onLoaded(new NativeAdContent());
            }
        }, failure -> {
            if (adListener != null) {
                adListener.onLoadFailed(failure);
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAdContent.LoadListener nativeAdListener;
        private BannerAdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setNativeAdListener(NativeAdContent.LoadListener listener) {
            nativeAdListener = listener;
            return this;
        }

        // The options have nothing to act on for a plain ad.
        public Builder setNativeOptions(NativeAdSettings settings) {
            return this;
        }

        public Builder setAdListener(BannerAdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoaderHandle build() {
            return new AdLoaderHandle(this);
        }
    }
}
