/*
 * Adapts three listener interfaces onto an EventSink and an EventReporter. Payload and callback
 * events go straight into the sink. FTL and loaded events first write an action and details into
 * the map that getParams returns, then report that map.
 */
package unnamed;

public final class EventForwarder implements PayloadListener, FtlListener, LoadedListener {

    public final EventSink eventSink;
    public final EventReporter reporter;

    public EventForwarder(EventSink eventSink, EventReporter reporter) {
        this.eventSink = eventSink;
        this.reporter = reporter;
    }

    @Override
    public final void onPayload(PayloadEvent payloadEvent) {
        eventSink.applyPayload(payloadEvent);
    }

    @Override
    public final void onFtlEvent(FtlEvent ftlEvent) {
        // The map is filled before report is called, so the report carries this event's action,
        // its FTL value as a string, and ed.
        eventSink.getParams().put("action", "ftl");
        eventSink.getParams().put("ftl", String.valueOf(ftlEvent.ftl));
        eventSink.getParams().put("ed", ftlEvent.ed);
        reporter.report(eventSink.getParams());
    }

    @Override
    public final void onCallbackEvent(CallbackEvent event) {
        eventSink.applyCallback(event.data);
    }

    @Override
    public final void onLoaded() {
        eventSink.getParams().put("action", "loaded");
        reporter.report(eventSink.getParams());
    }
}
