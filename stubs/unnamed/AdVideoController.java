package unnamed;

/**
 * Stands in for the Google Mobile Ads SDK's video controller (not served). It controls the video
 * through the delegate set on it; there is no video here, so it only keeps the delegate.
 */
public class AdVideoController {
    public Delegate delegate;

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** The ad's remote video controller. */
    public interface Delegate {
    }
}
