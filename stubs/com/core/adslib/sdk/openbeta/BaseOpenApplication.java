// Stand-in for the ads library's (com.core.adslib) base Application: holds the one AppOpenManager.
// AppsFlyer and app-open ads have nothing to start here.
package com.core.adslib.sdk.openbeta;

import android.app.Application;

public class BaseOpenApplication extends Application {
    private static final AppOpenManager appOpenManager = new AppOpenManager();

    public static AppOpenManager getAppOpenManager() {
        return appOpenManager;
    }

    public void initAppsFlyerInApplicatonBeforeAppOpen() {
    }

    public void initOnlyAppOpenAfterApplyer() {
    }
}
