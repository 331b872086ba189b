/*
 * Chooses and caches the install-library type, and checks whether packages or APK files count as
 * installed by comparing PackageManager version codes. checkInstallLibType fills the in-memory
 * curInstallLibType from the installLibType delegate whenever the cache is below 1.
 * saveInstallLibType writes both together. Both APK checks follow the same path: canonical path,
 * archive package info, installed longVersionCode (0 when missing), then a comparison.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.Context
import android.content.pm.PackageInfo
import com.hihonor.base_logger.GCLog
import java.io.File
import java.io.IOException
import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils
import unnamed.MiscHelpers

object InstallHelper {
    const val TAG = "InstallHelper"
    const val SF_PATCH = "diffx.patch"

    // 游戏管家包名
    const val GAME_ASSISTANT_APK_PACKAGE_NAME = "com.hihonor.gameassistant"

    // 安装组件库分类
    const val INSTALL_BY_MARKET_LIB = 1
    const val INSTALL_BY_GAME_CENTER_LIB = 2
    private const val SP_AUTO_INSTALL_LIB_TYPE_SETTING = "installLibType"
    /**
     * -1 means not loaded yet; any value below 1 (0 or -1) makes checkInstallLibType reload from
     * installLibType.
     */
    private var curInstallLibType = -1

    /**
     * 检测当前安装库类型，为防止出事先做个0和-1的修正
     */
    fun checkInstallLibType(): Int {
        MiscHelperUtils.logDebugInt("checkInstallLibType start curInstallLibType = ", curInstallLibType, "InstallHelper")
        if (curInstallLibType < 1) {
            curInstallLibType = installLibType
        }

        MiscHelperUtils.logDebugInt("checkInstallLibType end curInstallLibType = ", curInstallLibType, "InstallHelper")
        return curInstallLibType
    }

    /**
     * Reads and writes go through SPreferenceWrap under key installLibType, with
     * INSTALL_BY_MARKET_LIB as the default; only saveInstallLibType assigns it.
     */
    private var installLibType by SPreferenceWrap(SP_AUTO_INSTALL_LIB_TYPE_SETTING, INSTALL_BY_MARKET_LIB)

    /**
     * Updates the delegate and the cache together, so the next checkInstallLibType returns libType
     * directly.
     */
    fun saveInstallLibType(libType: Int) {
        installLibType = libType
        curInstallLibType = libType
        MiscHelpers.logInfoWithInt("saveInstallLibType ", libType, "InstallHelper")
    }

    /**
     * 当前是否为游戏中心安装库类型
     */
    fun isGameCenterLibType(): Boolean = checkInstallLibType() == INSTALL_BY_GAME_CENTER_LIB

    /**
     * 游戏管家是否安装
     */
    fun isGameManagerInstall(context: Context): Boolean = getAppInfo(context, GAME_ASSISTANT_APK_PACKAGE_NAME)?.versionName?.isNotEmpty() ?: false

    /**
     * Returns null when context is null or getPackageInfo throws, for example when the package is
     * not installed; the error is logged and not rethrown.
     */
    fun getAppInfo(context: Context?, pkgName: String): PackageInfo? {
        var packageInfo: PackageInfo? = null
        try {
            val packageManager = context?.packageManager
            packageInfo = packageManager?.getPackageInfo(pkgName, 0)
        } catch (t: Throwable) {
            LogRegistryHelper.logErrorThrowable("getAppInfo Exception: ", t, TAG)
        }
        return packageInfo
    }

    /**
     * 判断apk文件是否已经安装
     * 当安装包的版本小于等于已安装的应用版本，则认定为已安装
     */
    fun isApkInstalled(context: Context, apkFile: File): Boolean {
        val pm = context.packageManager
        var filePath: String? = null
        try {
            filePath = apkFile.canonicalPath
        } catch (e: IOException) {
            GCLog.e(TAG, "isApkInstalled filePath Exception: $e")
        }

        // 判断文件存在且用PackageManager获取APK包信息成功
        val apkInfo = pm.getPackageArchiveInfo(filePath!!, 0)
        // A missing or unparsable archive is reported as not installed.
        if (apkInfo == null) return false
        // Stays 0 when the package is not installed, so an APK with version 5 gives 5 <= 0, which
        // is false.
        var installedVerVode = 0L
        try {
            installedVerVode = pm.getPackageInfo(apkInfo.packageName, 0).longVersionCode
        } catch (e: Exception) {
            GCLog.e(TAG, "isApkInstalled Exception: $e")
        }
        GCLog.i(TAG,
            "isApkInstalled longVersionCode and installedVerVode are: " + apkInfo.longVersionCode + " , " + installedVerVode)
        // Equal versions count as installed: APK 100 against installed 100 gives true, and APK 101
        // gives false.
        return apkInfo.longVersionCode <= installedVerVode
    }

    /**
     * 判断apk文件是否已经安装，适用于市场下载的安装包
     * 当安装包的版本小于已安装的应用版本：即已安装
     */
    fun isSamePkgNameReplacedUpInstalled(context: Context, apkFile: File): Boolean {
        val pm = context.packageManager
        var filePath: String? = null
        try {
            filePath = apkFile.canonicalPath
        } catch (e: IOException) {
            GCLog.e(TAG, "isSameApkInstalled filePath Exception: $e")
        }

        // 判断文件存在且用PackageManager获取APK包信息成功
        val apkInfo = pm.getPackageArchiveInfo(filePath!!, 0)
        if (apkInfo == null) return false
        var installedVerVode = 0L
        try {
            installedVerVode = pm.getPackageInfo(apkInfo.packageName, 0).longVersionCode
        } catch (e: Exception) {
            GCLog.e(TAG, "isSameApkInstalled Exception: $e")
        }
        GCLog.i(TAG,
            "isSameApkInstalled longVersionCode and installedVerVode are: " + apkInfo.longVersionCode + " , " + installedVerVode)
        // Strict comparison, unlike isApkInstalled: APK 100 against installed 100 gives false, and
        // only an installed 101 or higher gives true.
        return apkInfo.longVersionCode < installedVerVode
    }
}
