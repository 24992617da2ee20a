// Stand-in for the Play Billing library's BillingFlowParams (obfuscated names as the app calls them):
// the product to buy and, for an upgrade, the token of the subscription it replaces.
package com.android.billingclient.api;

/**
 * BillingClient.launchBillingFlow in this stub never reads these params, and build accepts nulls,
 * so nothing checks the product or the token of the subscription being replaced.
 */
public class BillingFlowParams {
    final SkuDetails skuDetails;
    final SubscriptionUpdateParams subscriptionUpdateParams;

    private BillingFlowParams(SkuDetails skuDetails, SubscriptionUpdateParams subscriptionUpdateParams) {
        this.skuDetails = skuDetails;
        this.subscriptionUpdateParams = subscriptionUpdateParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private SkuDetails skuDetails;
        private SubscriptionUpdateParams subscriptionUpdateParams;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams subscriptionUpdateParams) {
            this.subscriptionUpdateParams = subscriptionUpdateParams;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails, subscriptionUpdateParams);
        }
    }

    public static class SubscriptionUpdateParams {
        final String oldPurchaseToken;

        private SubscriptionUpdateParams(String oldPurchaseToken) {
            this.oldPurchaseToken = oldPurchaseToken;
        }

        public static Builder a() {
            return new Builder();
        }

        public static class Builder {
            private String oldPurchaseToken;

            public Builder b(String oldPurchaseToken) {
                this.oldPurchaseToken = oldPurchaseToken;
                return this;
            }

            public SubscriptionUpdateParams a() {
                return new SubscriptionUpdateParams(oldPurchaseToken);
            }
        }
    }
}
