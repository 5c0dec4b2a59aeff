// Stand-in for the Google Play Billing Library product query listener
// (ProductDetailsResponseListener). No network.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetailsList);
}
