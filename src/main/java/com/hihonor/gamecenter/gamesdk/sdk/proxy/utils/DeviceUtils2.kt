/*
 * Collects the device checks for cloud game support, each answered from Build, a system property
 * or PackageManager, plus a font-scale reset.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import com.hihonor.android.os.SystemPropertiesEx

/**
 * 云游戏设备支持判断：品牌、地区、游戏服务（荣耀帐号应用）及其meta-data中的版本号；云游戏页面的字体显示
 */
object DeviceUtils2 {
    private const val GAME_SERVICE_PACKAGE = "com.hihonor.id"

    /**
     * True when either BRAND or MANUFACTURER is HONOR in any letter case.
     */
    fun isHonorBrand(): Boolean =
        Build.BRAND.equals("HONOR", ignoreCase = true) || Build.MANUFACTURER.equals("HONOR", ignoreCase = true)

    /**
     * A missing property yields the default empty string, so the result is then false.
     */
    fun isChinaRegion(): Boolean = SystemPropertiesEx.get("ro.product.locale.region", "") == "CN"

    fun hasGameService(context: Context): Boolean = runCatching {
        context.packageManager.getPackageInfo(GAME_SERVICE_PACKAGE, 0)
    }.isSuccess

    /**
     * 读取指定应用的meta-data，应用不存在或没有该项时返回null
     */
    fun getAppMetaData(context: Context, packageName: String, key: String): String? = runCatching {
        context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.get(key)?.toString()
    }.getOrNull()

    /**
     * Trims before parsing, so " 42 " gives 42; null, blank or non-numeric text such as "1.5"
     * gives 0.
     */
    fun parseLongSafely(value: String?): Long = value?.trim()?.toLongOrNull() ?: 0L

    /**
     * 云游戏画面不随系统字体大小缩放：字体缩放恢复为1
     */
    fun setDefaultFontDisplay(resources: Resources): Resources {
        val configuration = resources.configuration
        // Changes the passed resources' configuration in place and returns the same object; for
        // example, a fontScale of 1.3 becomes 1, and a fontScale of 1 is left untouched.
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }
}
