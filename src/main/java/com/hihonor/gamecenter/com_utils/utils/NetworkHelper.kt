/*
 * Reads device connectivity from ConnectivityManager, obtained from AppContext.appContext, and
 * reduces it to codes, flags or a local IP address. No state is kept between calls, so each method
 * queries the system afresh. The methods use different code schemes: getAPNType returns 1 for
 * Wi-Fi, getNetType returns "2" for Wi-Fi and "1" for mobile, and getCurrNetworkType returns the
 * platform type constant itself. Most of them catch failures and fall back to -1, 3, null or false
 * instead of throwing.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import com.hihonor.base_logger.GCLog
import java.net.NetworkInterface
import java.net.SocketException

object NetworkHelper {

    /**
     * @return  -1: 没有网络, 1: wifi, 2: wap网络, 3: net网络, 9: 以太网, 11: wimax
     */
    fun getAPNType(): Int {
        // Stays -1 when there is no active network, when a lookup throws, or when the type is none
        // of the four handled below, so Bluetooth or VPN types also give -1.
        var netType = -1
        try {
            val connectMgr =
                AppContext.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // 获取当前活动的网络信息
            val info = connectMgr.activeNetworkInfo ?: return netType
            // 按网络类型区分
            when (info.type) {
                ConnectivityManager.TYPE_MOBILE -> {
                    // Extra info starting with cmnet or uninet (either case) gives 3, and any
                    // other value gives 2. Null extra info also gives 2.
                    info.extraInfo?.let {
                        netType = if (it.startsWith("cmnet", true) ||
                            it.startsWith("uninet", true)
                        ) {
                            3
                        } else {
                            2
                        }
                    } ?: run { netType = 2 }
                }

                ConnectivityManager.TYPE_WIFI -> {
                    netType = 1
                }

                ConnectivityManager.TYPE_ETHERNET -> {
                    netType = 9
                }

                ConnectivityManager.TYPE_WIMAX -> {
                    netType = 11
                }
            }
        } catch (e: Exception) {
            netType = -1
        }

        // Only availability is logged, not the type code itself.
        if (netType == -1) {
            GCLog.i("NETWORK_STATUS", "NetworkHelper getAPNType() isAvailable=false")
        } else {
            GCLog.i("NETWORK_STATUS", "NetworkHelper getAPNType() isAvailable=true")
        }
        return netType
    }

    /**
     * 获取当前连接的网络类型
     * **/
    fun getCurrNetworkType(): Int {
        // Returned unchanged when no network is both connected and available, or when the lookup
        // throws, since runCatching discards the failure.
        var networkType = 3

        runCatching {
            val cm =
                AppContext.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfoList = cm.allNetworkInfo
            // Each matching entry overwrites the previous one, so with Wi-Fi and mobile both
            // connected the result is the type listed last in allNetworkInfo.
            for (netInfo in netInfoList) {
                if (netInfo.isConnected && netInfo.isAvailable) {
                    networkType = netInfo.type
                }
            }
        }

        return networkType
    }

    const val TAG = "NetworkHelper"

    fun getLocalIpAddress(): String? {
        try {
            val en =
                NetworkInterface.getNetworkInterfaces()
            // Returns the first non-loopback address in interface and address enumeration order,
            // which may be IPv4 or IPv6, and returns null when only loopback addresses exist or a
            // SocketException occurs.
            while (en.hasMoreElements()) {
                val intf = en.nextElement()
                val enumIpAddr =
                    intf.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress) {
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (e: SocketException) {
        }

        return null
    }


    /**
     * 判断wifi或移动网络是否已连接
     *
     * @return
     */
    fun isNetAvailable(): Boolean {
        var isConnect = false
        // Here "2" means Wi-Fi and "1" means the mobile network, the reverse of the
        // getAPNType codes. "Unknown" means not connected. Each comparison queries connectivity
        // again.
        if (("1") == getNetType()[0] || "2" == getNetType()[0]) {
            isConnect = true
        }

        GCLog.i(
            "NETWORK_STATUS",
            "NetworkHelper isNetAvailable() isAvailable=$isConnect"
        )
        return isConnect
    }


    /**
     * Returns two slots. Slot 0 is "2" for connected Wi-Fi, "1" for connected mobile and otherwise
     * "Unknown". Slot 1 holds the mobile subtype name only in the mobile case. For example, a
     * connected LTE link with Wi-Fi off gives ["1", "LTE"], while Wi-Fi plus mobile gives ["2",
     * "Unknown"].
     */
    @Suppress("DEPRECATION")
    @SuppressLint("WrongConstant")
    fun getNetType(): Array<String> {
        val strNetType = arrayOf("Unknown", "Unknown")
        val pm = AppContext.appContext.packageManager
        // Any result other than PERMISSION_GRANTED returns "Unknown" without querying
        // connectivity.
        return if (pm.checkPermission(
                "android.permission.ACCESS_NETWORK_STATE",
                AppContext.appContext.packageName
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            strNetType[0] = "Unknown"
            strNetType
        } else {
            val cm =
                AppContext.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Wi-Fi is checked before mobile, so "2" wins when both are connected.
            val iWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            return if (iWifi != null && iWifi.state == NetworkInfo.State.CONNECTED) {
                strNetType[0] = "2"
                strNetType
            } else {
                val iMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                if (iMobile != null && iMobile.state == NetworkInfo.State.CONNECTED) {
                    strNetType[0] = "1"
                    val strSubTypeName = iMobile.subtypeName
                    strNetType[1] = strSubTypeName
                }
                strNetType
            }
        }
    }

    /**
     * 判断网络是否可用
     *
     * @return
     */
    fun isNetworkConnected(): Boolean {
        // The return inside runCatching leaves the whole function, which works because runCatching
        // is inline. A null active network or any exception falls through to false. The result
        // depends on isAvailable, not on isConnected.
        runCatching {
            val manager = AppContext.appContext.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val networkInfo = manager.activeNetworkInfo
            if (networkInfo != null) {
                return@isNetworkConnected networkInfo.isAvailable
            }
        }
        return false
    }

    /**
     * 判断WIFI网络是否可用
     *
     * @return
     */
    fun isWifiNetWork(): Boolean {
        var isWifi = false
        try {
            val manager = AppContext.appContext.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val networkInfo = manager.activeNetworkInfo
            // An available active network of any other type, such as Ethernet or mobile, gives
            // false.
            if (networkInfo != null && networkInfo.isAvailable
                && networkInfo.type == ConnectivityManager.TYPE_WIFI
            ) {
                isWifi = true
            }
        } catch (e: Exception) {
            isWifi = false
        }
        return isWifi
    }

    /**
     * 判断移动网络是否可用
     * @return
     */
    fun isMobileNetworkConnected(): Boolean {
        // A successful lookup returns directly from inside runCatching, so false is reached only
        // after a failure, which is logged with its message.
        runCatching {
            //获取ConnectivityManager实例对象
            val cm = AppContext.appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            //获取处于激活状态的网络，需要API23才开始提供的新API
            val network = cm.activeNetwork
            //获取网络信息
            val nc = cm.getNetworkCapabilities(network)
            // Only the transport is checked, so a cellular network counts even if it has no
            // validated internet access.
            return nc?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        }.onFailure { error ->
            GCLog.e(TAG, "isMobileNetworkConnected onFailure: ${error.message}")
        }
        return false
    }

    /**
     * 网络是否可用
     *
     * @return
     */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    fun isNetworkAvailable(): Boolean {
        // Stays false when the permission is missing, when no network is active, or when any
        // exception is thrown, since the catch block leaves it unchanged.
        var isavailable = false
        try {
            val networkInfo = AppContext.appContext.let { ctx ->
                val pm = ctx.packageManager
                val permission = pm.checkPermission(
                    "android.permission.ACCESS_NETWORK_STATE", ctx.packageName
                )
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    cm.activeNetworkInfo
                } else {
                    //当前app未检测到联网权限
                    null
                }
            }

            networkInfo?.let { info ->
                isavailable = info.isAvailable
            }
        } catch (e: Exception) {
        }

        return isavailable
    }

}
