/*
 * Picks the device identifier reported for risk control. It tries the sources in a fixed order and
 * returns the first non-empty one.
 */
@file:JvmName("DeviceInfoKt")

package com.hihonor.gamecenter.utils.cookie

import android.os.Build
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.utils.AdvInfo
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import java.util.Locale

/**
 * 获取UDID规则：
 * 1、如果是荣耀机器则先取UDID
 * 2、取不到且用户已同意时，依次取oaid、androidid
 * 3、都取不到则取uuid
 */
fun getRiskControlDeviceId(): String {
    GCLog.i("DeviceInfo", "getRiskControlDeviceId start")
    val brand = Build.BRAND
    // The brand match is case-insensitive against "honor" or "rongyao". On any other brand the
    // UDID lookup is skipped, and a matching device whose UDID is empty falls through to the next
    // step.
    if (TextUtils.equals(brand.lowercase(Locale.getDefault()), "honor".lowercase(Locale.getDefault())) ||
        TextUtils.equals(brand.lowercase(Locale.getDefault()), "rongyao".lowercase(Locale.getDefault()))
    ) {
        val udId = HonorDeviceUtils.getUdid()
        if (!udId.isNullOrEmpty()) {
            GCLog.i("DeviceInfo", "getRiskControlDeviceId getUdId suc")
            return udId
        }
    }
    // OAID and Android ID are read only when isUdidAgreed returns true. Otherwise control goes
    // straight to the UUID fallback.
    if (BootController.amsServiceContext.isUdidAgreed()) {
        val oaid = AdvInfo.id
        if (!oaid.isNullOrEmpty()) {
            GCLog.i("DeviceInfo", "getRiskControlDeviceId getOaId suc")
            return oaid
        }
        val androidId = HonorDeviceUtils.getAndroidId(AppContext.appContext)
        if (!androidId.isNullOrEmpty()) {
            GCLog.i("DeviceInfo", "getRiskControlDeviceId getAndroidId suc")
            return androidId
        }
    }
    GCLog.i("DeviceInfo", "getRiskControlDeviceId getUuid Id")
    // This is the last fallback. If getUUID returns null the result is an empty string, so callers
    // always get a non-null value.
    return DeviceUtils.getUUID(AppContext.appContext) ?: ""
}
