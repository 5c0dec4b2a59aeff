// Stand-in for the Google Mobile Ads initialization listener (OnInitializationCompleteListener).
// One method, so callers may pass a lambda or a method reference. No network.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
