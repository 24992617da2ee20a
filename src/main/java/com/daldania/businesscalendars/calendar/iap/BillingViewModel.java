/*
 * Gives UI code one view model for billing by forwarding to a BillingClientLifecycle taken from
 * the App. The constructor reads that lifecycle and its purchasesLiveData from App, so the
 * application passed in must be an App. Purchase launches, price and title lookups, entitlement
 * events and query results all delegate to the lifecycle, so the view model keeps no billing state
 * of its own beyond the fields it exposes.
 */
package com.daldania.businesscalendars.calendar.iap;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.daldania.businesscalendars.calendar.App;

import java.util.List;

public class BillingViewModel extends AndroidViewModel {
    public BillingClientLifecycle billingLifecycle;
    public SingleLiveEvent<BillingFlowParams> billingFlowParams = new SingleLiveEvent<>();
    public SingleLiveEvent<String> purchaseMessage = new SingleLiveEvent<>();
    public MutableLiveData<List<Purchase>> purchases;

    public BillingViewModel(@NonNull Application application) {
        super(application);
        // Throws ClassCastException if the application is not an App.
        App app = (App) application;
        billingLifecycle = app.getBillingLifecycle();
        purchases = app.getBillingLifecycle().purchasesLiveData;
    }

    public void purchaseSku(Activity activity, String sku) {
        // Passes no upgrade SKUs, so this always starts a plain purchase flow, never an upgrade.
        billingLifecycle.launchBillingFlow(activity, sku);
    }

    public final LiveData<String> getPriceText(String sku){
        return billingLifecycle.getPriceText(sku);
    }

    public final LiveData<String> getSkuTitle(String sku){
        return billingLifecycle.getSkuTitle(sku);
    }

    public final LiveData<Long> getPriceAmountMicros(String sku){
        return billingLifecycle.getPriceAmountMicros(sku);
    }

    public final LiveData<List<String>> getEntitlementSkus() {
        return billingLifecycle.getEntitlementSkus();
    }

    public SingleLiveEvent<Boolean> getQueryCompleted() {
        // Returns the lifecycle's own event, posted at the end of every processed purchase batch.
        return billingLifecycle.queryCompleted;
    }
}
