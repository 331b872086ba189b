/*
 * Holds the device fields sent in the deviceInfo cookie and encodes them for transport.
 * buildDeviceInfo fills the proxy and root flags as "1" or "0" from HonorDeviceUtils, while the
 * other fields take their defaults, including the identifier from getRiskControlDeviceId;
 * toCookieData then serializes the instance.
 */
package com.hihonor.gamecenter.utils.cookie

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import com.google.gson.Gson
import com.hihonor.cloudclient.xhttp.util.Base64Util
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import java.io.Serializable

/**
 * 设备信息
 */
@Keep
data class DeviceInfo(
    val udid: String = getRiskControlDeviceId(), // 设备唯一标识符
    val rootStatus: String = VALUE_NO, // 是否root
    val proxyStatus: String, // 是否开启代理
    val pkgName: String = "com.hihonor.gamecenter", // 应用包名
    val deviceCategory: String = Build.MODEL, // 设备型号
    val appVersion: String = "16.0.40.310"
) : Serializable {

    /**
     * Gson turns every property into JSON, and the UTF-8 bytes of that JSON are Base64-encoded so
     * the value can sit inside a cookie string.
     */
    fun toCookieData(): String {
        val jsonString = Gson().toJson(this)
        return Base64Util.encode(jsonString.toByteArray())
    }

    companion object {
        private const val VALUE_YES = "1"
        private const val VALUE_NO = "0"
        /**
         * Only the two flags are set here. Every other property, including udid, is computed again
         * on each call from its default.
         */
        fun buildDeviceInfo(context: Context): DeviceInfo {
            return DeviceInfo(
                proxyStatus = if (HonorDeviceUtils.isWifiProxy(context)) VALUE_YES else VALUE_NO,
                rootStatus = if (HonorDeviceUtils.isRooted) VALUE_YES else VALUE_NO
            )
        }
    }
}
