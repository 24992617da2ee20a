// Stand-in for the Qonversion SDK (purchase analytics, not served): no server here, so the syncs
// send nothing; the shared instance exists once initialize has run.
package com.qonversion.android.sdk;

import android.util.Log;

public class Qonversion {
    public static Qonversion shared;
    private final QonversionConfig config;

    private Qonversion(QonversionConfig config) {
        this.config = config;
    }

    public static Qonversion initialize(QonversionConfig config) {
        shared = new Qonversion(config);
        return shared;
    }

    public static Qonversion getSharedInstance() {
        return shared;
    }

    public void syncHistoricalData() {
        Log.d("Qonversion", "syncHistoricalData: no server");
    }

    public void syncPurchases() {
        Log.d("Qonversion", "syncPurchases: no server");
    }
}
