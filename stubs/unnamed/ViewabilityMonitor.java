// Stand-in for the Google Mobile Ads SDK's viewability (active view) monitor (not served). It
// watches one view and tells its listeners on their executors.
package unnamed;

import android.view.View;

import java.util.concurrent.Executor;

public interface ViewabilityMonitor {
    void bindView(View view);

    void addListener(Listener listener, Executor executor);

    /** Anything the monitor reports viewability changes to. */
    interface Listener {
    }
}
