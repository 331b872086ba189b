/*
 * Builds the common query-string parameters sent with uploads as key=value pairs joined by '&', in
 * a fixed order, from Build fields and ConfigManager settings. Values are appended as they are,
 * without URL encoding. A StringBuilder is returned so that callers can append further pairs.
 */
package com.hihonor.hm.logger.upload.ocean.utils

import android.os.Build

import com.hihonor.hm.logger.upload.ocean.ConfigManager

object ParamUtils {

    /**
     * 通用参数添加，如 romVersion，magicVersion，osVersion，shaSN，model等
     */
    fun getCommonParam(): StringBuilder {
        val commonParamBuider = StringBuilder()
        //系统版本号
        commonParamBuider.append("romVersion=" + Build.VERSION.RELEASE)
        //系统 SDK 版本号
        val sdkVersion = Build.VERSION.SDK_INT
        // magicVersion and osVersion both carry Build.VERSION.SDK_INT, e.g. 33 gives
        // "&magicVersion=33&osVersion=33".
        commonParamBuider.append("&magicVersion=$sdkVersion")
        //系统 SDK 版本号
        commonParamBuider.append("&osVersion=$sdkVersion")

        /*有自定义序列号则直接使用，否则使用 appId 的 sha256 数据*/
        if (ConfigManager.getInstance().selfDefOrderNum.isNullOrEmpty()) {
            // A null or empty selfDefOrderNum falls back to the SHA-256 of appId as computed by
            // DeviceUtils.
            commonParamBuider.append(
                "&shaSN=" + DeviceUtils.getSha256(
                    ConfigManager.getInstance().appId
                )
            )
        } else {
            commonParamBuider.append("&shaSN=" + ConfigManager.getInstance().selfDefOrderNum)
        }

        //添加国家代码，由配置直接传入则用配置的，不传入，则用预置的默认值
        commonParamBuider.append(
            "&countryCode=" + (ConfigManager.getInstance().countryCode
                ?: ConfigManager.getInstance().dataEnv.defaultCountryCode)
        )
        //设备类型
        commonParamBuider.append("&model=" + ConfigManager.getInstance().model)

        return commonParamBuider
    }

}
