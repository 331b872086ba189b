package com.hihonor.hianalytics.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values of the SDK in the named shared preferences file. Without a context reads give the
 * default and writes are dropped.
 */
public final class SpUtils {
    private SpUtils() {
    }

    static SharedPreferences getPrefs(String spName) {
        Context context = SystemUtils.getContext();
        return context == null ? null : context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static long getLong(String spName, String key, long defValue) {
        SharedPreferences prefs = getPrefs(spName);
        return prefs == null ? defValue : prefs.getLong(key, defValue);
    }

    public static void putLong(String spName, String key, long value) {
        SharedPreferences prefs = getPrefs(spName);
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public static void saveCurrentTime(String spName, String key) {
        putLong(spName, key, System.currentTimeMillis());
    }
}
