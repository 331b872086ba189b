/*
 * Tracks installed download records and posts those whose install guide has not been shown yet.
 * init seeds an in-memory list with every INSTALLED record from XDownloadInstallHelper, and
 * dealGuide adds each newly installed record; both then call sendInstallEvent. sendInstallEvent
 * drops package names already saved by InstalledGuideSPManager and posts what remains on
 * "installed_count_changed". Updates, replaced installs and this app's own package are saved as
 * shown instead of being listed. clearData removes one record.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.gamecenter.bu_base.manager.InstalledGuideSPManager
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.isUpdateTask
import unnamed.LogRegistryHelper

/**
 *@desc 安装完成成功打开处理
 */
object InstallGuideHelper {
    private val TAG = InstallGuideHelper::class.java.simpleName
    /**
     * contains and remove use DownloadInfoTransfer equality, so duplicates are kept out only as
     * far as that equality tells records apart.
     */
    private var installedList = mutableListOf<DownloadInfoTransfer>()

    private fun sendInstallEvent() {
        try {
            val allInstalledGuideShow =
                InstalledGuideSPManager.getAllInstalledGuideClickShow()
            val list = mutableListOf<DownloadInfoTransfer>()
            // Iterates a copy made by toList, so the loop does not walk installedList itself.
            installedList.toList().forEach { item ->
                if (item.state == DownloadStatus.INSTALLED.status &&
                    !allInstalledGuideShow.contains(item.pkgName)
                ) {
                    list.add(item)
                }
            }
            // When every installed record has already been shown, no event is posted.
            if (list.size > 0) {
                XEventBus.post("installed_count_changed", list)
            }
        } catch (t: Throwable) {
            LogRegistryHelper.logError("sendInstallEvent msg = ", t.message, TAG)
        }
    }

    fun clearData(installed: DownloadInfoTransfer) {
        if (installedList.contains(installed)) {
            installedList.remove(installed)
        }
    }

    fun dealGuide(downloadInfo: DownloadInfoTransfer) {
        // Update and replace tasks never enter the list; they are saved as shown right away.
        if (downloadInfo.isReplacedUp || isUpdateTask(downloadInfo.downloadType)) {
            InstalledGuideSPManager.saveInstalledGuideShow(downloadInfo.pkgName, true)
            return
        }
        // Only installed records with a nonzero downloadId are considered.
        if (downloadInfo.state == DownloadStatus.INSTALLED.status && downloadInfo.downloadId != 0L) {
            // This app's own package is saved as shown instead of being listed.
            if (downloadInfo.pkgName == AppContext.appContext.packageName) {
                InstalledGuideSPManager.saveInstalledGuideShow(downloadInfo.pkgName, true)
            } else {
                if (!installedList.contains(downloadInfo)) {
                    installedList.add(downloadInfo)
                    sendInstallEvent()
                }
            }
        }
    }

    suspend fun init() {
        try {
            val result = XDownloadInstallHelper.loadAll()
            // Skips records already in the list, so running init again adds nothing twice.
            result.toList().forEach { item ->
                if (item.state == DownloadStatus.INSTALLED.status &&
                    !installedList.contains(item)
                ) {
                    installedList.add(item)
                }
            }

            // Posts once after loading, even if no record was added.
            sendInstallEvent()
        } catch (t: Throwable) {
            LogRegistryHelper.logError("InstallGuideHelper init msg = ", t.message, TAG)
        }
    }
}
