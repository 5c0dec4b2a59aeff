// Stand-in for the Google Mobile Ads media content (MediaContent) of a native ad: no image and no
// video, only the video controller the callers ask for. No network.
package unnamed;

public class MediaContentSource {
    private final AdVideoController videoController = new AdVideoController();

    MediaContentSource() {
    }

    public AdVideoController getVideoController() {
        return videoController;
    }
}
