/*
 * Reports whether the device is online, sorts the active connection into ethernet, Wi-Fi, a mobile
 * generation or unknown, and passes network changes on to listeners. Both checks read the active
 * NetworkInfo through getActiveNetworkInfo, which returns null when there is no context or no
 * ConnectivityManager. One shared NetworkChangedReceiver holds the listeners. The first
 * registration records the current type and registers for CONNECTIVITY_ACTION, and removing the
 * last listener unregisters it. Each broadcast recomputes the type and notifies listeners only
 * when the type has changed.
 */
package com.hihonor.hm.h5.container.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 网络状态与网络变化监听
 */
public class NetworkUtils {

    public enum NetworkType {
        NETWORK_ETHERNET,
        NETWORK_WIFI,
        NETWORK_5G,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    public interface OnNetworkStatusChangedListener {
        void onDisconnected();

        void onConnected(NetworkType networkType);
    }

    /**
     * A null context, no active network, or a network that is not yet connected each give false.
     */
    public static boolean isNetWorkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * Opens the system Wi-Fi settings. If starting that screen throws, it opens the general
     * settings screen instead. A null activity does nothing.
     */
    public static void openMagicWifiSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * The checks run in this order: not connected gives NETWORK_NO, then ethernet, then Wi-Fi. Any
     * other type that is not mobile gives NETWORK_UNKNOWN, and mobile networks are graded by
     * subtype.
     */
    public static NetworkType getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return NetworkType.NETWORK_ETHERNET;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        // Example: a mobile network with subtype NETWORK_TYPE_LTE returns NETWORK_4G. IWLAN also
        // counts as 4G, and any subtype not listed returns NETWORK_UNKNOWN.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetworkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkType.NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.NETWORK_5G;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    /**
     * The single NetworkChangedReceiver holds the listeners. A null context or null listener is
     * ignored.
     */
    public static void registerNetworkStatusChangedListener(Context context, OnNetworkStatusChangedListener listener) {
        NetworkChangedReceiver.getInstance().register(context, listener);
    }

    /**
     * A null listener, or one that was never registered, is ignored and the receiver stays
     * registered.
     */
    public static void unregisterNetworkStatusChangedListener(Context context, OnNetworkStatusChangedListener listener) {
        NetworkChangedReceiver.getInstance().unregister(context, listener);
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 监听系统网络变化，类型变化时通知各监听者
     */
    public static final class NetworkChangedReceiver extends BroadcastReceiver {
        /**
         * There is one instance, so every caller shares one listener set and one recorded type.
         */
        private static final NetworkChangedReceiver INSTANCE = new NetworkChangedReceiver();
        /**
         * Copy-on-write set: a duplicate listener is stored once, and notification can iterate
         * while other threads add or remove listeners.
         */
        private final Set<OnNetworkStatusChangedListener> listeners = new CopyOnWriteArraySet<>();
        /**
         * The last type seen. It is set on the first registration and on each change, and a
         * broadcast that leaves it unchanged notifies nobody.
         */
        private NetworkType type;

        static NetworkChangedReceiver getInstance() {
            return INSTANCE;
        }

        synchronized void register(Context context, OnNetworkStatusChangedListener listener) {
            if (listener == null || context == null) {
                return;
            }
            // Emptiness is checked before adding, so the receiver is registered only when the
            // first listener arrives. Adding a listener that is already held to a non-empty set
            // registers nothing.
            boolean first = listeners.isEmpty();
            listeners.add(listener);
            if (first) {
                type = getNetworkType(context);
                context.getApplicationContext().registerReceiver(this,
                        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }

        synchronized void unregister(Context context, OnNetworkStatusChangedListener listener) {
            // remove returns false for a listener that is not held, so such a call cannot reach
            // unregisterReceiver.
            if (listener == null || context == null || !listeners.remove(listener)) {
                return;
            }
            if (listeners.isEmpty()) {
                context.getApplicationContext().unregisterReceiver(this);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                notifyNetworkChanged(this, context);
            }
        }

        public static void notifyNetworkChanged(NetworkChangedReceiver receiver, Context context) {
            NetworkType networkType = getNetworkType(context);
            // Example: the recorded type is NETWORK_WIFI and a broadcast arrives while still on
            // Wi-Fi, so it returns without notifying. A move to NETWORK_4G stores the new type and
            // then calls onConnected(NETWORK_4G) on each listener.
            if (networkType == receiver.type) {
                return;
            }
            receiver.type = networkType;
            for (OnNetworkStatusChangedListener listener : receiver.listeners) {
                if (networkType == NetworkType.NETWORK_NO) {
                    listener.onDisconnected();
                } else {
                    listener.onConnected(networkType);
                }
            }
        }
    }
}
