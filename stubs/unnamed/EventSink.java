// Stand-in for the Google Mobile Ads SDK's collector of reporting params (not served): payloads and
// callback data are copied into its params map.
package unnamed;

import java.util.Map;

public interface EventSink {
    void applyPayload(PayloadEvent payloadEvent);

    void applyCallback(Map<String, String> data);

    /** The live map, not a copy: keys put into it stay for later reports. */
    Map<String, String> getParams();
}
