/*
 * Implements HostServices by forwarding each getter to a HostDelegate. The getters are final and
 * marked pure, while pause and resume act on the delegate's scheduler, fetched fresh on each call.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import org.checkerframework.dataflow.qual.Pure;

public class ForwardingHost implements HostServices {
    public final HostDelegate delegate;

    public ForwardingHost(HostDelegate delegate) {
        // A null delegate fails here, at construction, rather than on the first forwarded call.
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    @Pure
    public final PrimaryProvider getPrimaryProvider() {
        return this.delegate.getPrimaryProvider();
    }

    @Override
    @Pure
    public final Context getContext() {
        return this.delegate.getContext();
    }

    @Override
    @Pure
    public final SessionStore getSessionStore() {
        return this.delegate.getSessionStore();
    }

    @Override
    @Pure
    public final RequestDispatcher getRequestQueue() {
        return this.delegate.getRequestQueue();
    }

    @Override
    @Pure
    public final CacheStore getCacheManager() {
        return this.delegate.getCacheManager();
    }

    public void pause() {
        this.delegate.getScheduler().pause();
    }

    public void resume() {
        this.delegate.getScheduler().resume();
    }
}
