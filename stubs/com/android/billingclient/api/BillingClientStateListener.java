// Stand-in for the Google Play Billing Library connection listener (BillingClientStateListener). No
// network.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
