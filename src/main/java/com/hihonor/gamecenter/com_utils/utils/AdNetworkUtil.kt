/*
 * Reports the device's current network type as an integer code and the SIM's operator name, each
 * cached for two seconds in @Volatile fields shared by all callers. getAdNetworkType checks the
 * context and the ACCESS_NETWORK_STATE permission. It then serves a recent non-zero result, or
 * reads the active NetworkInfo and maps its type and mobile subtype to a code. getSimOperator
 * serves any recent result, or, once the user has agreed and basic mode is off, reads the SIM
 * operator code and looks it up in SimOperator. Errors are logged and turned into 0 or
 * CARRIER_UNKNOWN.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat

import com.hihonor.appmarket.ComUtilsConstants
import com.hihonor.base_logger.GCLog

import kotlin.math.abs

object AdNetworkUtil {
    private const val TAG = "AdNetworkUtil"

    //当前无网络
    private const val NETWORK_UNKNOWN = 0
    //网络类型：以太网
    private const val NETWORK_ETHERNET = 1
    //网络类型：WiFi
    private const val NETWORK_WIFI = 2
    //网络类型：2G
    private const val NETWORK_2G = 4
    //网络类型：3G
    private const val NETWORK_3G = 5
    //网络类型：4G
    private const val NETWORK_4G = 6
    //网络类型：5G
    private const val NETWORK_5G = 7

    /**
     * 获取间隔时间
     */
    private const val GET_NETWORK_TYPE_TIME_INTERVAL_MIN = 2 * 1000L

    /**
     * 涉及敏感信息 即便用户授予了权限 也不能获取；所以 需要用户同意隐私协议之后再获取
     */
    private enum class SimOperator(private val simName: String, private val codeList: List<String>) {
        CHINA_MOBILE("China Mobile", listOf("46000","46002","46004","46007","46008")),
        CHINA_TELECOM("China Telecom", listOf("46003","46005","46011")),
        CHINA_UNICOM("China Unicom", listOf("46001","46006","46009"));
        companion object{
            /**
             * Scans the entries in declaration order and returns the name of the first whose code
             * list contains the exact code. A code in no list gives CARRIER_UNKNOWN, read at call
             * time, so a reassigned value is what comes back.
             */
            fun getSimOperatorName(code :String):String{
                for (value in SimOperator.values()) {
                    if (value.codeList.contains(code)){
                        return value.simName
                    }
                }
                return CARRIER_UNKNOWN
            }
        }
    }

    /**
     * Public and mutable, and used as the enum fallback, the initial cached operator and both
     * failure results of getSimOperator, so reassigning it changes all of them.
     */
    var CARRIER_UNKNOWN = "Unknown"
    @Volatile
    private var getAdNetworkTypeTime: Long = 0
    @Volatile
    private var getSimOperatorTime: Long = 0
    @Volatile
    private var currentAdNetworkType = 0
    @Volatile
    private var currentSimOperator: String? = CARRIER_UNKNOWN

    /**
     * Null means no default network is active, which getAdNetworkType maps to 0.
     */
    @RequiresPermission(permission.ACCESS_NETWORK_STATE)
    private fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo
    }

    /**
     * True only when the check runs and reports the permission as not granted. If the check itself
     * throws, the error is logged and false is returned, so the caller goes on to query and relies
     * on its own runCatching.
     */
    private fun isPermissionDenied(context: Context): Boolean {
        return runCatching {
            return@runCatching ContextCompat.checkSelfPermission(
                context,
                permission.ACCESS_NETWORK_STATE
            ) != PackageManager.PERMISSION_GRANTED
        }.onFailure { exception ->
            // 处理异常
            GCLog.e(TAG, "isPermissionDenied, Throwable: ${exception.message}")
        }.getOrElse { false } // 安全返回默认值false
    }

    /**
     * 获取当前网络状态
     * 返回值
     * 0：无网络
     * 1：以太网
     * 2：WiFi
     * 4：2G
     * 5：3G
     * 6：4G
     * 7：5G
     */
    fun getAdNetworkType(context: Context?): Int {
        // A null context and a denied permission both return 0 without touching the cache or its
        // timestamp.
        if (context == null) {
            GCLog.w(TAG, "getAdNetworkType not ACCESS_NETWORK_STATE permission")
            return 0
        }
        if (isPermissionDenied(context)) {
            GCLog.w(TAG, "getAdNetworkType not ACCESS_NETWORK_STATE permission")
            return 0
        }
        // 如果缓存时间小于2秒，并且成功获取过，直接返回上一次成功的值
        if (currentAdNetworkType != 0 && abs(System.currentTimeMillis() - getAdNetworkTypeTime) < GET_NETWORK_TYPE_TIME_INTERVAL_MIN) {
            GCLog.d(TAG, "getAdNetworkType cache $currentAdNetworkType")
            return currentAdNetworkType
        }
        // Reached when the cache is stale or holds 0; a 0 is never served from cache, so an
        // offline device re-queries on every call. Example: a stored 2 saved at 10,000 ms and read
        // at 11,500 ms differs by 1,500, which is under 2,000, so it is returned. abs() also lets
        // a clock moved back by under 2 s hit the cache.
        val result = runCatching {
            val netInfo = getActiveNetworkInfo(context)
            // A network that exists but reports itself unavailable is treated like no network and
            // gives 0.
            if (netInfo == null || !netInfo.isAvailable) {
                return@runCatching 0
            }
            GCLog.d(TAG, "getAdNetworkType type: ${netInfo.type}, subtype: ${netInfo.subtype}, SubtypeName: ${netInfo.subtypeName}")
            return@runCatching when (netInfo.type) {
                ConnectivityManager.TYPE_ETHERNET -> {
                    1
                }

                ConnectivityManager.TYPE_WIFI -> {
                    2
                }

                // Mobile subtypes map to generation codes: for example, NETWORK_TYPE_LTE gives 6
                // and NETWORK_TYPE_NR gives 7, and IWLAN is grouped with LTE as 6.
                ConnectivityManager.TYPE_MOBILE -> when (netInfo.subtype) {
                    TelephonyManager.NETWORK_TYPE_GSM, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> {
                        4
                    }

                    TelephonyManager.NETWORK_TYPE_TD_SCDMA, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD -> {
                        5
                    }

                    TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> {
                        6
                    }

                    TelephonyManager.NETWORK_TYPE_NR -> {
                        7
                    }

                    else -> {
                        // 其余制式按名称识别是否为 3G
                        var netType = 0
                        // Unlisted subtypes fall back to the subtype name, compared ignoring case,
                        // so "wcdma" counts as 3G (5). Any other name, or null, leaves 0.
                        val subTypeName: String? = netInfo.subtypeName
                        if ("TD-SCDMA".equals(subTypeName, ignoreCase = true) || "WCDMA".equals(subTypeName, ignoreCase = true) || "CDMA2000".equals(
                                subTypeName,
                                ignoreCase = true
                            )
                        ) {
                            netType = 5
                        }

                        return@runCatching netType
                    }
                }

                else -> return 0
            }
        }.onFailure { exception ->
            // 处理异常
            GCLog.e(TAG, "getAdNetworkType, Throwable: ${exception.message}")
        }.getOrDefault(0) // 安全返回默认值0
        // The result is stored even when it is 0, but the cache check above ignores 0, so only
        // non-zero values are reused. An exception inside the query is logged and becomes 0.
        currentAdNetworkType = result
        getAdNetworkTypeTime = System.currentTimeMillis()
        GCLog.d(TAG, "getAdNetworkType real $currentAdNetworkType")
        return result
    }

    fun getSimOperator(context: Context): String? {
        // Unlike the network type, any result, including CARRIER_UNKNOWN, is reused for 2 s. An
        // operator that becomes readable right after consent is therefore first reported on a call
        // after that window.
        if (abs(System.currentTimeMillis() - getSimOperatorTime) < GET_NETWORK_TYPE_TIME_INTERVAL_MIN) {
            GCLog.d(TAG, "getSimOperator cache ${currentSimOperator}")
            return currentSimOperator
        }
        val result = runCatching {
            // Basic mode or missing user consent gives CARRIER_UNKNOWN without reading the SIM.
            if (ComUtilsConstants.isBasicMode || !ComUtilsConstants.isUserAgreed) {
                return@runCatching CARRIER_UNKNOWN
            }
            // Exceptions from the service lookup or the read are logged by onFailure and yield
            // CARRIER_UNKNOWN.
            val telephonyManager = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simOperator = telephonyManager.simOperator
            SimOperator.getSimOperatorName(simOperator)
        }.onFailure { exception ->
            // 处理异常
            GCLog.e(TAG, "getSimOperator, Throwable: ${exception.message}")
        }.getOrDefault(CARRIER_UNKNOWN) // 安全返回默认值
        currentSimOperator = result
        getSimOperatorTime = System.currentTimeMillis()
        GCLog.d(TAG, "getSimOperator real $currentSimOperator")
        return result
    }
}
