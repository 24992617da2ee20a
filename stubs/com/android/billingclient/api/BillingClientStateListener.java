// Stand-in for the Play Billing library's BillingClientStateListener (no Play service here).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();
    void onBillingSetupFinished(BillingResult billingResult);
}
