// Stand-in for the Google Play Billing Library consume listener (ConsumeResponseListener). No
// network.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
