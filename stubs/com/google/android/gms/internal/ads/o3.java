// Stand-in for a protobuf-lite message of the Google Mobile Ads SDK (not served), under the name
// its builder uses. Its fields are not known; L() gives the shared default instance.
package com.google.android.gms.internal.ads;

public final class o3 {
    private static final o3 DEFAULT_INSTANCE = new o3();

    public static o3 L() {
        return DEFAULT_INSTANCE;
    }
}
