// Stand-in for the Google Mobile Ads SDK's sink of load events (not served).
package unnamed;

public interface ResponseSink {
    void setError(FtlEvent error);

    void setResponseInfo(BannerAd.ResponseInfo info);

    void setSourceName(String name);

    void add(EventBuilder eventBuilder);

    /** Sends what was added. */
    void flush();
}
