// Stand-in for the Google Mobile Ads SDK's listener of ad load errors (not served).
package unnamed;

public interface FtlListener {
    void onFtlEvent(FtlEvent ftlEvent);
}
