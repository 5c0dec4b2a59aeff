package unnamed;

import android.content.Context;

/** Stands in for Firebase measurement's access to its shared services (not served). */
public interface HostServices {
    PrimaryProvider getPrimaryProvider();

    Context getContext();

    SessionStore getSessionStore();

    RequestDispatcher getRequestQueue();

    CacheStore getCacheManager();
}
