// Stand-in for the Google Mobile Ads SDK's internal media content of a native ad (not served).
package unnamed;

public interface AdMediaContent {
}
