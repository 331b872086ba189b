/*
 * Sweeps every stored download-install record once. When the device is off Wi-Fi, pausable tasks
 * whose download type allows a launcher broadcast are marked paused, saved and announced to the
 * launcher. Update tasks whose app is no longer installed are reported as cancelled and deleted.
 * Each record then goes to dealInstallingInfo, and the whole loaded list goes to
 * DownloadingCountHelper.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopIconHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.isUpdateTask
import unnamed.LogRegistryHelper

suspend fun dealDownloadingTaskBody() {
    //处理正在下载的任务，同时处理正在安装的任务信息。

    val allInfo = XDownloadInstallHelper.loadAll()
    allInfo.forEach {
        if (!NetworkHelper.isWifiNetWork() && canPause(it.state)) {
            if (XDownloadInstallHelper.isSendPausedBroadcastToLauncher(it.downloadType)) {
                it.state = DownloadStatus.PAUSED.status
                XDownloadInstallHelper.update(it)
                DesktopIconHelper.sendBroadcastToLauncher(it, false)
                LogRegistryHelper.logInfoString(
                    "dealDownloadingTask sendBroadcastToLauncher paused ", it.pkgVerName, XDownloadInstallHelper.TAG
                )
            }
        }
        if (isUpdateTask(it.downloadType)
            && !PackageHelper.checkApkIsInstalledWithPkg(it.pkgName)
        ) {
            it.errorMsg = "delete_abandon_update_task"
            XDownloadInstallHelper.reportCancelTask(it)
            XDownloadInstallHelper.delete(it.pkgName, it.versionCode.toInt())
            LogRegistryHelper.logDebug(
                "dealDownloadingTask delete abandon updateTask ", it.pkgVerName, XDownloadInstallHelper.TAG
            )
        }
        // This runs for every record, including ones deleted just above, because the loop does not
        // skip to the next item after a deletion.
        GCDownloadInstallServiceStartHelper.dealInstallingInfo(it)
    }
    DownloadingCountHelper.findDownloadingFromAll(allInfo)
}
