// Stand-in for the Google Mobile Ads SDK's callback event (not served): the params it carries.
package unnamed;

import java.util.Map;

public class CallbackEvent {
    public final Map<String, String> data;

    public CallbackEvent(Map<String, String> data) {
        this.data = data;
    }
}
