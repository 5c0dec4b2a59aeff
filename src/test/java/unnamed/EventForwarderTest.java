/*
 * Checks that EventForwarder reports the sink's collected parameters for each event. The sink
 * keeps one map: a callback event merges its data in without a report, and each later event adds
 * its own keys and sends the whole map to the reporter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class EventForwarderTest {
    @Test
    public void reportsTheSinksParamsWithEachEventsKeys() {
        Map<String, String> params = new HashMap<>();
        EventSink sink = new EventSink() {
            public void applyPayload(PayloadEvent payloadEvent) { params.put("payload", "1"); }
            public void applyCallback(Map<String, String> data) { params.putAll(data); }
            public Map<String, String> getParams() { return params; }
        };
        List<Map<String, String>> reported = new ArrayList<>();
        // Each report is copied because the sink's map keeps changing; without the copy both
        // entries would be the same map.
        EventForwarder forwarder = new EventForwarder(sink, (EventReporter<Map<String, String>>) event -> reported.add(new HashMap<>(event)));

        forwarder.onCallbackEvent(new CallbackEvent(Map.of("gqi", "q1")));
        // Code 3 is reported as the string "3" under "ftl", and the second argument under "ed".
        forwarder.onFtlEvent(new FtlEvent(3, "com.google.android.gms.ads"));
        forwarder.onLoaded();

        assertEquals(Map.of("gqi", "q1", "action", "ftl", "ftl", "3", "ed", "com.google.android.gms.ads"), reported.get(0));
        // Loaded sets only action; the error's keys are still in the sink and go with it.
        assertEquals(Map.of("gqi", "q1", "action", "loaded", "ftl", "3", "ed", "com.google.android.gms.ads"), reported.get(1));
        // The callback event produced no report of its own.
        assertEquals(2, reported.size());
    }
}
