/*
 * Reports the current Wi-Fi SSID without surrounding quote marks, reading it from a shared field
 * that a network callback fills in. When the field is empty, a query registers the callback and
 * returns whatever the field holds at that moment. The first call can therefore return an empty
 * string, and later calls pick up the value once onCapabilitiesChanged has run.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.text.TextUtils
import com.hihonor.base_logger.GCLog

object WifiDeviceHelper {

    const val QUOTE = "\""

    private val TAG: String? = WifiDeviceHelper::class.java.simpleName

    // Wi-Fi SSID
    private var mWifiSSID = ""

    private var mHasRegisterNetworkCallback = false

    fun getWifiSSID(@Suppress("StaticFieldLeak") context: Context): String {
        return getWifiSSIDInfo(context)
    }

    @SuppressLint("WifiManagerPotentialLeak", "ObsoleteSdkInt")
    fun getWifiSSIDInfo(@Suppress("StaticFieldLeak") context: Context): String {
        var ssId = if (!TextUtils.isEmpty(mWifiSSID)) {
            mWifiSSID
        } else {
            // 通过NetworkCallback监听获取
            try {
                val request = NetworkRequest.Builder()
                    .build()
                val mConnectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // The same callback object is reused, so an earlier registration is removed before
                // registering it again.
                if (mHasRegisterNetworkCallback) {
                    mConnectivityManager.unregisterNetworkCallback(networkCallback)
                }
                mHasRegisterNetworkCallback = true
                mConnectivityManager.registerNetworkCallback(request, networkCallback)
                mWifiSSID
            } catch (e: Exception) {
                GCLog.d(TAG, e.message.toString())
                ""
            }
        }
        // SSID返回会自动添加双引号，需要处理一下
        if (!TextUtils.isEmpty(ssId) && ssId.startsWith(QUOTE) && ssId.endsWith(QUOTE)) {
            // For an SSID of Home wrapped in quote marks (6 chars), the first quote is removed and
            // then the text from the last quote on, leaving Home. A value that is a single quote
            // mark becomes empty after the first step and stays empty.
            ssId = ssId.replaceFirst(QUOTE.toRegex(), "")
            if (!TextUtils.isEmpty(ssId) && ssId.endsWith(QUOTE)) {
                ssId = ssId.substring(0, ssId.lastIndexOf(QUOTE))
            }
        }
        return ssId
    }

    var networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities,
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // Only capabilities whose transport info is a WifiInfo update the field; others leave
            // the last SSID in place.
            if (networkCapabilities.transportInfo is WifiInfo) {
                mWifiSSID = (networkCapabilities.transportInfo as WifiInfo).ssid
            }
        }
    }
}
