/*
 * Future callback that casts a successful result to AdWebView and destroys it; failures do
 * nothing, and the host is not kept.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class DestroyOnErrorCallback implements FutureCallback {
    public DestroyOnErrorCallback(CallbackHost host) {
    }

    @Override
    public final void onFailure(Throwable e) {
    }

    @Override
    public final void onSuccess(Object result) {
        ((AdWebView) result).destroy();
    }
}
