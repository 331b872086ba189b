/*
 * Reports whether the device currently has a network that the system has confirmed can reach the
 * internet, using ConnectivityManager capabilities.
 */
package com.flyjingfish.android_aop_core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * 网络相关
 */
@SuppressLint("MissingPermission")
object NetworkUtils {

    /**
     * 网络是否可用
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Having no active network, for example in airplane mode, yields false.
        val network = cm.activeNetwork ?: return false
        val networkCapabilities = cm.getNetworkCapabilities(network) ?: return false
        // VALIDATED is set only after the system confirms connectivity, so a connected network
        // behind a captive portal still returns false.
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
