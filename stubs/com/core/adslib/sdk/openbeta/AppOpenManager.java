// Stand-in for the ads library's (com.core.adslib) app-open ad manager. It keeps the names the app
// gives it; there is no app-open ad to show. SplashBaseActivity reads the main activity name.
package com.core.adslib.sdk.openbeta;

import java.util.Arrays;
import java.util.List;

public class AppOpenManager {
    private Class<?> splashActivityName;
    private Class<?> mainActivityName;
    private boolean iap;
    private List<Class<?>> activitiesNotShowAds;

    public AppOpenManager setSplashActivityName(Class<?> splashActivityName) {
        this.splashActivityName = splashActivityName;
        return this;
    }

    public AppOpenManager setMainActivityName(Class<?> mainActivityName) {
        this.mainActivityName = mainActivityName;
        return this;
    }

    public AppOpenManager setIap(boolean iap) {
        this.iap = iap;
        return this;
    }

    public AppOpenManager setListActivityNotShowAds(Class<?>... activities) {
        this.activitiesNotShowAds = Arrays.asList(activities);
        return this;
    }

    Class<?> getMainActivityName() {
        return mainActivityName;
    }
}
