/*
 * Loads the updated package's icon as a bitmap on the caller's dispatcher, then posts the
 * update-complete notification on the main dispatcher. If the icon fails to load, the failure is
 * logged and the notification is still sent without an icon.
 */
package com.hihonor.gamecenter.bu_base.notification

import android.graphics.Bitmap
import com.hihonor.gamecenter.com_utils.image.BitmapUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper

suspend fun updateComplete(pkgName: String, description: String?, appName: String?) {
    // Stays null when loading throws or the package info has no application info.
    var iconBitmap: Bitmap? = null
    try {
        val pm = AppContext.appContext.packageManager
        val packageInfo = pm.getPackageInfo(pkgName, 0)

        iconBitmap =
            packageInfo.applicationInfo?.loadIcon(AppContext.appContext.packageManager)
                ?.let { BitmapUtil.drawableToBitmap(it) }
    } catch (e: Throwable) {
        LogRegistryHelper.logError(
            "updateComplete loadIcon onFailure ",
            e.message,
            "LocalFunctionNotificationManager"
        )
    }
    withContext(Dispatchers.Main) {
        sendUpdateCompleteNotification(pkgName, description, appName, iconBitmap)


    }
}
