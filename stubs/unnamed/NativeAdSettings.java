// Stand-in for the Google Mobile Ads native ad options (NativeAdOptions). The plain native ad has
// no video, so the settings have nothing to act on and are not kept. No network.
package unnamed;

public class NativeAdSettings {

    private NativeAdSettings() {
    }

    public static class Builder {

        public Builder setVideoSettings(VideoSettings videoSettings) {
            return this;
        }

        public NativeAdSettings build() {
            return new NativeAdSettings();
        }
    }
}
