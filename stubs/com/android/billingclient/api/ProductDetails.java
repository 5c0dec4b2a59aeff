// Stand-in for the Google Play Billing Library product details (ProductDetails). No product is known
// here, so no query ever returns one: these are only the shapes the callers read. No network.
package com.android.billingclient.api;

import java.util.List;

/**
 * The real ProductDetails is a final class, not an interface.
 */
public interface ProductDetails {
    String getProductId();

    String getName();

    List<SubscriptionOfferDetails> getSubscriptionOfferDetails();

    interface SubscriptionOfferDetails {
        String getOfferToken();

        PricingPhases getPricingPhases();
    }

    interface PricingPhases {
        List<PricingPhase> getPricingPhaseList();
    }

    interface PricingPhase {
        String getFormattedPrice();
    }
}
