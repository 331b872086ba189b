/*
 * Wraps SpUtils for the new report mode. It reads and writes the full-report time by file name,
 * gives out two fixed preference files as Prefs handles, and maps the active network to a type
 * label. Every read goes through SpUtils, so while no context is stored it returns the supplied
 * default. For isReportAllTimeReached that default of 0 means the interval counts as reached.
 */
package com.hihonor.hianalytics.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.hihonor.hianalytics.HaConfig;

/**
 * Report times and settings of the new report mode, and the network type that gates uploads.
 */
public final class ReportSpUtils {
    private static final Prefs CONFIG_PREFS = new Prefs("hianalytics_config");
    private static final Prefs STATE_PREFS = new Prefs("hianalytics_state");

    private ReportSpUtils() {
    }

    public static long getLastReportAllTime(String spName) {
        return SpUtils.getLong(spName, "lastReportAllTime", 0);
    }

    /**
     * True once the minimum full-report interval (seconds) has passed since the stored time, or
     * when no time is stored.
     */
    public static boolean isReportAllTimeReached(String spName) {
        long lastTime = getLastReportAllTime(spName);
        // Example: a stored time 90,000 ms ago gives 90 s, which is reached when the minimum is 90
        // or less. Integer division drops the remainder, so 89,999 ms counts as 89 s.
        return lastTime <= 0
                || (System.currentTimeMillis() - lastTime) / 1000 >= HaConfig.getMinReportAllInterval();
    }

    public static void saveCurrentTime(String spName, String key) {
        SpUtils.saveCurrentTime(spName, key);
    }

    public static Prefs getConfigPrefs() {
        return CONFIG_PREFS;
    }

    public static Prefs getStatePrefs() {
        return STATE_PREFS;
    }

    /**
     * "WIFI", "2G", "3G", "4G", "5G", or "" with no connected network.
     */
    public static String getNetworkType(Context context) {
        if (context == null) {
            return "";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Any connected type other than mobile, such as Ethernet, is also labeled WIFI.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "WIFI";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // Every mobile subtype not listed above, including unknown ones, is labeled 3G.
            default:
                return "3G";
        }
    }

    /**
     * One shared preferences file of the SDK.
     */
    public static final class Prefs {
        /**
         * Only the file name is kept. Each call fetches the SharedPreferences anew through
         * SpUtils, so a handle made before the context is set starts working once the context is
         * set.
         */
        private final String spName;

        Prefs(String spName) {
            this.spName = spName;
        }

        /**
         * A null file (no context yet) gives defValue, the same as the long getter.
         */
        public boolean getBoolean(String key, boolean defValue) {
            SharedPreferences prefs = SpUtils.getPrefs(spName);
            return prefs == null ? defValue : prefs.getBoolean(key, defValue);
        }

        public long getLong(String key, long defValue) {
            return SpUtils.getLong(spName, key, defValue);
        }

        public void putLong(String key, long value) {
            SpUtils.putLong(spName, key, value);
        }
    }
}
