// Stand-in for the Google Mobile Ads SDK's handler of a message from an ad page (not served). The
// target is the web view the message came from; params holds the message's parameters.
package unnamed;

import java.util.Map;

public interface MessageHandler {
    void onSignalsRequested(Object target, Map params);
}
