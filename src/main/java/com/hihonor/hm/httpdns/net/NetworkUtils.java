/*
 * Returns the ConnectivityManager type of the connected active network, or TYPE_NONE when there is
 * no context, no service or no connected network. It also turns such a type into a short name.
 */
package com.hihonor.hm.httpdns.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The active network's ConnectivityManager type, -1 when there is none.
 */
public final class NetworkUtils {

    public static final int TYPE_NONE = -1;

    private NetworkUtils() {
    }

    public static int getNetworkType(Context context) {
        if (context == null) {
            return TYPE_NONE;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? TYPE_NONE : info.getType();
    }

    public static String getNetworkNameByType(int type) {
        // Example: TYPE_WIFI gives "WIFI" and TYPE_NONE gives "None". Any type not listed here
        // gives "Unknown".
        switch (type) {
            case TYPE_NONE:
                return "None";
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "Mobile";
            case ConnectivityManager.TYPE_ETHERNET:
                return "Ethernet";
            default:
                return "Unknown";
        }
    }
}
