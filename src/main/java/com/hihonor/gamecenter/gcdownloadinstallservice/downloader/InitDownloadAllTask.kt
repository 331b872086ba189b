/*
 * Prepares stored download state by converting data, then deleting install error files and
 * shared-directory temp files, in that order, and only then may call
 * DownloadAllTaskManager.continueAll.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.gamecenter.download.utils.DataMigrationHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.DownloadAllTaskManager
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.GcDownloadInstallConstant

internal suspend fun initDownloadAllTask(
    isDownload: Boolean,
    canSilentUpdateBasic: () -> Boolean,
    canSilentUpdateAdvanced: () -> Boolean
) {
    DataMigrationHelper.convertData()
    InstallTaskHelper.delInstallErrorFiles()
    InstallTaskHelper.delShareDirTempFiles()
    // A null PULL_ACTIVE_IS_DOWNLOAD also passes this check, so only isDownload false or an
    // explicit false skips the resume.
    if (isDownload && GcDownloadInstallConstant.PULL_ACTIVE_IS_DOWNLOAD != false) {
        DownloadAllTaskManager.continueAll(
            true,
            canSilentUpdateBasic,
            canSilentUpdateAdvanced
        )
    }
}
