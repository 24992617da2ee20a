// Stand-in for the Play Billing library's ConsumeResponseListener (no Play service here).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
