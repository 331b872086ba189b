/*
 * Handles a failed install reported in a DlInstResponse by looking up the stored download record
 * for the package. If a record exists, it drops the task, stores the report flag and hands the
 * response's code, message and second code to InstallTaskHelper.silentInstallFail.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.task.TaskManager
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.marketcore.bean.DlInstResponse

internal suspend fun amInstallFailedTask(
    pkgName: String,
    isReport: Boolean,
    response: DlInstResponse
) {
    val downloadInfoEntity = DownloadDataHelper.findDownloadInfo(pkgName)
    if (downloadInfoEntity == null) {
        GCLog.e(
            InstallTaskHelper.TAG,
            "am install fail ,downloadInfoEntity is null ,isReport:$isReport"
        )
    } else {
        // The task is removed by the record's pkgVerName, not by the pkgName used for the lookup.
        TaskManager.removeByPkgName(downloadInfoEntity.pkgVerName)
        downloadInfoEntity.isReport = isReport
        InstallTaskHelper.silentInstallFail(
            downloadInfoEntity,
            response.code,
            response.msg,
            response.secondCode
        )
    }
}
