/*
 * Asks the package installer to uninstall packages silently. It sends the installer a broadcast
 * carrying the package names, one keep-data flag per package, and a PendingIntent through which
 * the result comes back to this app. The single-package method wraps its arguments into
 * one-element arrays and calls the multi-package method.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import unnamed.LogRegistryHelper

object UninstallHelper {
    const val PACKAGEINSTALL_PKG = "com.android.packageinstaller" // packageinstaller包名
    const val DELETE_PACKAGES_PERMISSION =
        "com.android.packageinstaller.permission.REQUEST_DELETE_PACKAGES" // 卸载权限
    const val ACTION_GET_UNINSTALL_RESULT = "com.hihonor.android.launcher.ACTION_GET_UNINSTALL_RESULT" // 卸载结果广播
    const val EXTRA_UNINSTALL_ALL_USERS =
        "android.intent.extra.UNINSTALL_ALL_USERS"
    const val DELETE_PACKAGES_SILENT = "com.android.packageinstaller.intent.action.DELETE_PACKAGES_SILENT"
    const val EXTRA_REQUEST_UNINSTALL_PKGS = "com.android.packageinstaller.extra.EXTRA_REQUEST_UNINSTALL_PKGS"
    const val EXTRA_REQUEST_UNINSTALL_KEEP_DATA =
        "com.android.packageinstaller.extra.EXTRA_REQUEST_UNINSTALL_KEEP_DATA"
    const val EXTRA_REQUEST_UNINSTALL_PENDINGTENT =
        "com.android.packageinstaller.extra.EXTRA_REQUEST_UNINSTALL_PENDINGTENT"

    private const val TAG = "UninstallHelper"

    /**
     * 静默卸载App
     *
     * @param context App上下文
     * @param pkgName 待卸载的App
     */
    fun silentUninstallPackage(context: Context?, pkgName: String, isDeleteData: Boolean = false) {
        // Inverts the flag, so the default isDeleteData = false sends keep-data = true.
        val keepDataList = arrayOf(!isDeleteData)
        silentUninstallPackages(context, arrayOf(pkgName), keepDataList)
    }

    /**
     * 静默卸载App
     *
     * @param context App上下文
     * @param uninstallPkgs 待卸载的App列表
     */
    fun silentUninstallPackages(
        context: Context?,
        uninstallPkgs: Array<String>?,
        keepDataList: Array<Boolean>
    ) {
        // A null context ends the call without sending or logging anything.
        if (context == null) {
            return
        }
        try {
            val intent = Intent()
            intent.action = ACTION_GET_UNINSTALL_RESULT
            intent.setPackage(context.packageName)
            // The result broadcast is addressed to this app's own package, and its request code is
            // the package name's hash. FLAG_CANCEL_CURRENT therefore replaces the observer from
            // any earlier call, leaving only the latest one valid. FLAG_MUTABLE lets the receiving
            // side fill in extras when it sends the result.
            val uninstallObserver = PendingIntent.getBroadcast(
                context,
                context.packageName.hashCode(),
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            val silentUninstIntent = Intent(DELETE_PACKAGES_SILENT)
            silentUninstIntent.putExtra(EXTRA_REQUEST_UNINSTALL_PKGS, uninstallPkgs)
            silentUninstIntent.putExtra(EXTRA_REQUEST_UNINSTALL_KEEP_DATA, keepDataList)
            silentUninstIntent.putExtra(EXTRA_REQUEST_UNINSTALL_PENDINGTENT, uninstallObserver)
            silentUninstIntent.putExtra(EXTRA_UNINSTALL_ALL_USERS, false)
            silentUninstIntent.setPackage(PACKAGEINSTALL_PKG)
            silentUninstIntent.flags =
                Intent.FLAG_RECEIVER_FOREGROUND or Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            // Only receivers in the installer package that hold the delete-packages permission get
            // this broadcast. Any Throwable is caught below and logged, not rethrown.
            context.sendBroadcast(silentUninstIntent, DELETE_PACKAGES_PERMISSION)
        } catch (e: Throwable) {
            LogRegistryHelper.logError("silentUninstallPackages Throwable: ", e.message, TAG)
        }
    }
}
