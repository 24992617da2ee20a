// Stand-in for the ads library's (com.core.adslib) settings helper. The purchase flag lives in the
// library's own preferences (com.core.support.baselib.sh) and starts unpaid; the ad switches that
// the library would get from its server read from the same preferences with their defaults.
package com.core.adslib.sdk.nonecopy;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.core.support.baselib.sh;

public class AdsTestUtils {
    private static boolean isAdsTest;

    public static boolean isInAppPurchase(Context context) {
        return new sh(context).getInAppPurchase();
    }

    public static void setInAppPurchase(Context context, boolean purchased) {
        new sh(context).storeInAppPurchase(purchased);
    }

    public static void setIsAdsTest(boolean adsTest) {
        isAdsTest = adsTest;
    }

    public static void logs(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static boolean getIs_show_exit_ads(Context context) {
        return prefs(context).getBoolean("is_show_exit_ads", true);
    }

    public static boolean getIs_show_exit_dlg(Context context) {
        return prefs(context).getBoolean("is_show_exit_dlg", true);
    }

    public static int getConfigDialogExit(Context context) {
        return prefs(context).getInt("config_dialog_exit", 0);
    }

    public static int isShowChooseLanguage(Context context) {
        return prefs(context).getInt("is_show_choose_language", 0);
    }

    public static int isShowBtnBackinLanguage(Context context) {
        return prefs(context).getInt("is_show_btn_back_in_language", 0);
    }

    private static SharedPreferences prefs(Context context) {
        return new sh(context).getmW();
    }
}
