// Stand-in for the Google Play Billing Library purchase listener (PurchasesUpdatedListener). No
// network.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
