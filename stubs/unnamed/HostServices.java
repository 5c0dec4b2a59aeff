// Stand-in for Firebase measurement's access to its shared services (not served).
package unnamed;

import android.content.Context;

public interface HostServices {
    PrimaryProvider getPrimaryProvider();

    Context getContext();

    SessionStore getSessionStore();

    RequestDispatcher getRequestQueue();

    CacheStore getCacheManager();
}
