/*
 * Answers a signals request by sending "nativeAdViewSignalsReady" to the target AdWebView. The
 * event carries its signals, or an empty JSONObject when the holder or its signals are null, so
 * the event is sent in every case.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class NativeAdSignalsListener implements MessageHandler {

    @Override
    public final void onSignalsRequested(Object target, Map params) {
        final AdWebView adView = (AdWebView) target;
        final SignalsHolder signals = adView.getSignalsHolder();
        final JSONObject signalsObj;
        if (signals != null && ((signalsObj = signals.getSignals()) != null)) {
            adView.sendEvent( "nativeAdViewSignalsReady", signalsObj);
        } else {
            adView.sendEvent( "nativeAdViewSignalsReady", new JSONObject());
        }
    }
}
