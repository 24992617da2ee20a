// Stand-in for the Play Billing library's SkuDetails (obfuscated getters as the app calls them):
// a product with a plain price, l() = price text, j() = title, k() = price in micros.
package com.android.billingclient.api;

import java.util.Locale;

public class SkuDetails {
    private final String sku;
    private final long priceAmountMicros;

    public SkuDetails(String sku, long priceAmountMicros) {
        this.sku = sku;
        this.priceAmountMicros = priceAmountMicros;
    }

    public String getSku() {
        return sku;
    }

    public String l() {
        return String.format(Locale.US, "$%.2f", priceAmountMicros / 1_000_000.0);
    }

    public String j() {
        return sku;
    }

    public long k() {
        return priceAmountMicros;
    }
}
