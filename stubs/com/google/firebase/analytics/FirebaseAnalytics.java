// Stand-in for Firebase Analytics (FirebaseAnalytics): each event and its parameters go to the
// log under the tag "FirebaseAnalytics" instead of to a server. No network.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    // One shared instance, as the screens each ask for it.
    public static FirebaseAnalytics getInstance(Context context) {
        // The context is ignored here; the real getInstance uses it to set up the instance on the
        // first call.
        return INSTANCE;
    }

    // Bundle.get is deprecated for its untyped result, which is what a log line of any value needs.
    @SuppressWarnings("deprecation")
    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder(name).append(" {");
        if (params != null) {
            String separator = "";
            for (String key : params.keySet()) {
                line.append(separator).append(key).append('=').append(params.get(key));
                separator = ", ";
            }
        }
        Log.i("FirebaseAnalytics", line.append('}').toString());
    }

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";

        private Event() {
        }
    }

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";

        private Param() {
        }
    }
}
