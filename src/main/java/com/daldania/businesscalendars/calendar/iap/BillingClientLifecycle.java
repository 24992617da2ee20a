/*
 * Keeps one Google Play Billing connection for the app and turns its callbacks into LiveData for
 * the UI. A lifecycle owner drives it: ON_CREATE builds the client and connects, a successful
 * setup queries the two subscription SKUs' details and all existing purchases, ON_RESUME refreshes
 * purchases while connected and no purchase flow is running, and ON_DESTROY closes the connection.
 * Purchases from a full query or a finished purchase flow go through processPurchases, which
 * verifies signatures, posts a per-SKU state, acknowledges or consumes, and finally posts
 * queryCompleted. Failed setups and disconnects reconnect with a doubling delay, and SKU details
 * are re-queried when an observed details LiveData becomes active and the last query is over four
 * hours old.
 */
package com.daldania.businesscalendars.calendar.iap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Transformations;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own listener for purchase updates, connection state and SKU detail responses, so
 * this one object receives every callback of the client it builds.
 */
public class BillingClientLifecycle implements LifecycleObserver, PurchasesUpdatedListener,
        BillingClientStateListener, SkuDetailsResponseListener {
    private static final String TAG = "BillingLifecycle";

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile BillingClientLifecycle instance;
    /**
     * Main-thread handler used only to schedule reconnection attempts.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Application application;

    /**
     * The only SKUs given LiveData entries and the source of the two single-SKU detail queries;
     * querySkuDetails reads indexes 0 and 1, so this list needs at least two entries.
     */
    private static final List<String> defaultSkus = Collections.unmodifiableList(Arrays.asList("id_monthly_02", "id_yearly_02"));

    /**
     * Empty, so processPurchases never treats a purchase as consumable and acknowledges verified
     * purchases instead of consuming them.
     */
    private static final List<String> consumableSkus = Collections.emptyList();
    /**
     * Same SKUs as defaultSkus; passed to processPurchases after a full purchase query so that
     * known SKUs missing from the result are reset to unpurchased.
     */
    public static final List<String> allSkus = Collections.unmodifiableList(Arrays.asList("id_monthly_02", "id_yearly_02"));

    /**
     * Null until create runs; queries, launches and destroy all dereference it, so create must
     * come first.
     */
    private BillingClient billingClient;
    /**
     * Keyed by SKU and filled only from defaultSkus in init; read by the price and title getters
     * and by launchBillingFlow.
     */
    private final Map<String, MutableLiveData<SkuDetails>> skuDetailsLiveData = new HashMap<>();
    /**
     * True from a successful flow launch until the next onPurchasesUpdated, whatever its response
     * code; resume skips the purchase refresh while it is true.
     */
    private final MutableLiveData<Boolean> billingInProcess = new MutableLiveData<>();
    /**
     * Per-SKU purchase state keyed like skuDetailsLiveData; a SKU without an entry is only logged
     * when a purchase or state change names it.
     */
    private final Map<String, MutableLiveData<SkuState>> skuStateLiveData = new HashMap<>();
    /**
     * Purchases with a consume request in flight, so a repeated processPurchases does not consume
     * the same purchase twice; each entry is removed when its response arrives, whether it
     * succeeded or not.
     */
    private final Set<com.android.billingclient.api.Purchase> consumingPurchases = new HashSet<>();

    // Default value of the delay for reconnection attempts
    private long retryDelayMs = 1000;

    /**
     * Posted with a purchase's SKUs after a successful consume.
     */
    private final SingleLiveEvent<List<String>> deliveredSkus = new SingleLiveEvent<>();
    /**
     * Posted with a purchase's SKUs after a successful consume or acknowledgement; exposed through
     * getEntitlementSkus.
     */
    private final SingleLiveEvent<List<String>> entitlementSkus = new SingleLiveEvent<>();

    /**
     * Read by BillingViewModel as its purchases field.
     */
    public MutableLiveData<List<com.android.billingclient.api.Purchase>> purchasesLiveData = new MutableLiveData<>();

    /**
     * PURCHASED means verified but not yet acknowledged; UNPURCHASED is also set after a consume
     * and for known SKUs missing from a full purchase query.
     */
    private enum SkuState {
        SKU_STATE_UNPURCHASED,
        SKU_STATE_PENDING,
        SKU_STATE_PURCHASED,
        SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
    }

    /**
     * Set on successful setup and cleared on disconnect; resume refreshes purchases only while it
     * is true.
     */
    private boolean connected = false;


    /**
     * Returns a static reference to BillingClientLifecycle
     */
    public static BillingClientLifecycle getInstance(Application application) {
        // The outer check skips the lock once the instance exists; the inner check, under the
        // lock, stops two threads from both constructing. The application argument is used only by
        // the call that constructs.
        if (instance == null) {
            synchronized (BillingClientLifecycle.class) {
                if (instance == null) {
                    instance = new BillingClientLifecycle(application);
                }
            }
        }
        return instance;
    }

    /**
     * Private so getInstance is the only way in; init runs here so the SKU LiveData exist before
     * any billing callback looks them up.
     */
    private BillingClientLifecycle(Application application) {
        this.application = application;
        init();
    }

    /**
     * Prepares the per-SKU LiveData and the billing-in-process state.
     */
    private void init() {
        // Create LiveData for each SKU's SkuDetails and purchase state.
        addSkuLiveData(defaultSkus);
        // Starts false so no billing flow counts as running.
        billingInProcess.setValue(false);
    }

    /**
     * Creates and starts the connection of a billing client.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        AdsTestUtils.logs(TAG, "ON_CREATE");
        // A new client is built on every ON_CREATE with this object as purchase listener; pending
        // purchases are enabled so PENDING states can reach processPurchases.
        billingClient = BillingClient.newBuilder(application)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // A freshly built client is not connected yet, so this starts the connection whose result
        // arrives in onBillingSetupFinished.
        if (!billingClient.isReady()) {
            AdsTestUtils.logs(TAG, "BillingClient: Start connection...");
            billingClient.startConnection(this);
        }
    }

    /**
     * Closes the connection of the billing client.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        AdsTestUtils.logs(TAG, "ON_DESTROY");
        // Only a ready client is closed; one still connecting is left as is.
        if (billingClient.isReady()) {
            AdsTestUtils.logs(TAG, "BillingClient can only be used once -- closing connection");
            // BillingClient can only be used once.
            billingClient.endConnection();
        }
    }
    @Override
    public void onBillingServiceDisconnected() {
        AdsTestUtils.logs(TAG, "onBillingServiceDisconnected");
        // Cleared so resume stops refreshing purchases until setup succeeds again.
        connected = false;
        retryConnection();
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        AdsTestUtils.logs(TAG, "onBillingSetupFinished: " + responseCode + " " + billingResult.getDebugMessage());
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // The billing client is ready; load SKU details and purchases.
            retryDelayMs = 1000;
            connected = true;
            querySkuDetails();
            queryPurchases();
        } else {
            // Any non-OK setup code schedules another attempt with the current backoff delay.
            retryConnection();
        }
    }
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult,
                                   @Nullable List<com.android.billingclient.api.Purchase> purchases) {
        if (billingResult == null) {
            Log.wtf(TAG, "onPurchasesUpdated: null BillingResult");
            return;
        }
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        AdsTestUtils.logs(TAG, String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage));
        // Only OK results are processed; the listed error codes are just logged, and unlisted
        // codes pass through with no action.
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                if (purchases == null) {
                    AdsTestUtils.logs(TAG, "onPurchasesUpdated: null purchase list");
                } else {
                   // Passing null for unacknowledgedSkus leaves SKUs absent from this update in
                   // their current state; only a full query resets them.
                   processPurchases(purchases, null);
                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
        }
        // Runs for every response code, so a cancelled or failed flow also ends the in-process
        // state and lets resume refresh again.
        this.billingInProcess.postValue(false);
    }

    public List<String> getAllSkus() {
        return allSkus;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        AdsTestUtils.logs(TAG, "ON_RESUME");
        Boolean inProcess = billingInProcess.getValue();
        AdsTestUtils.logs(TAG, "ON_RESUME\tbillingInProcess: " + inProcess);
        // Refresh purchases only while connected and no billing flow is running.
        if (connected && (inProcess == null || !inProcess)) {
            AdsTestUtils.logs(TAG, "ON_RESUME\tqueryPurchases");
            queryPurchases();
        }
    }

    /**
     * Updates the SKU states from the given purchases, acknowledges or consumes the verified
     * purchases and posts whether the purchase processing ended on a verified purchase.
     *
     * SKUs of {@code unacknowledgedSkus} that are not in the purchases are set to unpurchased.
     */
    private void processPurchases(List<com.android.billingclient.api.Purchase> purchasesList, List<String> unacknowledgedSkus) {
        // Collects known SKUs seen in any purchase, whatever its state, so the final loop resets
        // only SKUs absent from every purchase.
        Set<String> purchasedSkus = new HashSet<>();
        // Ends as the value for the last purchase not skipped: true if that was a verified
        // PURCHASED one, false otherwise. For [verified PURCHASED, PENDING] the result is false;
        // for a null or empty list it stays false.
        boolean purchasedSuccess = false;
        if (null != purchasesList) {
            for (com.android.billingclient.api.Purchase purchase : purchasesList) {
                for (String sku : purchase.getSkus()) {
                    MutableLiveData<SkuState> skuStateLiveData = this.skuStateLiveData.get(sku);
                    if (null == skuStateLiveData) {
                        Log.e(TAG, "Unknown SKU " + sku + ". Check to make sure " +
                                "SKU matches SKUS in the Play developer console.");
                    } else {
                        purchasedSkus.add(sku);
                    }
                }
                // Make sure the purchase is signed correctly.
                int purchaseState = purchase.getPurchaseState();
                // Only PURCHASED purchases are signature-checked; PENDING and other states go
                // straight to setSkuStateFromPurchase in the else branch.
                if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!isSignatureValid(purchase)) {
                        Log.e(TAG, "Invalid signature on purchase. Check to" +
                                " make sure your public key is correct.");
                        // A purchase with a bad signature posts no state, is neither acknowledged
                        // nor consumed, and leaves purchasedSuccess unchanged.
                        continue;
                    }

                    purchasedSuccess = true;
                    // only set the purchased state after we've validated the signature.
                    setSkuStateFromPurchase(purchase);
                    // A purchase counts as consumable only through consumableSkus; when a
                    // consumable SKU is followed by a non-consumable one, the purchase is logged
                    // and treated as non-consumable.
                    boolean isConsumable = false;
                    for (String sku : purchase.getSkus()) {
                        if (BillingClientLifecycle.consumableSkus != null
                                && BillingClientLifecycle.consumableSkus.size() > 0
                                && consumableSkus.contains(sku)) {
                            isConsumable = true;
                        } else {
                            if (isConsumable) {
                                Log.e(TAG, "Purchase cannot contain a mixture of consumable" +
                                        "and non-consumable items: " + purchase.getSkus().toString());
                                isConsumable = false;
                                break;
                            }
                        }
                    }
                    if (isConsumable) {
                        consumePurchase(purchase);
                    } else if (!purchase.isAcknowledged()) {
                        // Already acknowledged purchases skip this request; the callback updates
                        // the SKU states and posts entitlements.
                        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build(),
                                billingResult ->
                                        BillingClientLifecycle.this.onAcknowledgeResponse(purchase, billingResult));
                    }
                } else {
                    purchasedSuccess = false;
                    setSkuStateFromPurchase(purchase);
                }
            }
        } else {
            AdsTestUtils.logs(TAG, "Empty purchase list.");
        }
        // After a full query with allSkus [id_monthly_02, id_yearly_02] that returns only a yearly
        // purchase, id_monthly_02 is posted as SKU_STATE_UNPURCHASED.
        if (null != unacknowledgedSkus) {
            for (String sku : unacknowledgedSkus) {
                if (!purchasedSkus.contains(sku)) {
                    setSkuState(sku, SkuState.SKU_STATE_UNPURCHASED);
                }
            }
        }
        AdsTestUtils.logs(TAG, "postValue ON_RESUME:" + purchasedSuccess);
        // Posted at the end of every call, including for a null or empty list.
        queryCompleted.postValue(purchasedSuccess);
    }

    /**
     * Exposed to the UI through BillingViewModel.getQueryCompleted.
     */
    public SingleLiveEvent<Boolean> queryCompleted = new SingleLiveEvent<>();

    // Elapsed realtime of the last successful SKU details query.
    private long lastSkuQueryTime = -14400000L;

    private void retryConnection() {
        // Retry the connection after the delay
        mainHandler.postDelayed(this::startConnection, retryDelayMs);
        // Doubles up to 15 minutes (900,000 ms): 1 s, 2 s, 4 s up to 512 s, then 900 s for every
        // later attempt until a successful setup resets it.
        retryDelayMs = Math.min(retryDelayMs * 2, TimeUnit.MINUTES.toMillis(15));
    }

    /**
     * Reconnects the existing client rather than building a new one; the result again arrives in
     * onBillingSetupFinished.
     */
    private void startConnection() {
        billingClient.startConnection(this);
    }

    /**
     * Uses postValue so it can run on billing callback or io threads; unknown SKUs are only
     * logged.
     */
    private void setSkuState(@NonNull String sku, SkuState newSkuState) {
        MutableLiveData<SkuState> skuStateMutableLiveData = skuStateLiveData.get(sku);
        if (null == skuStateMutableLiveData) {
            AdsTestUtils.logs(TAG, "setSkuState\tUnknown SKU " + sku + ". Check to make " +
                    "sure SKU matches SKUS in the Play developer console.");
        } else {
            skuStateMutableLiveData.postValue(newSkuState);
            AdsTestUtils.logs(TAG, "setSkuState\t" + newSkuState);
        }
    }

    /**
     * Applies the purchase state to each known SKU of the purchase; a PURCHASED purchase becomes
     * PURCHASED_AND_ACKNOWLEDGED only if Play already reports it acknowledged.
     */
    private void setSkuStateFromPurchase(@NonNull com.android.billingclient.api.Purchase purchase) {
        for (String purchaseSku : purchase.getSkus()) {
            MutableLiveData<SkuState> skuStateMutableLiveData = skuStateLiveData.get(purchaseSku);
            if (null == skuStateMutableLiveData) {
                AdsTestUtils.logs(TAG, "setSkuStateFromPurchase\tUnknown SKU " + purchaseSku
                        + ". Check to make sure SKU matches SKUS in the Play developer console.");
            } else {
                switch (purchase.getPurchaseState()) {
                    case Purchase.PurchaseState.PENDING:
                        skuStateMutableLiveData.postValue(SkuState.SKU_STATE_PENDING);
                        break;
                    case Purchase.PurchaseState.UNSPECIFIED_STATE:
                        skuStateMutableLiveData.postValue(SkuState.SKU_STATE_UNPURCHASED);
                        break;
                    case Purchase.PurchaseState.PURCHASED:
                        if (purchase.isAcknowledged()) {
                            skuStateMutableLiveData.postValue(SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
                        } else {
                            skuStateMutableLiveData.postValue(SkuState.SKU_STATE_PURCHASED);
                        }
                        break;
                    default:
                        Log.e(TAG, "Purchase in unknown state: " + purchase.getPurchaseState());
                }
            }
        }
    }

    /**
     * Creates a state and a details LiveData per SKU; a repeated SKU would replace both map
     * entries.
     */
    private void addSkuLiveData(List<String> skuList) {
        AdsTestUtils.logs(TAG, "addSkuLiveData" + skuList);
        for (String sku : skuList) {
            MutableLiveData<SkuState> skuState = new MutableLiveData<>();
            // Subclassed so that gaining an active observer can trigger a details refresh.
            MutableLiveData<SkuDetails> details = new MutableLiveData<SkuDetails>() {
                @Override
                protected void onActive() {
                    // Re-query the SKU details when the last query is older than 4 hours.
                    if (SystemClock.elapsedRealtime() - BillingClientLifecycle.this.lastSkuQueryTime
                            > 14400000L) {
                        BillingClientLifecycle.this.lastSkuQueryTime = SystemClock.elapsedRealtime();
                        BillingClientLifecycle.this.querySkuDetails();
                    }
                }
            };
            skuStateLiveData.put(sku, skuState);
            skuDetailsLiveData.put(sku, details);
        }
    }
    @SuppressLint("CheckResult")
    public void queryPurchases() {
        // Returns without posting queryCompleted when the client is not connected.
        if (!billingClient.isReady()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready");
            return;
        }

        // Each observable wraps one async query; its emit helper calls onNext once and then
        // onComplete.
        Observable<List<com.android.billingclient.api.Purchase>> currentPurchaseObservable = Observable.create(
                this::queryPurchasesSubs);

        Observable<List<com.android.billingclient.api.Purchase>> noncurrentPurchasesObservable = Observable.create(
                this::queryPurchasesInApp);

        // zip waits for one list from each query, so processing happens once per refresh with
        // subscription purchases first; observeOn(io) runs handleQueriedPurchases on an io thread,
        // which is why the state updates there use postValue.
        Observable.zip(currentPurchaseObservable,
                noncurrentPurchasesObservable,
                BillingClientLifecycle::concatPurchases).
                observeOn(Schedulers.io()).
                subscribeOn(Schedulers.io()).
                subscribe(this::handleQueriedPurchases);
    }

    public void querySkuDetails() {
        AdsTestUtils.logs(TAG, "querySkuDetails");
        // Two requests, one SKU each, both SUBS; each response arrives separately in
        // onSkuDetailsResponse and sets lastSkuQueryTime, so whichever arrives last decides
        // whether a re-query is forced.
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.SUBS)
                .setSkusList(Collections.singletonList(BillingClientLifecycle.defaultSkus.get(0))).build();
        billingClient.querySkuDetailsAsync(params, this);

        SkuDetailsParams params2 = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.SUBS)
                .setSkusList(Collections.singletonList(BillingClientLifecycle.defaultSkus.get(1))).build();
        billingClient.querySkuDetailsAsync(params2, this);


    }
    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                     @Nullable List<SkuDetails> skuDetailsList) {
        if (billingResult == null) {
            Log.wtf(TAG, "onSkuDetailsResponse: null BillingResult");
            return;
        }
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                Log.i(TAG, "onSkuDetailsResponse: BillingClient.BillingResponseCode.OK " + debugMessage);
                // An OK response with no details is only logged, yet still counts as a successful
                // query for the timestamp below.
                if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                    Log.e(TAG, "onSkuDetailsResponse: " +
                            "Found null SkuDetails. Check to see if the SKUs you requested are " +
                            "correctly published in the Google Play Console.");
                } else {
                    AdsTestUtils.logs(TAG, skuDetailsList.get(0).getSku());
                    for (SkuDetails skuDetails : skuDetailsList) {
                        String sku = skuDetails.getSku();
                        MutableLiveData<SkuDetails> detailsMutableLiveData =
                                skuDetailsLiveData.get(sku);
                        // Details for SKUs without a LiveData entry are dropped with an error log.
                        if (null != detailsMutableLiveData) {
                            detailsMutableLiveData.postValue(skuDetails);
                        } else {
                            Log.e(TAG, "Unknown sku: " + sku);
                        }
                    }
                }
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ERROR:
                Log.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
            default:
                Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }
        // Any non-OK code puts the timestamp back to minus four hours so the next activated
        // details LiveData queries again.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            lastSkuQueryTime = SystemClock.elapsedRealtime();
        } else {
            lastSkuQueryTime = -14400000L;
        }
    }

    /**
     * Queries the existing subscription purchases and emits them.
     */
    private void queryPurchasesSubs(ObservableEmitter<List<com.android.billingclient.api.Purchase>> emitter) throws Exception {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS,
                (billingResult, purchasesList) ->
                        emitSubsPurchases(emitter, billingResult, purchasesList));
    }

    private static void emitSubsPurchases(ObservableEmitter<List<com.android.billingclient.api.Purchase>> emitter,
                                          BillingResult billingResult,
                                          List<com.android.billingclient.api.Purchase> purchasesList) {
        // A failed query still emits an empty list so the zip in queryPurchases completes; the
        // failure then reads as no purchases of this type, and processPurchases resets every
        // allSkus entry the other query did not return.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "Problem getting purchases: " + billingResult.getDebugMessage());
            emitter.onNext(new ArrayList<>());
        } else {
            emitter.onNext(purchasesList);
        }
        emitter.onComplete();
    }

    private void queryPurchasesInApp(ObservableEmitter<List<com.android.billingclient.api.Purchase>> emitter) throws Exception {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,
                (billingResult, purchasesList) ->
                        emitInAppPurchases(emitter, billingResult, purchasesList));
    }

    private static void emitInAppPurchases(ObservableEmitter<List<com.android.billingclient.api.Purchase>> emitter,
                                           BillingResult billingResult,
                                           List<com.android.billingclient.api.Purchase> purchasesList) {
        // Same as emitSubsPurchases except that the failure is written through the debug logger
        // rather than as an error.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            AdsTestUtils.logs(TAG, "Problem getting purchases: " + billingResult.getDebugMessage());
            emitter.onNext(new ArrayList<>());
        } else {
            emitter.onNext(purchasesList);
        }
        emitter.onComplete();
    }

    /**
     * Builds a new list, subscriptions first, adding to neither input.
     */
    private static List<com.android.billingclient.api.Purchase> concatPurchases(List<com.android.billingclient.api.Purchase> subsPurchases,
                                                    List<com.android.billingclient.api.Purchase> inAppPurchases) throws Exception {
        List<com.android.billingclient.api.Purchase> purchases = new ArrayList<>();
        purchases.addAll(subsPurchases);
        purchases.addAll(inAppPurchases);
        return purchases;
    }

    /**
     * allSkus is the reset list because this list comes from a full query of both purchase types.
     */
    private void handleQueriedPurchases(List<com.android.billingclient.api.Purchase> purchasesList) throws Exception {
        processPurchases(purchasesList, allSkus);
    }

    public final LiveData<String> getPriceText(String sku) {
        // The mapped LiveData observes the SKU's details LiveData, so observing it activates that
        // source and can trigger the four-hour refresh; only SKUs in defaultSkus have a source.
        return Transformations.map(skuDetailsLiveData.get(sku), SkuDetails::l);
    }

    public final LiveData<String> getSkuTitle(String sku) {
        // Same pattern as getPriceText, mapping the SKU's details through a different accessor.
        return Transformations.map(skuDetailsLiveData.get(sku), SkuDetails::j);
    }

    public final LiveData<Long> getPriceAmountMicros(String sku) {
        // Same pattern as getPriceText, producing a Long from the SKU's details.
        return Transformations.map(skuDetailsLiveData.get(sku), SkuDetails::k);
    }

    /**
     * Notify Google Play that the item has been delivered.
     */
    private void consumePurchase(@NonNull com.android.billingclient.api.Purchase purchase) {
        // A purchase already being consumed is ignored until its response removes it from the set.
        if (consumingPurchases.contains(purchase)) {
            return;
        }
        consumingPurchases.add(purchase);
        billingClient.consumeAsync(ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(),
                (responseCode, s) ->
                        BillingClientLifecycle.this.onConsumeResponse(purchase, responseCode, s));
    }

    private boolean isSignatureValid(@NonNull com.android.billingclient.api.Purchase purchase) {
        // Delegates to Security.verifyPurchase with two values read from the purchase; a false
        // result makes processPurchases skip it.
        return Security.verifyPurchase(purchase.b(), purchase.i());
    }

    public final LiveData<List<String>> getEntitlementSkus() {
        return entitlementSkus;
    }

    private void onConsumeResponse(com.android.billingclient.api.Purchase purchase,
                                   BillingResult billingResult,
                                   @NonNull String outToken) {
        // Removed first so a failed consume can be retried by a later processPurchases.
        consumingPurchases.remove(purchase);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            AdsTestUtils.logs(TAG, "Consumption successful. Delivering entitlement.");
            deliveredSkus.postValue(purchase.getSkus());
            for (String sku : purchase.getSkus()) {
                // Consumed items go back to UNPURCHASED so they can be bought again.
                setSkuState(sku, SkuState.SKU_STATE_UNPURCHASED);
            }
            entitlementSkus.postValue(purchase.getSkus());
        } else {
            Log.e(TAG, "Error while consuming: " + billingResult.getDebugMessage());
        }
        AdsTestUtils.logs(TAG, "End consumption flow.");
    }

    /**
     * Launch the billing flow.
     *
     * Starts the purchase flow for the SKU, or the upgrade flow when upgrade SKUs are given.
     */
    public void launchBillingFlow(Activity activity,
                                  @NonNull String sku,
                                  String... upgradeSkusVarargs) {
        // The SKU must have a details LiveData, that is be in defaultSkus; if its details have not
        // arrived yet, no flow starts and an error is logged.
        final SkuDetails skuDetails = skuDetailsLiveData.get(sku).getValue();
        if (null != skuDetails) {
            // With upgrade SKUs the flow waits for a fresh subscription query, and
            // launchUpgradeFlow then decides whether to launch.
            if (upgradeSkusVarargs != null && upgradeSkusVarargs.length > 0) {
                // Query for existing subscriptions, but the callback will launch the upgrade flow.
                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS,
                        (billingResult, purchaseList) ->
                                BillingClientLifecycle.this.launchUpgradeFlow(upgradeSkusVarargs,
                                        skuDetails, activity, billingResult, purchaseList));
            } else {
                BillingFlowParams.Builder purchaseParamsBuilder = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails);
                BillingResult responseCode = billingClient.launchBillingFlow(activity, purchaseParamsBuilder.build());
                if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Marked in process so resume skips refreshing until onPurchasesUpdated
                    // reports the flow's result.
                    this.billingInProcess.postValue(true);
                } else {
                    Log.e(TAG, "Billing failed: + " + responseCode.getDebugMessage());
                }
            }
        } else {
            Log.e(TAG, "SkuDetails not found for: " + sku);
        }
    }

    /**
     * Launch the upgrade flow for a subscription.
     *
     * The flow is only launched when exactly one current purchase contains one of the upgrade SKUs.
     */
    private void launchUpgradeFlow(
            String[] upgradeSkusVarargs, SkuDetails skuDetails, Activity activity,
            BillingResult billingResult, List<com.android.billingclient.api.Purchase> purchasesList) {
        // Distinct purchases containing at least one upgrade SKU; a failed query leaves it empty.
        List<com.android.billingclient.api.Purchase> currentPurchases = new LinkedList<>();
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "Problem getting purchases: " + billingResult.getDebugMessage());
        } else {
            if (null != purchasesList) {
                for (com.android.billingclient.api.Purchase purchaseToUpgrade : purchasesList) {
                    for (String upgradeSku : upgradeSkusVarargs) {
                        for (String purchaseSku : purchaseToUpgrade.getSkus()) {
                            if (purchaseSku.equals(upgradeSku)) {
                                // Stops a purchase that holds two upgrade SKUs from being counted
                                // twice; for upgrade SKUs [id_monthly_02] and one purchase of
                                // id_monthly_02, the list has one entry.
                                if (!currentPurchases.contains(purchaseToUpgrade)) {
                                    currentPurchases.add(purchaseToUpgrade);
                                }
                            }
                        }
                    }
                }
            }
        }
        BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
        billingFlowParamsBuilder.setSkuDetails(skuDetails);
        // No match returns silently, one match becomes the subscription to replace, and more than
        // one is only logged.
        switch (currentPurchases.size()) {
            case 0:
                return;
            case 1:
               // Replace the single existing subscription.
               com.android.billingclient.api.Purchase currentPurchase = currentPurchases.get(0);
                // The update parameters are built from the matched purchase's token.
                billingFlowParamsBuilder.setSubscriptionUpdateParams(
                        BillingFlowParams.SubscriptionUpdateParams.a()
                                .b(currentPurchases.get(0).getPurchaseToken())
                                .a()
                );
                break;
            default:
                Log.e(TAG, currentPurchases.size() + " subscriptions subscribed to. Upgrade not possible.");
                return;
        }
        BillingResult responseCode = billingClient.launchBillingFlow(activity, billingFlowParamsBuilder.build());
        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            this.billingInProcess.postValue(true);
        } else {
            Log.e(TAG, "Billing failed: + " + responseCode.getDebugMessage());
        }
    }

    /**
     * Only an OK response changes state; otherwise the SKUs stay SKU_STATE_PURCHASED and the next
     * processPurchases of this still unacknowledged purchase sends another request.
     */
    private void onAcknowledgeResponse(com.android.billingclient.api.Purchase purchase, BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (String sku : purchase.getSkus()) {
                setSkuState(sku, SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
            }
            entitlementSkus.postValue(purchase.getSkus());
        }
    }
}
