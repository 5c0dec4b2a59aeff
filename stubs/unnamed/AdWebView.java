// Stand-in for the Google Mobile Ads SDK's internal ad web view (not served). Only the members that
// ActiveViewUnitTracker, NativeAdSignalsListener and DestroyOnErrorCallback call.
package unnamed;

import android.view.View;

import org.json.JSONObject;

public interface AdWebView {
    /** The view that shows the ad. */
    View getContent();

    /** Runs the handler when the page sends a message to this path, e.g. "/trackActiveViewUnit". */
    void addJavascriptHandler(String path, MessageHandler handler);

    /** Null when the view has no signals. */
    SignalsHolder getSignalsHolder();

    /** Sends an event with its JSON payload to the page. */
    void sendEvent(String name, JSONObject data);

    void destroy();
}
