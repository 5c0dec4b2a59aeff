package unnamed;

/** Stands in for the Google Mobile Ads SDK's internal media content of a native ad (not served). */
public interface AdMediaContent {
}
