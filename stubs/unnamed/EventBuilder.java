// Stand-in for the Google Mobile Ads SDK's builder of a load event (not served).
package unnamed;

public interface EventBuilder {
    void setThrowable(Throwable throwable);

    void setSuccess(boolean success);

    void setError(FtlEvent error);

    void setResponseInfo(BannerAd.ResponseInfo info);

    void setSourceName(String name);

    Event build();

    /** A built load event. */
    interface Event {
    }
}
