// Stand-in for the Google Mobile Ads SDK's banner ad loader (not served): the state that its load
// callback, BannerAdLoaderListener, reaches through the static accessors.
package unnamed;

import android.view.ViewGroup;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class BannerLoader {
    public Future<?> pendingFuture;
    public final Executor executor;
    public final ViewGroup container;
    public final StateTarget adStateTarget;
    public final StateSource defaultStateSource;
    public final EventReporter<EventBuilder.Event> eventReporter;
    public final EventRegistrar.Observer viewObserver;
    public final EventRegistrar.Callbacks viewCallbacks;

    public BannerLoader(Executor executor, ViewGroup container, StateTarget adStateTarget, StateSource defaultStateSource,
            EventReporter<EventBuilder.Event> eventReporter, EventRegistrar.Observer viewObserver, EventRegistrar.Callbacks viewCallbacks) {
        this.executor = executor;
        this.container = container;
        this.adStateTarget = adStateTarget;
        this.defaultStateSource = defaultStateSource;
        this.eventReporter = eventReporter;
        this.viewObserver = viewObserver;
        this.viewCallbacks = viewCallbacks;
    }

    public static void setPendingFuture(BannerLoader loader, Future<?> future) {
        loader.pendingFuture = future;
    }

    public static Executor getExecutor(BannerLoader loader) {
        return loader.executor;
    }

    public static ViewGroup getContainer(BannerLoader loader) {
        return loader.container;
    }

    public static StateTarget getAdStateTarget(BannerLoader loader) {
        return loader.adStateTarget;
    }

    public static StateSource getDefaultStateSource(BannerLoader loader) {
        return loader.defaultStateSource;
    }

    public static EventReporter<EventBuilder.Event> getEventReporter(BannerLoader loader) {
        return loader.eventReporter;
    }

    public static EventRegistrar.Observer getViewObserver(BannerLoader loader) {
        return loader.viewObserver;
    }

    public static EventRegistrar.Callbacks getViewCallbacks(BannerLoader loader) {
        return loader.viewCallbacks;
    }

    /** Where the loader keeps the state of its current ad. */
    public interface StateTarget {
        void updateState(BannerAd.State state);
    }

    /** Gives the state a loader falls back to when a load fails. */
    public interface StateSource {
        BannerAd.State get();
    }
}
