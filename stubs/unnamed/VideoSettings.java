// Stand-in for the Google Mobile Ads video options (VideoOptions). The plain native ad has no
// video, so the settings have nothing to act on and are not kept. No network.
package unnamed;

public class VideoSettings {

    private VideoSettings() {
    }

    public static class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoSettings build() {
            return new VideoSettings();
        }
    }
}
