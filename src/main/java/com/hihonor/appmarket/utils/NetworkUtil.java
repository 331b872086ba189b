/*
 * Tracks the device's connectivity and Wi-Fi signal in static state shared by all callers.
 * Connectivity checks go through getNetworkInfo, which reads ConnectivityManager's active
 * NetworkInfo into the volatile mNetworkInfo cache; every caller in this class passes forceRefresh
 * as true, and NetworkConnectivityListener also rewrites that cache on available or lost events.
 * Wi-Fi signal is cached separately: the receiver registered by registerNetworkCallback hands each
 * new RSSI to a background task, which stores the raw RSSI and a 0–4 level. Wi-Fi reads are
 * skipped in basic mode or before user agreement, and unregisterNetworkCallback must follow a
 * matching registration.
 */
package com.hihonor.appmarket.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hihonor.appmarket.ComUtilsConstants;
import com.hihonor.cloudclient.utils.LogUtil;
import com.hihonor.cloudservice.distribute.system.compat.MagicNetworkUtil;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import unnamed.CodeHelpers;

public class NetworkUtil {
    /**
     * RSSI reported when no reading is possible; it sits one above UNINIT_WIFI_RSSI_VALUE, so a
     * stored default is not mistaken for an empty cache and does not trigger a re-read in
     * getWifiRSSI.
     */
    private static final int DEFAULT_WIFI_RSSI_VALUE = -127;
    public static final int GPRS_2G = 1;
    public static final int GPRS_3G = 2;
    public static final int GPRS_4G = 4;
    public static final int GPRS_5G = 5;
    public static final int NETWORK_CAPABILITIES_TYPE_NO = -1;
    public static final int NETWORK_STATUS_MOBILE = 1;
    public static final int NETWORK_STATUS_NO = -1;
    public static final int NETWORK_STATUS_WIFI = 0;
    /**
     * Marker passed to getNetworkClassByType for Wi-Fi; it shares that parameter with
     * TelephonyManager network types, which are never negative.
     */
    private static final int NETWORK_TYPE_WIFI = -101;
    public static final String NETWORK_UNKNOWN = "unknown";
    /**
     * Returned by getNetworkType when the active network is neither Wi-Fi nor mobile.
     */
    public static final int NOT_AVAILABLE = 0;
    private static final String TAG = "AppMarket_NetworkUtil";
    /**
     * Sentinel meaning no RSSI is cached yet; getWifiRSSI queries WifiManager while the cache
     * still holds it.
     */
    private static final int UNINIT_WIFI_RSSI_VALUE = -128;
    public static final int WIFI = 3;
    public static final String WIFI_24GHZ = "2.4GHz";
    public static final String WIFI_5GHZ = "5.0GHz";
    /**
     * Written by saveWifiRSSI, possibly from a worker thread, hence volatile; the level is always
     * derived from the RSSI in the same call.
     */
    private static volatile int mCacheWIFIRSSI = UNINIT_WIFI_RSSI_VALUE;
    private static volatile int mCacheWIFISignalLevel = 0;
    private static Context mContext = null;
    /**
     * Last active NetworkInfo shared by the listener and all checks; null means nothing cached or
     * the network was lost.
     */
    private static volatile NetworkInfo mNetworkInfo = null;
    private static ConnectivityManager.NetworkCallback mNetworkCallback = new NetworkConnectivityListener();
    private static WifiRSSIChangeReceiver mWifiRSSIChangeReceiver = new WifiRSSIChangeReceiver();

    /**
     * These package-level accessors let the nested listener and receiver reach the private state
     * and helpers of the outer class.
     */
    static Context getContext() {
        return mContext;
    }

    static void setNetworkInfo(NetworkInfo networkInfo) {
        mNetworkInfo = networkInfo;
    }

    static int getWifiRssiValue(Context context) {
        return getWifiRSSIFromWifiManager(context);
    }

    static void storeWifiRssi(int rssi) {
        saveWifiRSSI(rssi);
    }

    static void storeWifiRssiAsync(int rssi) {
        saveWifiRSSIByAsync(rssi);
    }

    private static class NetworkConnectivityListener extends ConnectivityManager.NetworkCallback {
        private NetworkConnectivityListener() {
        }

        @Override // android.net.ConnectivityManager.NetworkCallback
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            // Re-queries and stores whatever getNetworkInfo returns, which after a failed query is
            // the previous cached value.
            NetworkUtil.setNetworkInfo(NetworkUtil.getNetworkInfo(NetworkUtil.getContext(), true));
        }

        @Override // android.net.ConnectivityManager.NetworkCallback
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            // A null cache makes the next getNetworkInfo call query again even with forceRefresh
            // false.
            NetworkUtil.setNetworkInfo(null);
        }
    }

    private static class WifiRSSIChangeReceiver extends BroadcastReceiver {
        private WifiRSSIChangeReceiver() {
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            // Both branches defer the store off the receiver thread; a missing newRssi extra
            // stores -127.
            if ("android.net.wifi.RSSI_CHANGED".equals(intent.getAction())) {
                MarketLog.d(NetworkUtil.TAG, "onReceive-WifiManager.RSSI_CHANGED_ACTION");
                NetworkUtil.storeWifiRssiAsync(intent.getIntExtra("newRssi", DEFAULT_WIFI_RSSI_VALUE));
            } else if ("android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction())) {
                MarketLog.i(NetworkUtil.TAG, "onReceive-WifiManager.WIFI_STATE_CHANGED_ACTION");
                // The RSSI is read from WifiManager here on the receiving thread; only the store
                // is deferred.
                NetworkUtil.storeWifiRssiAsync(NetworkUtil.getWifiRssiValue(context));
            }
        }
    }

    public static void checkWifiLimitAndApply(Context context) {
        MarketLog.i(TAG, "checkWifiNetworkLimit.");
        // A null context is only logged; otherwise the limit check runs for this app's own uid
        // with the application context.
        if (context == null) {
            MarketLog.i(TAG, "checkNetworkLimit, context is null. ");
            return;
        }
        int uid = context.getApplicationInfo().uid;
        MagicNetworkUtil.INSTANCE.checkNetworkLimit(context.getApplicationContext(), uid);
    }

    /**
     * Maps a TelephonyManager network type to a class constant: 13 gives GPRS_4G (4), 3 gives
     * GPRS_3G (2), 1 gives GPRS_2G (1), and -101 gives WIFI (3). Any value not listed, such as 0
     * or 20, reaches default and gives GPRS_5G (5).
     */
    private static int getNetworkClassByType(int networkType) {
        if (networkType != NETWORK_TYPE_WIFI) {
            switch (networkType) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    return GPRS_2G;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    return GPRS_3G;
                case 13:
                    return GPRS_4G;
                default:
                    return GPRS_5G;
            }
        } else {
            return WIFI;
        }
    }

    /**
     * When forceRefresh is true, or nothing is cached, this queries ConnectivityManager; otherwise it returns
     * the cached value. If the query throws, the previous cached value is returned unchanged, and
     * that value may be null.
     */
    public static NetworkInfo getNetworkInfo(Context context, boolean forceRefresh) {
        if (mNetworkInfo == null || forceRefresh) {
            try {
                mNetworkInfo = ((ConnectivityManager) context.getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
            } catch (Throwable th) {
                MarketLog.i(TAG, "getNetworkInfo error: " + th.getMessage());
            }
        } else if (LogUtil.isEnable()) {
            MarketLog.i(TAG, "networkInfo used cached");
        }
        return mNetworkInfo;
    }

    /**
     * Gives the ConnectivityManager type of the active network, or -1 when there is none or it is
     * unavailable or disconnected. forceRefresh is not read; the cache is always refreshed.
     */
    private static int getNetworkInfoType(Context context, boolean forceRefresh) {
        NetworkInfo networkInfo = getNetworkInfo(context, true);
        if (networkInfo == null || !networkInfo.isAvailable() || !networkInfo.isConnected()) {
            return -1;
        }
        return networkInfo.getType();
    }

    /**
     * Builds a semicolon-terminated list of tags from this app's uid policy, e.g. the mobile and
     * roaming bits give "mobile;roaming;". An exact POLICY_HW_DEFAULT adds "default;"; no match, a
     * null context or a failing lookup gives "unknown".
     */
    public static String getNetworkPolicy(Context context) {
        if (context == null || context.getApplicationInfo() == null) {
            return "unknown";
        }
        StringBuilder sb = new StringBuilder();
        try {
            int hwUidPolicy = MagicNetworkUtil.INSTANCE.getHwUidPolicy(context, context.getApplicationInfo().uid);
            if (hwUidPolicy == MagicNetworkUtil.POLICY_HW_DEFAULT) {
                sb.append("default;");
            }
            if ((hwUidPolicy & MagicNetworkUtil.POLICY_HW_RESTRICT_MOBILE) != 0) {
                sb.append("mobile;");
            }
            if ((hwUidPolicy & MagicNetworkUtil.POLICY_HW_RESTRICT_WIFI) != 0) {
                sb.append("wifi;");
            }
            if ((hwUidPolicy & MagicNetworkUtil.POLICY_HW_RESTRICT_ROAMING_MOBILE) != 0) {
                sb.append("roaming;");
            }
        } catch (Throwable th) {
            MarketLog.e(TAG, "get network policy error: " + th.getMessage());
        }
        if (TextUtils.isEmpty(sb.toString())) {
            sb.append("unknown");
        }
        return sb.toString();
    }

    /**
     * Mobile gives 1, Wi-Fi 0, and anything else, including no connection or an exception, gives
     * -1. forceRefresh is not read.
     */
    public static int getNetworkStatus(Context context, boolean forceRefresh) {
        try {
            int networkInfoType = getNetworkInfoType(context, true);
            if (networkInfoType == ConnectivityManager.TYPE_MOBILE) {
                return NETWORK_STATUS_MOBILE;
            }
            if (networkInfoType != ConnectivityManager.TYPE_WIFI) {
                return NETWORK_STATUS_NO;
            }
            return NETWORK_STATUS_WIFI;
        } catch (Exception unused) {
            return NETWORK_STATUS_NO;
        }
    }

    /**
     * Wi-Fi gives WIFI (3); mobile is classified from TelephonyManager.getNetworkType, e.g. 13
     * gives 4; other or absent networks give NOT_AVAILABLE. If a step throws, it falls back to
     * isNetworkWifi: 3 for Wi-Fi, otherwise getNetworkClassByType(0), which is 5.
     */
    @SuppressLint({"MissingPermission", "WrongConstant"})
    public static int getNetworkType(Context context) {
        int networkType;
        try {
            int networkInfoType = getNetworkInfoType(context.getApplicationContext(), true);
            if (networkInfoType == ConnectivityManager.TYPE_WIFI) {
                networkType = NETWORK_TYPE_WIFI;
            } else if (networkInfoType != ConnectivityManager.TYPE_MOBILE) {
                return 0;
            } else {
                networkType = ((TelephonyManager) context.getApplicationContext().getSystemService("phone")).getNetworkType();
            }
            return getNetworkClassByType(networkType);
        } catch (Exception e) {
            MarketLog.e(TAG, "getNetworkType error = " + e.getMessage());
            return getNetworkClassByType(isNetworkWifi(context) ? NETWORK_TYPE_WIFI : 0);
        }
    }

    public static String getWifiFreqGHz(Context context) {
        try {
            // Wi-Fi details are withheld in basic mode or before the user agrees, as in
            // getWifiRSSIFromWifiManager and isWifiEnable.
            if (ComUtilsConstants.isBasicMode || !ComUtilsConstants.isUserAgreed) {
                return NETWORK_UNKNOWN;
            }
            WifiInfo connectionInfo = ((WifiManager) context.getApplicationContext().getSystemService("wifi")).getConnectionInfo();
            if (connectionInfo == null) {
                return NETWORK_UNKNOWN;
            }
            int frequency = connectionInfo.getFrequency();
            // Both bounds are exclusive: 2450 gives "2.4GHz" and 5180 gives "5.0GHz", while 2400,
            // 4900 or 5955 come back as the raw MHz number, e.g. "5955".
            if (frequency > 2400 && frequency < 2500) {
                return WIFI_24GHZ;
            }
            if (frequency <= 4900 || frequency >= 5900) {
                return String.valueOf(frequency);
            }
            return WIFI_5GHZ;
        } catch (Throwable th) {
            CodeHelpers.logMarketError("getWifiFreqGHz error: ", th, TAG);
            return NETWORK_UNKNOWN;
        }
    }

    public static int getWifiRSSI(Context context) {
        // Seeds both caches lazily on first use; after that, only saveWifiRSSI calls from the
        // receiver change the value.
        if (mCacheWIFIRSSI == UNINIT_WIFI_RSSI_VALUE) {
            saveWifiRSSI(getWifiRSSIFromWifiManager(context));
        }
        return mCacheWIFIRSSI;
    }

    private static int getWifiRSSIFromWifiManager(Context context) {
        int rssi;
        // Returns -127 without touching WifiManager in basic mode or before agreement; null
        // connection info also gives -127.
        if (ComUtilsConstants.isBasicMode || !ComUtilsConstants.isUserAgreed) {
            return DEFAULT_WIFI_RSSI_VALUE;
        }
        WifiInfo connectionInfo = ((WifiManager) context.getApplicationContext().getSystemService("wifi")).getConnectionInfo();
        if (connectionInfo == null) {
            rssi = DEFAULT_WIFI_RSSI_VALUE;
        } else {
            rssi = connectionInfo.getRssi();
        }
        return rssi;
    }

    /**
     * Cached level from 0 to 4; it stays 0 until an RSSI is stored and, unlike getWifiRSSI, never
     * seeds itself.
     */
    public static int getWifiSignalLevel() {
        return mCacheWIFISignalLevel;
    }

    /**
     * True only for a connected mobile network whose uid policy has the restrict-mobile bit; no
     * network, a non-mobile network or a failing lookup gives false. Each of the first two checks
     * refreshes NetworkInfo, so the network can change between them.
     */
    public static Boolean isMobileNetLimit(Context context) {
        if (!isNetworkAvailable(context)) {
            MarketLog.w(TAG, "isMobileNetLimit , not network");
            return false;
        } else if (!isMobileNetwork(context)) {
            MarketLog.w(TAG, "isMobileNetLimit , It's not a mobile network");
            return false;
        } else {
            boolean isLimited = false;
            try {
                if ((MagicNetworkUtil.INSTANCE.getHwUidPolicy(context, context.getApplicationInfo().uid) & MagicNetworkUtil.POLICY_HW_RESTRICT_MOBILE) != 0) {
                    isLimited = true;
                }
            } catch (Throwable th) {
                MarketLog.e(TAG, "isMobileLimit, error: " + th.getMessage());
            }
            return isLimited;
        }
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context, true);
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Same test as isMobileNetwork, with the result and NetworkInfo logged.
     */
    public static boolean isMobileNetworkTimely(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context, true);
        boolean isMobile = networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        MarketLog.i(TAG, "isMobileNetworkTimely: " + isMobile + " ,info: " + networkInfo);
        return isMobile;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context, true);
        boolean isAvailable = networkInfo != null && networkInfo.isConnected();
        MarketLog.i(TAG, "isNetworkAvailable: " + isAvailable + " ,info: " + networkInfo);
        return isAvailable;
    }

    /**
     * Same result as isNetworkAvailable; only the log text differs, and both refresh the cache.
     */
    public static boolean isNetworkAvailableTimely(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context, true);
        boolean isAvailable = networkInfo != null && networkInfo.isConnected();
        MarketLog.i(TAG, "isNetworkAvailableTimely: " + isAvailable + " ,info: " + networkInfo);
        return isAvailable;
    }

    public static boolean isNetworkBlocked(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context, true);
        // Unlike the other checks, this does not require a connection, only the BLOCKED detailed
        // state.
        boolean isBlocked = networkInfo != null && networkInfo.getDetailedState() == NetworkInfo.DetailedState.BLOCKED;
        MarketLog.i(TAG, "isNetworkBlocked: " + isBlocked + " ,info: " + networkInfo);
        return isBlocked;
    }

    public static boolean isNetworkWifi(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context, true);
        boolean isWifi = networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        MarketLog.i(TAG, "isNetworkWifi: " + isWifi + " ,info: " + networkInfo);
        return isWifi;
    }

    public static boolean isNetworkWifiTimely(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context, true);
        boolean isWifi = networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        MarketLog.i(TAG, "isNetworkWifiTimely: " + isWifi + " ,info: " + networkInfo);
        return isWifi;
    }

    public static boolean isWifiEnable(Context context) {
        if (ComUtilsConstants.isBasicMode || !ComUtilsConstants.isUserAgreed) {
            return false;
        }
        try {
            return ((WifiManager) context.getApplicationContext().getSystemService("wifi")).isWifiEnabled();
        } catch (Throwable th) {
            MarketLog.e(TAG, "isWifiEnable: throw throwable: ", th);
            return false;
        }
    }

    /**
     * Registers only the Wi-Fi broadcast receiver, inside a trace section.
     */
    public static void registerNetworkCallback(Context context) {
        AMTraceUtil.beginSection("NetworkUtil.registerNetworkCallback");
        registerWifiRSSIChangeReceiver(context);
        MarketLog.i(TAG, "registerNetworkCallback  registerNetworkCallback");
        AMTraceUtil.endSection();
    }

    private static void registerWifiRSSIChangeReceiver(Context context) {
        MarketLog.i(TAG, "initWifiRSSIAndRegisterRSSIChangeReceiver");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.RSSI_CHANGED");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        // On API 33 and above, the overload with an explicit export flag is used; earlier levels
        // lack that overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mWifiRSSIChangeReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(mWifiRSSIChangeReceiver, intentFilter);
        }
    }

    private static void saveWifiRSSI(int rssi) {
        mCacheWIFIRSSI = rssi;
        // calculateSignalLevel with 5 levels maps the RSSI to 0–4, so the -127 default gives 0.
        mCacheWIFISignalLevel = WifiManager.calculateSignalLevel(mCacheWIFIRSSI, 5);
        MarketLog.d(TAG, "saveWifiRSSI:rssi=" + mCacheWIFIRSSI + ",strengthLevel=" + mCacheWIFISignalLevel);
    }

    private static void saveWifiRSSIByAsync(final int wifiRSSI) {
        // Defers the store to ThreadManager so the broadcast callback returns at once; the
        // instrumentation calls only bracket the run.
        ThreadManager.excuteTask(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override // java.lang.Runnable
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                NetworkUtil.storeWifiRssi(wifiRSSI);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    public static void unregisterNetworkCallback(Context context) {
        // Android throws IllegalArgumentException for a receiver that is not registered, so call
        // this only after registerNetworkCallback.
        context.unregisterReceiver(mWifiRSSIChangeReceiver);
    }
}
