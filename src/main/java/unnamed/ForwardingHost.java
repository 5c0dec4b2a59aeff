package unnamed;

import android.content.Context;

import org.checkerframework.dataflow.qual.Pure;

/**
 * Wraps a delegate that is checked for null at construction, so the field is never null
 * afterwards.
 */
public class ForwardingHost implements HostServices {
    public final HostDelegate delegate;

    public ForwardingHost(HostDelegate delegate) {
        Checks.notNull(delegate);
        this.delegate = delegate;
    }

    @Override
    @Pure
    public final PrimaryProvider getPrimaryProvider() {
        throw null;
    }

    @Override
    @Pure
    public final Context getContext() {
        throw null;
    }

    @Override
    @Pure
    public final SessionStore getSessionStore() {
        throw null;
    }

    @Override
    @Pure
    public final RequestDispatcher getRequestQueue() {
        throw null;
    }

    @Override
    @Pure
    public final CacheStore getCacheManager() {
        throw null;
    }

    /**
     * Pause and resume both go to the delegate's scheduler, which is fetched again on every call.
     */
    public void pause() {
        this.delegate.getScheduler().pause();
    }

    public void resume() {
        this.delegate.getScheduler().resume();
    }
}
