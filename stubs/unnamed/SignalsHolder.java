package unnamed;

import org.json.JSONObject;

/** Stands in for the Google Mobile Ads SDK's holder of a native ad view's signals (not served). */
public interface SignalsHolder {
    /** Null when no signals were collected. */
    JSONObject getSignals();
}
