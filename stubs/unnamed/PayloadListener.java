// Stand-in for the Google Mobile Ads SDK's listener of ad payloads and callback events (not
// served).
package unnamed;

public interface PayloadListener {
    void onPayload(PayloadEvent payloadEvent);

    void onCallbackEvent(CallbackEvent event);
}
