/*
 * Reports whether the active network claims internet capability. It answers false when the
 * connectivity service, the active network or its capabilities are unavailable.
 */
package com.hihonor.hm.content.tag.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtil {
    /**
     * Whether the active network can reach the internet.
     */
    fun isNetWorkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // This reads the capability the network reports. It does not probe whether any host can
        // actually be reached.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
