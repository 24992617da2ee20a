// Stand-in for the AppsFlyer SDK (network attribution; nothing is sent here): keeps the uninstall token.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private String uninstallToken;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void updateServerUninstallToken(Context context, String token) {
        uninstallToken = token;
    }
}
