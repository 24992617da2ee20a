// Stand-in for the Calldorado aftercall SDK entry point (private SDK, not served). No caller-ID
// service here: consents are kept in the SDK's preferences, stat events go to the log, and start
// reports that caller ID may not be used. The app's aftercall card is kept and shown by the aftercall screen.
package com.calldorado;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.ui.views.custom.CalldoradoCustomView;

import java.util.HashMap;
import java.util.Map;

/**
 * Caller ID is always refused here: l reports false with no permissions, i returns false and j
 * reports no data sale, while c and a keep each Condition under its name in the "calldorado"
 * preferences, and an unset one reads false.
 */
public class Calldorado {
    private static final String TAG = "Calldorado";

    public enum Condition { EULA, PRIVACY_POLICY }

    public interface FullCallback {
        void a(boolean mayUseCallerID, String[] permissionNames, int[] permissionResponse);
    }

    public interface USALegislationDialogResult {
        void a(boolean isDataSellEnabledResult);
    }

    public static void l(Context context, FullCallback callback) {
        callback.a(false, new String[0], new int[0]);
    }

    public static void h(Context context, Bundle settings, boolean apply) {
        Log.d(TAG, "settings " + settings);
    }

    public static void f(Context context, String event) {
        Log.d(TAG, "stat " + event);
    }

    public static HashMap<Condition, Boolean> c(Context context) {
        HashMap<Condition, Boolean> conditions = new HashMap<>();
        for (Condition condition : Condition.values()) {
            conditions.put(condition, prefs(context).getBoolean(condition.name(), false));
        }
        return conditions;
    }

    public static void a(Context context, HashMap<Condition, Boolean> conditions) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (Map.Entry<Condition, Boolean> entry : conditions.entrySet()) {
            editor.putBoolean(entry.getKey().name(), entry.getValue());
        }
        editor.apply();
    }

    private static CalldoradoCustomView aftercallCustomView;

    public static void setAftercallCustomView(Context context, CalldoradoCustomView view) {
        aftercallCustomView = view;
    }

    public static CalldoradoCustomView getAftercallCustomView() {
        return aftercallCustomView;
    }

    public static void k(Context context) {
        Log.d(TAG, "start");
    }

    public static Object b(Context context) {
        return new CallerIdActivity();
    }

    public static boolean i(Context context) {
        return false;
    }

    public static void j(Context context, FragmentManager fragmentManager, USALegislationDialogResult result) {
        result.a(false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("calldorado", Context.MODE_PRIVATE);
    }
}
