// Stand-in for the Google Mobile Ads SDK's holder of a native ad view's signals (not served).
package unnamed;

import org.json.JSONObject;

public interface SignalsHolder {
    /** Null when no signals were collected. */
    JSONObject getSignals();
}
