/*
 * Answers installed-package questions by querying the package manager through PackageInfoKit on
 * every call, with no caching: whether a package is installed (optionally at an exact version
 * code), its version code, whether it is a system app, and its PackageInfo with configurations.
 * Null or empty input and missing packages return false, 0 or null. All methods except
 * getInstalledApkVersionCode also catch exceptions and return those defaults.
 */
package com.hihonor.appmarket.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils

/**
 * PackageInfo 本工具类查询较慢，建议使用InstalledCaChe
 */
@Deprecated("列表中不建议使用本工具类，建议优先使用InstalledCaChe 本类对性能有损耗，如果对实时性要求较高的情况下可以使用")
object PackageInfoUtils {
    private const val TAG = "PackageInfoUtils"

    /**
     * 判断应用是否安装
     *
     * @param context  上下文对象
     * @param pName    包名
     * @return boolean  是否安装
     */
    @Deprecated("建议优先使用InstalledCaChe内带缓存方法获取PackageInfo")
    fun checkInstalled(
        context: Context,
        pName: String,
    ): Boolean {
        if (TextUtils.isEmpty(pName)) {
            MarketLog.w(TAG, "checkInstalled: pName is null")
            return false
        }

        try {
            val pm = context.applicationContext
            // The lookup covers both APK and APEX packages, so any non-null result counts as
            // installed; an exception is logged and falls through to false.
            val apkOrApexPackageInfo = PackageInfoKit.getApkOrApexPackageInfo(pm, pName)
            return apkOrApexPackageInfo != null
        } catch (e: Exception) {
            MarketLog.w(TAG, "checkInstalled: e is " + e.message)
        }
        return false
    }

    @Deprecated("建议优先使用InstalledCaChe内带缓存方法获取PackageInfo")
    fun checkInstalled(
        context: Context?,
        pName: String?,
        vCode: Int,
    ): Boolean {
        if (context == null || pName == null) {
            return false
        }
        return try {
            val pm = context.applicationContext
            val apkOrApexPackageInfo = PackageInfoKit.getApkOrApexPackageInfo(pm, pName)
            if (apkOrApexPackageInfo == null) {
                return false
            }
            // The version code is truncated to Int before the comparison, so only its low 32 bits
            // take part; for example 0x1_0000_0005 matches vCode 5.
            vCode == apkOrApexPackageInfo.longVersionCode.toInt()
        } catch (e: Exception) {
            false
        }
    }

    @Deprecated("建议优先使用InstalledCaChe内带缓存方法获取PackageInfo")
    fun getInstalledApkVersionCode(
        context: Context?,
        pName: String?,
    ): Int {
        if (context == null || pName == null) {
            return 0
        }
        val pm = context.applicationContext
        // Only the APK lookup with no flags is used here. A missing package yields 0, and
        // exceptions are not caught.
        val apkPackageInfo = PackageInfoKit.getApkPackageInfo(pm, 0, pName) ?: return 0

        return apkPackageInfo.longVersionCode.toInt()
    }

    /**
     * 获取本地指定包的PackageInfo（包括配置信息）
     * Throwable慎用，会捕获OOM
     */
    @Deprecated("建议优先使用InstalledCaChe内带缓存方法获取PackageInfo")
    fun getLocalPackageInfo(
        context: Context?,
        pName: String?,
    ): PackageInfo? {
        return try {
            if (context == null || pName == null || pName.isEmpty()) return null
            // GET_CONFIGURATIONS asks for the package's configuration preferences and required
            // features to be filled in.
            PackageInfoKit.getApkPackageInfo(context, PackageManager.GET_CONFIGURATIONS, pName)
        } catch (ignored: Throwable) {
            null
        }
    }

    @Deprecated("建议优先使用InstalledCaChe内带缓存方法获取PackageInfo")
    fun isSystemApp(
        context: Context,
        packageName: String?,
    ): Boolean {
        if (packageName == null || packageName.isEmpty()) {
            return false
        }
        try {
            val pm = context.applicationContext
            val packageInfo = PackageInfoKit.getApkPackageInfo(pm, 0, packageName)
            if (packageInfo == null) return false

            // 判断是否系统应用
            val info = packageInfo.applicationInfo
            // Infix `and` binds tighter than `==`, so this is true when applicationInfo is null or
            // FLAG_SYSTEM is set. It is false only when the info exists and the system bit is
            // clear.
            return !(info != null &&
                ApplicationInfo.FLAG_SYSTEM and info.flags == 0)
        } catch (e: Exception) {
        }
        return false
    }
}
