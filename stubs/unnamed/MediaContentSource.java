// Stand-in for the Google Mobile Ads media content (MediaContent) of a native ad: its video
// controller and the SDK's internal media content. MediaContentProvider implements it. No network.
package unnamed;

public interface MediaContentSource {
    AdVideoController getVideoController();

    AdMediaContent getMediaContent();
}
