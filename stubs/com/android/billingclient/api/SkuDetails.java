// Stand-in for the Play Billing library's SkuDetails (obfuscated getters as the app calls them):
// a product with a plain price, l() = price currency code, j() = title, k() = price in micros.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;

    public SkuDetails(String sku, long priceAmountMicros, String priceCurrencyCode) {
        this.sku = sku;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getSku() {
        return sku;
    }

    public String l() {
        return priceCurrencyCode;
    }

    public String j() {
        return sku;
    }

    public long k() {
        return priceAmountMicros;
    }
}
