package com.hihonor.gamecenter.com_utils.utils

import android.content.Context
import android.content.pm.PackageManager
import com.hihonor.base_logger.GCLog

/**
 * Works out once per process whether this app may request silent uninstalls and keeps the answer
 * as a cached capability code. Silent uninstall needs the delete-packages permission to be
 * declared by the package installer package and granted to this app. Without that, the capability
 * becomes system uninstall.
 */
object UninstallCapabilityDetector {
    private const val TAG = "UninstallCapabilityDetector"
    private const val CAPABILITY_UNKNOW = -1
    private const val CAPABILITY_SYSTEM_UNINSTALL = 1
    /**
     * Capabilities are bit flags, system = 1 and silent = 2 (1 shl 1), so isCanSilentUninstall
     * tests the silent bit with a mask.
     */
    private const val CAPABILITY_SILENT_UNINSTALL = 1 shl 1
    private const val PACKAGE_INSTALL_PKG = "com.android.packageinstaller" // packageinstaller包名
    private const val DELETE_PACKAGES_PERMISSION =
        "com.android.packageinstaller.permission.REQUEST_DELETE_PACKAGES" // 卸载权限
    /**
     * Starts at -1 and is set on the first query. Nothing here resets it, so a permission change
     * later in the process is not seen.
     */
    private var cachedUninstallCapability = CAPABILITY_UNKNOW

    /**
     * 判断是否有定制的静默卸载能力
     *
     * @param context App上下文
     * @return 是否具有权限
     */
    private fun canHwCustSilentUninstall(context: Context): Boolean {
        val pm = context.packageManager
        try {
            val permissionInfo = pm.getPermissionInfo(DELETE_PACKAGES_PERMISSION, 0)
            return if (PACKAGE_INSTALL_PKG == permissionInfo.packageName &&
                pm.checkPermission(DELETE_PACKAGES_PERMISSION, context.packageName) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                true
            } else {
                false
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // permission not found
            GCLog.e(TAG, "can not find DELETE_PACKAGES_PERMISSION")
        }
        // A missing permission definition is logged and counts as no silent capability, which is
        // then cached as system uninstall.
        return false
    }

    /**
     * 获取卸载能力
     *
     * @param context App上下文
     * @return 卸载能力
     */
    private fun getUninstallCapability(context: Context): Int {
        if (CAPABILITY_UNKNOW == cachedUninstallCapability) {
            // 校验当前卸载能力,如果有静默卸载能力则为静默卸载,否则为系统卸载
            cachedUninstallCapability = if (canHwCustSilentUninstall(context)) {
                CAPABILITY_SILENT_UNINSTALL
            } else {
                CAPABILITY_SYSTEM_UNINSTALL
            }
        }

        return cachedUninstallCapability
    }

    /**
     * 当前设备是否有静默卸载能力
     *
     * @param context App上下文
     * @return 是否支持静默卸载
     */
    fun isCanSilentUninstall(context: Context): Boolean {
        return (getUninstallCapability(context) and CAPABILITY_SILENT_UNINSTALL) != 0
    }
}
