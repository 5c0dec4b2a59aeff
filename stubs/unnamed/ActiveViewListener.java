// Stand-in for the Google Mobile Ads SDK's active-view listener (not served): it tracks one ad web
// view between start() and stop().
package unnamed;

public interface ActiveViewListener extends ViewabilityMonitor.Listener {
    void attach(AdWebView adWebView);

    void start();

    void stop();
}
