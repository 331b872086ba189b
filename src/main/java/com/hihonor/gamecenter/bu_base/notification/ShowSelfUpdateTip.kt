/*
 * Shows the self-update tip unless a download task for this app's own package is already running.
 * It then switches to the main dispatcher to build and post the notification.
 */
package com.hihonor.gamecenter.bu_base.notification

import android.app.PendingIntent
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showSelfUpdateTip(content: String, pendingIntent: PendingIntent?, versionCode:Int?) {
    val downloadInfo =
        XDownloadInstallHelper.findDownloadInfo(AppContext.appContext.packageName)
    val name = downloadInfo?.pkgVerName ?: ""
    // 判断是否正在下载中
    if (GcDownInstallProxy.isRunningTask(name)) {
        return
    }
    // The notification is built on the main thread, and the caller's dispatcher is restored once
    // the block returns.
    withContext(Dispatchers.Main) {
        showSelfUpdateTipBlock(content,pendingIntent,versionCode)
    }
}
