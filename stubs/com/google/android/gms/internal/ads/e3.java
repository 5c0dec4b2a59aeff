// Stand-in for a message builder base of the Google Mobile Ads SDK's protobuf-lite copy (not
// served), under the name its builders use. It starts from the message's default instance.
package com.google.android.gms.internal.ads;

public class e3 {
    public final o3 message;

    public e3(o3 defaultInstance) {
        this.message = defaultInstance;
    }
}
