/*
 * Finishes a banner load future. Both callbacks lock the host, clear its pending future, update
 * its ad state, notify the listener, and record one load event. On success the new view replaces
 * whatever the container held. When the banner-observers flag is on, the host's observer and
 * callbacks are attached and the observer is started. The event goes to the response sink if its
 * flag is on and a sink was given; otherwise it is built and sent to the host's event reporter.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.common.util.concurrent.FutureCallback;

public final class BannerAdLoaderListener implements FutureCallback {
    public final ResponseSink responseSink;
    public final BannerLoader host;
    public final BannerListener listener;
    public final EventBuilder eventBuilder;
    public final AdRequestContext adRequestContext;

    public BannerAdLoaderListener(BannerLoader host, BannerListener listener, ResponseSink responseSink, EventBuilder eventBuilder, AdRequestContext adRequestContext) {
        this.host = host;
        this.listener = listener;
        this.responseSink = responseSink;
        this.eventBuilder = eventBuilder;
        this.adRequestContext = adRequestContext;
    }

    @Override
    public final void onFailure(Throwable e) {
        // The exception is mapped once, before the lock is taken, so the same event feeds the
        // error log, the observer task, the error report and the load event.
        FtlEvent error = this.adRequestContext.getErrorMapper().map(e);
        synchronized (this.host) {
            // Clearing the pending future under the host lock marks this load as done; onSuccess
            // begins the same way.
            BannerLoader.setPendingFuture(this.host, null);
            this.adRequestContext.getErrorLog().log(error);
            if (((Boolean) FlagStore.getInstance().getValue(AdFlags.BANNER_OBSERVERS)).booleanValue()) {
                BannerLoader.getExecutor(this.host).execute(new FailureReportTask(this, error));
            }
            // With no ad to take state from, the state is reset from the host's default source.
            BannerLoader.getAdStateTarget(this.host).updateState(BannerLoader.getDefaultStateSource(this.host).get());
            ErrorReporter.report(error.ftl, e, "BannerAdLoader.onFailure");
            this.listener.onFailed();
            if (((Boolean) ResponseSinkFlags.ENABLED.read()).booleanValue()) {
                ResponseSink sink = this.responseSink;
                if (sink != null) {
                    sink.setError(error);
                    this.eventBuilder.setThrowable(e);
                    this.eventBuilder.setSuccess(false);
                    sink.add(this.eventBuilder);
                    sink.flush();
                    // Returning skips the reporter path below, so each failure is recorded through
                    // the sink or the reporter, never both.
                    return;
                }
            }
            EventReporter reporter = BannerLoader.getEventReporter(this.host);
            this.eventBuilder.setError(error);
            this.eventBuilder.setThrowable(e);
            this.eventBuilder.setSuccess(false);
            reporter.report(this.eventBuilder.build());
        }
    }

    @Override
    public final void onSuccess(Object result) {
        BannerAd bannerAd = (BannerAd) result;
        synchronized (this.host) {
            BannerLoader.setPendingFuture(this.host, null);
            // The old banner is removed first, so the container ends up holding only the new view.
            BannerLoader.getContainer(this.host).removeAllViews();
            if (bannerAd.getView() != null) {
                ViewParent parent = bannerAd.getView().getParent();
                // Android allows a view only one parent, and addView throws if the view already
                // has one, so it is detached here first; with no source the warning reads
                // "provided from  already has".
                if (parent instanceof ViewGroup) {
                    String sourceName;
                    StringBuilder sb = new StringBuilder();
                    if (bannerAd.getSource() != null) {
                        sourceName = bannerAd.getSource().getName();
                    } else {
                        sourceName = "";
                    }
                    sb.append("Banner view provided from ");
                    sb.append(sourceName);
                    sb.append(" already has a parent view. Removing its old parent.");
                    AdLog.warn(sb.toString());
                    ((ViewGroup) parent).removeView(bannerAd.getView());
                }
            }
            if (((Boolean) FlagStore.getInstance().getValue(AdFlags.BANNER_OBSERVERS)).booleanValue()) {
                EventRegistrar registrar = bannerAd.getEventRegistrar();
                registrar.attachObserver(BannerLoader.getViewObserver(this.host));
                registrar.attachCallbacks(BannerLoader.getViewCallbacks(this.host));
            }
            BannerLoader.getContainer(this.host).addView(bannerAd.getView());
            this.listener.onLoaded(bannerAd);
            if (((Boolean) FlagStore.getInstance().getValue(AdFlags.BANNER_OBSERVERS)).booleanValue()) {
                // begin is queued on the host executor after onLoaded, so it may run after the
                // listener has returned.
                BannerLoader.getExecutor(this.host).execute(BannerLoader.getViewObserver(this.host)::begin);
            }
            BannerLoader.getAdStateTarget(this.host).updateState(bannerAd.getState());
            // Same sink-or-reporter choice as onFailure; the source name falls back to an empty
            // string when the ad has no source.
            if (((Boolean) ResponseSinkFlags.ENABLED.read()).booleanValue()) {
                ResponseSink sink = this.responseSink;
                if (sink != null) {
                    sink.setResponseInfo(bannerAd.getResponse().info);
                    sink.setSourceName(bannerAd.getSource() != null ? bannerAd.getSource().getName() : "");
                    this.eventBuilder.setSuccess(true);
                    sink.add(this.eventBuilder);
                    sink.flush();
                    return;
                }
            }
            EventReporter reporter = BannerLoader.getEventReporter(this.host);
            this.eventBuilder.setResponseInfo(bannerAd.getResponse().info);
            this.eventBuilder.setSourceName(bannerAd.getSource() != null ? bannerAd.getSource().getName() : "");
            this.eventBuilder.setSuccess(true);
            reporter.report(this.eventBuilder.build());
        }
    }
}
