/*
 * Classifies the active connection as ethernet, Wi-Fi or a mobile generation, and maps the SIM
 * operator code to a carrier name. Each answer is kept in volatile fields for 2000 ms, so repeated
 * calls skip the system queries. getAdNetworkType checks the network-state permission first, then
 * its cache, then reads ConnectivityManager's active NetworkInfo. getSimOperator reads
 * TelephonyManager only outside basic mode and after the user has agreed. Failures are logged and
 * fall back to the unknown values.
 */
package com.hihonor.appmarket.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import com.hihonor.appmarket.ComUtilsConstants
import com.hihonor.cloudclient.utils.LogUtil
import kotlin.math.abs

@OptIn(ExperimentalStdlibApi::class)
object AdNetworkUtil {
    private const val TAG = "AdNetworkUtil"
    private const val NETWORK_UNKNOWN = 0
    private const val NETWORK_ETHERNET = 1
    private const val NETWORK_WIFI = 2
    private const val NETWORK_2G = 4
    private const val NETWORK_3G = 5
    private const val NETWORK_4G = 6
    private const val NETWORK_5G = 7
    var CARRIER_UNKNOW = "Unknown"
    private const val GET_NETWORK_TYPE_TIME_INTERVAL_MIN = 2000L
    @Volatile
    private var getAdNetworkTypeTime = 0L
    @Volatile
    private var currentAdNetworkType = 0
    @Volatile
    private var currentSimOperator = CARRIER_UNKNOW
    @Volatile
    private var getSimOperatorTime = 0L

    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    private fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo
    }

    private fun isPermissionDenied(context: Context): Boolean {
        // A throw during the check counts as not denied, so the caller goes on to query the
        // network under its own runCatching.
        return try {
            PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_NETWORK_STATE
            )
        } catch (e: Throwable) {
            LogUtil.e(TAG, "isPermissionDenied, Throwable: ${e.message}")
            false
        }
    }

    // 网络状态变化量，网络状态变化间隔小于2000ms直接使用内存缓存
    fun getAdNetworkType(context: Context?): Int {
        if (context == null || isPermissionDenied(context)) {
            LogUtil.w(TAG, "getAdNetworkType not ACCESS_NETWORK_STATE permission")
            return NETWORK_UNKNOWN
        }

        // Example: Wi-Fi found at t=10000 is reused for a call at t=11500 (1500 < 2000) but
        // re-queried at t=12000. abs also keeps a clock set back by under 2 s inside the window.
        // An UNKNOWN result is never served from cache, so unknown states are re-queried on every
        // call.
        if (currentAdNetworkType != NETWORK_UNKNOWN
            && abs(System.currentTimeMillis() - getAdNetworkTypeTime) < GET_NETWORK_TYPE_TIME_INTERVAL_MIN
        ) {
            LogUtil.d(TAG, "getAdNetworkType cache $currentAdNetworkType")
            return currentAdNetworkType
        }

        var adNetworkType = NETWORK_UNKNOWN
        // runCatching is inline, so the bare return in the else branch below leaves
        // getAdNetworkType itself. A return@runCatching only ends this block and lets the UNKNOWN
        // result be cached.
        runCatching {
            val networkInfo = getActiveNetworkInfo(context)?:return@runCatching
            if (!networkInfo.isAvailable) {
                return@runCatching
            } else {
                LogUtil.d(
                    TAG,
                    "getAdNetworkType type: ${networkInfo.type}, subtype: ${networkInfo.subtype}, SubtypeName: ${networkInfo.subtypeName}"
                )
                when (networkInfo.type) {
                    ConnectivityManager.TYPE_ETHERNET -> adNetworkType = NETWORK_ETHERNET
                    ConnectivityManager.TYPE_WIFI -> adNetworkType = NETWORK_WIFI
                    // Mobile subtypes are matched against TelephonyManager constants; unlisted
                    // ones fall to the subtype-name check and otherwise stay UNKNOWN.
                    ConnectivityManager.TYPE_MOBILE -> when (networkInfo.subtype) {
                        // 2G 子类型
                        TelephonyManager.NETWORK_TYPE_GPRS,
                        TelephonyManager.NETWORK_TYPE_EDGE,
                        TelephonyManager.NETWORK_TYPE_CDMA,
                        TelephonyManager.NETWORK_TYPE_IDEN,
                        TelephonyManager.NETWORK_TYPE_GSM,
                        TelephonyManager.NETWORK_TYPE_1xRTT -> {
                            adNetworkType = NETWORK_2G
                        }
                        // 3G 子类型
                        TelephonyManager.NETWORK_TYPE_UMTS,
                        TelephonyManager.NETWORK_TYPE_EVDO_0,
                        TelephonyManager.NETWORK_TYPE_EVDO_A,
                        TelephonyManager.NETWORK_TYPE_HSDPA,
                        TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_HSPA,
                        TelephonyManager.NETWORK_TYPE_EVDO_B,
                        TelephonyManager.NETWORK_TYPE_HSPAP,
                        TelephonyManager.NETWORK_TYPE_EHRPD,
                        TelephonyManager.NETWORK_TYPE_TD_SCDMA -> {
                            adNetworkType = NETWORK_3G
                        }
                        // 4G 子类型
                        TelephonyManager.NETWORK_TYPE_LTE,
                        TelephonyManager.NETWORK_TYPE_IWLAN -> {
                            adNetworkType = NETWORK_4G
                        }
                        // 5G 子类型
                        TelephonyManager.NETWORK_TYPE_NR -> {
                            adNetworkType = NETWORK_5G
                        }
                        else -> {
                            // Get actual subtype name
                            val subtypeName = networkInfo.subtypeName
                            // The ignoreCase equals extension accepts a null subtypeName and
                            // yields false for it.
                            if (subtypeName.equals("TD-SCDMA", ignoreCase = true)
                                || subtypeName.equals("WCDMA", ignoreCase = true)
                                || subtypeName.equals("CDMA2000", ignoreCase = true)
                            ) {
                                adNetworkType = NETWORK_3G
                            }
                        }
                    }
                    // Other network types are reported as unknown without updating the cache
                    else -> return NETWORK_UNKNOWN
                }
            }
        }.onFailure {
            // If something throws, adNetworkType keeps whatever it held at that point, and that
            // value is still cached and returned below.
            LogUtil.e(TAG, "getAdNetworkType, Throwable: ${it.message}")
        }
            
        currentAdNetworkType = adNetworkType
        getAdNetworkTypeTime = System.currentTimeMillis()
        LogUtil.d(TAG, "getAdNetworkType real $currentAdNetworkType")
        return adNetworkType
    }

    /**
     * Maps operator codes to a carrier name; the lookup walks entries in declaration order and
     * returns the first whose list holds the exact code.
     */
    private enum class SimOperator(private val simName: String, private val codeList: List<String>) {
        CHINA_MOBILE(
            "China Mobile", listOf(
                "46000",
                "46002",
                "46004",
                "46007",
                "46008"
            )
        ),
        CHINA_TELECOM("China Telecom", listOf("46003", "46005", "46011")),
        CHINA_UNICOM(
            "China Unicom",
            listOf("46001", "46006", "46009")
        );

        companion object {
            fun getSimOperatorName(code: String): String {
                for (operator in entries) {
                    if (operator.codeList.contains(code)) {
                        return operator.simName
                    }
                }
                // An unlisted code, for example "46020", yields CARRIER_UNKNOW rather than null.
                return CARRIER_UNKNOW
            }
        }
    }

    // 运营商信息，判断运营商是否发生变化，判断是基础版则不读取
    fun getSimOperator(context: Context): String {
        // Unlike the network cache, this one also serves an unknown result, so any answer,
        // including one from basic mode, is reused for 2000 ms.
        if (abs(System.currentTimeMillis() - getSimOperatorTime) < GET_NETWORK_TYPE_TIME_INTERVAL_MIN) {
            LogUtil.d(TAG, "getSimOperator cache $currentSimOperator")
            return currentSimOperator
        }

        val simOperatorName = runCatching {
            // The condition reads as "not basic mode and user agreed"; only then is the telephony
            // service touched.
            if (!(ComUtilsConstants.isBasicMode || !ComUtilsConstants.isUserAgreed)) {
                val manager =
                    context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val simOperator = manager.simOperator
                return@runCatching SimOperator.getSimOperatorName(simOperator)
            } else {
                return@runCatching CARRIER_UNKNOW
            }
        }.getOrElse {
            // A failed cast or service call is logged and yields CARRIER_UNKNOW, which is then
            // cached like any other result.
            LogUtil.e(TAG, "getSimOperator, Throwable: ${it.message}")
            CARRIER_UNKNOW
        }
        
        currentSimOperator = simOperatorName
        getSimOperatorTime = System.currentTimeMillis()
        LogUtil.d(TAG, "getSimOperator real $currentSimOperator")
        return simOperatorName
    }
}
