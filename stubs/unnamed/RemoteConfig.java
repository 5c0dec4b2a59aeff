// Stand-in for Firebase Remote Config (FirebaseRemoteConfig): the values are the XML defaults the
// app ships (res/xml/remote_config_details.xml); there is no server, so a fetch always fails and
// nothing is ever activated beyond the defaults. No network.
package unnamed;

import android.app.AppGlobals;
import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    // Replaced whole, never changed in place, so readers on other threads see a complete map.
    private volatile Map<String, String> defaults = Collections.emptyMap();

    private RemoteConfig() {
    }

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The activated value would come first, but no fetch ever succeeds, so nothing is activated:
     * the default answers, else "".
     */
    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    /**
     * The interval is ignored here, whereas Firebase skips the server call when the last
     * successful fetch is newer than the interval.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forException(new IOException("no remote config server here"));
    }

    // Nothing was fetched, so there is nothing to copy: false, as the real one answers then.
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /**
     * The settings are dropped here, whereas Firebase keeps the fetch interval and timeout and
     * applies them to later fetches.
     */
    public Task<Void> setConfigSettingsAsync(RemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Reads a defaultsMap XML: entry elements, each with a key and a value. The callers pass no
     * Context, so the resources come from the running application. Done before returning, so the
     * values are there for reads that follow at once.
     */
    public Task<Void> setDefaultsAsync(int xmlResId) {
        Application app = AppGlobals.getInitialApplication();
        if (app == null) {
            return Tasks.forException(new IllegalStateException("no application to read the defaults from"));
        }
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = app.getResources().getXml(xmlResId)) {
            String openTag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    openTag = parser.getName();
                    if ("entry".equals(openTag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(openTag)) {
                        key = parser.getText();
                    } else if ("value".equals(openTag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        parsed.put(key, value == null ? "" : value);
                    }
                    // Text between elements (line breaks) belongs to no key or value.
                    openTag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        defaults = parsed;
        return Tasks.forResult(null);
    }
}
