// Stand-in for the Google Play Billing Library client (BillingClient). It answers unpaid: setup
// succeeds, no product is known and a purchase flow buys nothing. It never reports a purchase by
// itself; only a test's own call to reportPurchase does. No network.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here; the real builder keeps it to bind to the Play Store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    // Answers are posted to the main looper, as Play answers later.
    public void startConnection(final BillingClientStateListener stateListener) {
        post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    // No product is known here: the query succeeds with an empty list.
    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener responseListener) {
        List<String> asked = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            asked.add(product.productId + " (" + product.productType + ")");
        }
        Log.d("BillingClient", "no product details here for " + asked);
        post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), Collections.emptyList()));
    }

    /**
     * Buys nothing and calls no listener. ITEM_UNAVAILABLE, because no query ever returns product
     * details, so whatever the flow names is not for sale here; it is also not OK and not
     * ITEM_ALREADY_OWNED, so the app grants nothing from this answer.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return result(BillingResponseCode.ITEM_UNAVAILABLE, "No product is for sale here.");
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
        post(() -> responseListener.onConsumeResponse(result(BillingResponseCode.OK, ""), params.purchaseToken));
    }

    /**
     * For tests only: delivers a purchase result to the listener, as Play would after a real
     * purchase. Delivered at once, on the caller's thread.
     */
    public void reportPurchase(BillingResult result, List<Purchase> purchases) {
        listener.onPurchasesUpdated(result, purchases);
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        // Pending purchases need no handling where nothing is bought.
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds even with no listener; the real build throws IllegalArgumentException when no
         * listener is set or pending purchases were not enabled.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {
        }
    }
}
