// Stand-in for the Google Mobile Ads SDK's task that passes on a banner load failure while banner
// observers are on (not served). Here it writes the failure to the log.
package unnamed;

public class FailureReportTask implements Runnable {
    public final BannerAdLoaderListener loaderListener;
    public final FtlEvent error;

    public FailureReportTask(BannerAdLoaderListener loaderListener, FtlEvent error) {
        this.loaderListener = loaderListener;
        this.error = error;
    }

    @Override
    public void run() {
        AdLog.warn("Banner ad failed to load: " + error.ftl);
    }
}
