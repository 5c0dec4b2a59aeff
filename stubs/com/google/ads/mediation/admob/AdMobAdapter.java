// Stand-in for the AdMob mediation adapter class (AdMobAdapter). The callers use only the class
// itself, as the key for the npa=1 extras; there is no mediation here. No network.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
