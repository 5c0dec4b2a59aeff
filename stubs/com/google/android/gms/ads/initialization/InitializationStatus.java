// Stand-in for the Google Mobile Ads initialization status (InitializationStatus). The callers
// only receive it, so it carries nothing: there are no mediation adapters here to report on. No
// network.
package com.google.android.gms.ads.initialization;

/**
 * The real InitializationStatus is an interface.
 */
public final class InitializationStatus {

    public InitializationStatus() {
    }
}
