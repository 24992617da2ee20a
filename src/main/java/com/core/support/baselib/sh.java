/*
 * Wraps one private SharedPreferences file, named by mD, in a process-wide singleton with typed
 * get and store helpers. On top of those it keeps an in-app purchase flag, an open-ad timestamp
 * with a 10-minute gap check, and a Gson round trip of a um object. It also offers static
 * string-decoding chains that combine ex calls with tables from lg. Both getInstance overloads
 * share mInstance, so the first call fixes the context used for good; the Activity overload also
 * refreshes the static mActivity on every call.
 */
package com.core.support.baselib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class sh {

    private static Activity mActivity;
    public static sh mInstance;
    public static String mD = "datalogs_041009";
    public static String mLo = "mLocation";
    public static String mTimer = "mTimer";
    public static String mUapp = "mUapp_data__041009";
    public static String mVersion = "versionLong2";

    private SharedPreferences prefs;
    private Context mContext;

    /**
     * Only the first call creates the instance. Later calls reuse it but still overwrite
     * mActivity, so it always points at the latest activity passed in.
     */
    public static sh getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new sh(activity, activity);
        }
        mActivity = activity;
        return mInstance;
    }

    public sh(Activity activity, Context context) {
        mActivity = activity;
        mContext = context;
        prefs = context.getSharedPreferences(mD, Context.MODE_PRIVATE);
    }

    public static sh getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new sh(context);
        }
        return mInstance;
    }

    public sh(Context context) {
        mContext = context;
        prefs = context.getSharedPreferences(mD, Context.MODE_PRIVATE);
    }

    public SharedPreferences getmW() {
        return prefs;
    }

    /**
     * The key is not passed in but comes from getStZ. ex.decrypt runs first, then ex.Detoken twice
     * on its result.
     */
    public static String getApp3(String enPrefs) {
        return ex.Detoken(ex.Detoken(ex.decrypt(enPrefs, getStZ())));
    }

    /**
     * Runs the steps in a different order from the one-argument form: Detoken first, then decrypt
     * with the caller's key, then Detoken again.
     */
    public static String getApp3(String enPrefs, String keysTel) {
        return ex.Detoken(ex.decrypt(ex.Detoken(enPrefs), keysTel));
    }

    // Decodes the token, mapping the first three characters of lg.mZ to the last three before the final decode.
    public static String getStApp3(String token) {
        return ex.Detoken(ex.Detoken(ex.Detoken(token)).replace(String.valueOf(lg.mZ[0]), String.valueOf(lg.mZ[3]))
                .replace(String.valueOf(lg.mZ[1]), String.valueOf(lg.mZ[4]))
                .replace(String.valueOf(lg.mZ[2]), String.valueOf(lg.mZ[5])));
    }

    public static String getStZ() {
        return getStApp3(String.valueOf(lg.mW));
    }

    public void setmW(SharedPreferences mW) {
        this.prefs = mW;
    }

    /**
     * Only a stored 1 counts as purchased; a missing key reads as 0 and any other value reads as
     * false.
     */
    public boolean getInAppPurchase() {
        return getIntData("MIGfMA0GCSqGSIb3DQ", 0) == 1;
    }

    public void storeInAppPurchase(boolean purchased) {
        storeInt("MIGfMA0GCSqGSIb3DQ", purchased ? 1 : 0);
    }

    public long getOpAds() {
        return getLongData("OpAds", 600000L);
    }

    public void storeOpAds(long time) {
        storeLong("OpAds", time);
    }

    /**
     * True once more than 600000 ms, ten minutes, have passed since the stored time. If stored =
     * 1,000,000 and now = 1,500,000, the gap is 500,000, so this returns false. With nothing
     * stored, the default of 600000 makes any real clock value pass.
     */
    public boolean isShowOpAds() {
        return System.currentTimeMillis() - getOpAds() > 600000L;
    }

    /**
     * When nothing is stored yet, "{}" is parsed instead, so Gson yields a um with default field
     * values rather than null.
     */
    public um getUapps() {
        Gson gson = new Gson();
        Type type = new TypeToken<um>() {}.getType();
        return (um) gson.fromJson(getStringData(mUapp, "{}"), type);
    }

    /**
     * Serializes with the same TypeToken used by getUapps, so the pair round-trips under the key
     * mUapp.
     */
    public void storeU(um data) {
        Gson gson = new Gson();
        Type type = new TypeToken<um>() {}.getType();
        storeString(mUapp, gson.toJson(data, type));
    }

    public int getIntData(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLongData(String key) {
        return prefs.getLong(key, 0L);
    }

    public long getLongData(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getStringData(String key) {
        return prefs.getString(key, "");
    }

    public String getStringData(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so an
     * immediate read sees the new value even though the write may not be on disk yet.
     */
    public void storeInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void storeLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void storeString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
