// Stand-in for the Google Mobile Ads SDK's event reporters (not served). Each reports one kind of
// event: EventForwarder reports its params map, BannerAdLoaderListener a built load event.
package unnamed;

public interface EventReporter<T> {
    void report(T event);
}
