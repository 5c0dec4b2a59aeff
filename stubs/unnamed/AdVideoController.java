// Stand-in for the Google Mobile Ads video controller (VideoController) of a native ad's media.
// The plain native ad here has no video, so there is never a video event to report. No network.
package unnamed;

public class AdVideoController {
    // The ad's remote video controller, set by MediaContentProvider when the ad has one.
    public Delegate delegate;

    AdVideoController() {
    }

    public boolean hasVideoContent() {
        // Always false here; the real controller tells whether the ad has video.
        return false;
    }

    // Accepted and not kept: with no video, none of its events can happen.
    public void setLifecycleCallbacks(LifecycleCallbacks callbacks) {
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    // Empty bodies so that subclasses may call super.
    public abstract static class LifecycleCallbacks {

        public void onVideoEnd() {
        }
    }

    // The SDK's remote video controller of one ad; nothing here calls it.
    public interface Delegate {
    }
}
