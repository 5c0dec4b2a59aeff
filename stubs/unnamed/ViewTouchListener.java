// Stand-in for the Google Mobile Ads SDK's listener that passes touch state to an ad web view (not
// served).
package unnamed;

public class ViewTouchListener implements ViewabilityMonitor.Listener {
    public final AdWebView adWebView;

    public ViewTouchListener(AdWebView adWebView) {
        this.adWebView = adWebView;
    }
}
