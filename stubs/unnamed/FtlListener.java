package unnamed;

/** Stands in for the Google Mobile Ads SDK's listener of ad load errors (not served). */
public interface FtlListener {
    void onFtlEvent(FtlEvent ftlEvent);
}
