package unnamed;

/** Stands in for the Google Mobile Ads SDK's media content of a native ad (not served). */
public interface MediaContentSource {
    AdVideoController getVideoController();

    AdMediaContent getMediaContent();
}
