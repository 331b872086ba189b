package com.hihonor.gamecenter.base_report.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The network type reported with events: 0 none or unknown, 1 Wi-Fi, 2 mobile, 9 Ethernet (the
 * codes NetworkHelper.getAPNType uses for the same networks).
 */
object NetworkType {

    fun getNetworkType(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return 0
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return 0
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 9
            else -> 0
        }
    }
}
