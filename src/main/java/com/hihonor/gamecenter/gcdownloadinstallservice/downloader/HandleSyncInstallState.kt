/*
 * Acts on an install-state code for one package. Install failure and success both remove the
 * package's install task and call PowerKitHelper.unApply(). Success also syncs the installed
 * status, and NONE syncs the uninstall status. Every code, including unmatched ones, is then
 * published remotely. After that, a failure may show a tip and either keeps the apk path or
 * deletes the download record.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.gamecenter.base_installer.core.InstallTaskManager
import com.hihonor.gamecenter.base_installer.utils.notDeleteApkFile
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.gamecenter.download.utils.syncInstallSuccessStatus
import com.hihonor.gamecenter.download.utils.syncUninstallStatus
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.DownloadInstallToastUtils
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.PowerKitHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.putInstallErrorApkFiles

/**
 * 同步安装状态：更新任务与状态，通知远端，安装失败时提示并处理安装包。
 */
internal suspend fun handleSyncInstallState(code: Int, pkgName: String) {
    when (code) {
        DownloadStatus.INSTALL_FAILED.status -> {
            InstallTaskManager.remove(pkgName)
            PowerKitHelper.unApply()
        }

        DownloadStatus.INSTALLED.status -> {
            syncInstallSuccessStatus(pkgName)
            InstallTaskManager.remove(pkgName)
            PowerKitHelper.unApply()
        }

        DownloadStatus.NONE.status -> {
            syncUninstallStatus(pkgName)
        }
    }
    // This runs after the when block, so codes with no branch are still published.
    DownloadTaskHelper.onPublishRemoteIpc(pkgName, code)
    // Failure handling runs only after publishing, and does nothing if no download record exists
    // for the package.
    if (code == DownloadStatus.INSTALL_FAILED.status) {
        val entity = DownloadDataHelper.findDownloadInfo(pkgName)
        entity?.apply {
            val intCode = StringUtil.str2Int(errorCode)
            // The error tip is suppressed when isReplacedUp is set.
            if (!isReplacedUp) {
                DownloadInstallToastUtils.showInstallErrorTip(
                    intCode,
                    errorMsg,
                    appName,
                )
            }
            val mEntity = this
            // The parsed errorCode decides the outcome: either pkgVerName is kept in the
            // install-error apk list, or the whole download record is deleted.
            if (notDeleteApkFile(intCode)) {
                putInstallErrorApkFiles(mEntity.pkgVerName)
            } else {
                DownloadDataHelper.delete(mEntity)
            }
        }
    }
}
