/*
 * Shows the game-use-time notification for one package. It stops at once if notification
 * permission is missing. Otherwise it reads the app's icon and label from the package manager,
 * deletes data older than a week, and hands everything to
 * LocalFunctionNotificationManager.handleNotificationScene. Any throwable on that path is logged
 * and swallowed, so callers get no failure signal.
 */
package com.hihonor.gamecenter.bu_base.notification

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.image.BitmapUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import unnamed.LogRegistryHelper

fun showGameUseTimeNotification(
    pkgName: String, startUseTime: Long, endUseTime: Long
) {
    if (!LocalFunctionNotificationManager.hasNotificationPermission()) {
        GCLog.e(
            "LocalFunctionNotificationManager",
            "checkAppInactivatedList fail not have notification permission"
        )
        // Without permission, no data is deleted and no scene is handled.
        return
    }
    try {
        val pm = AppContext.appContext.packageManager
        val packageInfo = pm.getPackageInfo(pkgName, 0)
        val applicationInfo = pm.getApplicationInfo(pkgName, 0)
        // The icon stays null if any link in the chain yields null, while a package that is not
        // installed makes getPackageInfo throw, which lands in the catch.
        val appIconBitmap =
            packageInfo?.applicationInfo?.loadIcon(pm)?.let { BitmapUtil.drawableToBitmap(it) }
        val appName = applicationInfo.loadLabel(pm).toString()
        LocalFunctionNotificationManager.deleteWeekBeforeData()
        LocalFunctionNotificationManager.handleNotificationScene(
            appName, pkgName, startUseTime, endUseTime, appIconBitmap
        )
    } catch (e: Throwable) {
        LogRegistryHelper.logError(
            "showGameUseTimeNotification loadIcon onFailure ",
            e.message,
            "LocalFunctionNotificationManager"
        )
    }
}
