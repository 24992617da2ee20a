// Stand-in for the Play Billing library's BillingClient with no Play service behind it: setup
// answers OK, a details query returns the products asked for at a plain price, a purchase query
// returns what ownedPurchases holds for that type (empty: unpaid; only test code fills it), and a
// purchase flow ends as cancelled by the user.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each call answers on the calling thread before it returns, unlike the Play library's later
 * callbacks, and the PurchasesUpdatedListener is never called.
 */
public class BillingClient {
    public static final long PLAIN_PRICE_MICROS = 990_000L;
    public static final String PLAIN_PRICE_CURRENCY = "USD";
    public static final Map<String, List<Purchase>> ownedPurchases = new HashMap<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(ok());
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> details = new ArrayList<>();
        // Each requested id gets a price, even an id that Play would leave out as unknown.
        for (String sku : params.skus) details.add(new SkuDetails(sku, PLAIN_PRICE_MICROS, PLAIN_PRICE_CURRENCY));
        detailsListener.onSkuDetailsResponse(ok(), details);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener purchasesListener) {
        List<Purchase> owned = ownedPurchases.get(skuType);
        purchasesListener.onQueryPurchasesResponse(ok(), owned == null ? new ArrayList<>() : new ArrayList<>(owned));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The Play library returns OK and opens the purchase screen, but this returns
        // USER_CANCELED and opens nothing.
        return new BillingResult(BillingResponseCode.USER_CANCELED, "No Play store here");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        ackListener.onAcknowledgePurchaseResponse(ok());
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        consumeListener.onConsumeResponse(ok(), params.purchaseToken);
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }
}
