// Stand-in for the Google Mobile Ads SDK's listener that passes viewability to an ad web view (not
// served).
package unnamed;

public class ViewVisibilityListener implements ViewabilityMonitor.Listener {
    public final AdWebView adWebView;

    public ViewVisibilityListener(AdWebView adWebView) {
        this.adWebView = adWebView;
    }
}
