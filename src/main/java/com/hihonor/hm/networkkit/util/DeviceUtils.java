package com.hihonor.hm.networkkit.util;

import android.content.Context;

import com.hihonor.hm.httpdns.net.NetworkUtils;

/**
 * Device state the network kit adds to its reports.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The active network's name ("WIFI", "Mobile", "Ethernet", "Unknown"), "None" without one.
     */
    public static String getNetworkType(Context context) {
        return NetworkUtils.getNetworkNameByType(NetworkUtils.getNetworkType(context));
    }
}
