/*
 * Pauses every silent-update download, or else walks all stored download records and starts the
 * silent-update ones that the caller's conditions allow. Both condition lambdas are evaluated once
 * before the loop, so every record is judged against the same pair of values.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadRequest
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy

internal suspend fun controlSilentUpdateTasks(
    isPause: Boolean,
    advanedCondition: () -> Boolean,
    basicCondition: () -> Boolean
) {
    // When pausing, the function returns before either condition lambda is evaluated.
    if (isPause) {
        GcDownInstallProxy.pauseAllSilentUpdate()
        return
    }
    val advancedConditionValue = advanedCondition()
    val basicConditionValue = basicCondition()
    GCLog.i(
        SilentUpdateHelper.TAG,
        "basicConditionValue=" + `basicConditionValue` + " ,advanedConditionValue=" + `advancedConditionValue`
    );
    val allDownloadList = XDownloadInstallHelper.loadAll()
    allDownloadList.forEach forEach@{ it ->
        if (it.downloadType != ReportDownloadType.SILENT_UPDATE.code) return@forEach
        val canStart = it.state.canStart()
        // A record passes when the basic condition holds and either the advanced condition holds
        // or isReplacedUp is set; for example basic=true, advanced=false and isReplacedUp=true
        // still starts the download if the state allows it.
        if (basicConditionValue && (`advancedConditionValue` || it.isReplacedUp) && canStart) {
            // A manual pause overrides the conditions, so the record is left paused.
            if (it.isManualControlPause) {
                GCLog.i(SilentUpdateHelper.TAG, "controlSilentUpdateTasks manual control PAUSED " + it.pkgVerName + " ,return");
                return@forEach
            }
            // The start request carries only the package name.
            GcDownInstallProxy.startDownload(DownloadRequest().apply {
                pkgName = it.pkgName
            })
            return@forEach
        }
        if (!canStart) {
            GCLog.i(
                SilentUpdateHelper.TAG,
                "controlSilentUpdateTasks cannot start with it.state = " + it.state + " - " + it.pkgVerName + " "
            )
        }
    }
}
