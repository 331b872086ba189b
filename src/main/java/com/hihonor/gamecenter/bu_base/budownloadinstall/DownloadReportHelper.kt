/*
 * Turns each download or install state update carried by a DownloadInfoTransfer into report calls.
 * The single suspending entry point, serialized by a shared Mutex, maps the transfer's state to an
 * event name, an action code and sometimes a statistics map. It then sends the action report,
 * followed either by a self-update report or by the MMS, ad-tracking and download reports.
 * DOWNLOADING updates only record a speed sample and return early. States that leave the action
 * code empty send nothing beyond any speed report.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AdBizPromotionInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportReserveInstallSourceType
import com.hihonor.gamecenter.base_report.constant.getIsReserve
import com.hihonor.gamecenter.base_report.constant.hasFakeReverseConfig
import com.hihonor.gamecenter.base_report.constant.transDlType
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.AMDownInstallStatisticsManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Singleton, so the mutex and every report path are shared by all callers in the process.
 */
object DownloadReportHelper {

    /**
     * Serializes every reportDownloadPromptly call, so the isReported checks and the reports that
     * follow them cannot interleave between concurrent updates. The kotlinx Mutex is not
     * reentrant: calling reportDownloadPromptly again while holding it would suspend forever.
     */
    val mMutex = Mutex()

    /**
     * Because of this annotation, calls are intercepted by DownloadReportAspect through the
     * pointcut that DownloadReportPoint$$AndroidAopClass registers.
     */
    @DownloadReportPoint
    suspend fun reportDownloadPromptly(transfer: DownloadInfoTransfer) {
        // withLock releases the lock in a finally block, so the early returns below do not leave
        // it held.
        mMutex.withLock {
            // Any exception is logged at the end and the rest of the report is dropped; this
            // includes a non-String adInfo value failing its cast, or a reporting call that
            // throws.
            try {
                // An empty string means "not set". An empty actionType stops everything at the
                // check below, and an empty errorCode selects the reportDownload call without
                // error fields.
                var eventName = ""
                var actionType = ""
                var errorCode = ""
                // Stays null for states that build no statistics map (START, INSTALL_FAILED,
                // CANCELED, PAUSED).
                var map: HashMap<String, String>? = null
                val isSelfUpdate = isSelfUpdate(transfer)
                // Example: apkCount 3 gives 1; apkCount 1 or 0 gives 0.
                val isAutoType = if (transfer.apkCount > 1) 1 else 0
                val isReserve = transfer.downloadType.getIsReserve()
                // applyId is forwarded only for download types with a fake reserve config;
                // otherwise an empty id is sent.
                val appId = if (transfer.downloadType.hasFakeReverseConfig()) {
                    transfer.applyId
                } else ""
                // States with no branch here, such as WAITING or NONE, leave actionType empty and
                // return at the empty-action check.
                when (transfer.state) {
                    DownloadStatus.START.status -> {
                        // A start is reported only once, and only before any byte or progress
                        // exists. A resumed download with curSize > 0 sends no start event.
                        if (!isReported(transfer) && transfer.curSize == 0L && transfer.progress == 0
                        ) {
                            eventName = "downloadStarts"
                            actionType = "8810000010"
                            if (isSelfUpdate) {
                                actionType = "8810000025"
                            }
                        }
                    }
                    DownloadStatus.DOWNLOADING.status -> {
                        // Speed samples are only collected here; reportDownloadSpeeds in the
                        // FAILED, COMPLETED, PAUSED and CANCELED branches sends them.
                        addSpeedToMap(transfer.pkgName, transfer.speed)
                        // Returning skips the action, MMS, ad and download reports for every
                        // progress tick.
                        return
                    }
                    DownloadStatus.FAILED.status -> {
                        errorCode = transfer.errorCode
                        eventName = "downloadFails"
                        // A passive pause keeps its own action code, so the action report is still
                        // sent, but the event name is cleared and ad tracking receives an empty
                        // event.
                        actionType = if (isDownloadPassivePause(errorCode)) {
                            eventName = ""
                            "8810000053"
                        } else if (isSelfUpdate) {
                            "8810000027"
                        } else {
                            "8810000007"
                        }

                        map = AMDownInstallStatisticsManager.getDefaultStatisticsMap(transfer)
                        reportDownloadSpeeds(transfer)
                    }
                    DownloadStatus.COMPLETED.status -> {
                        eventName = "downloadSuccess"
                        actionType = "8810000006"
                        if (isSelfUpdate) {
                            actionType = "8810000026"
                        }
                        map = AMDownInstallStatisticsManager.getDownloadSuccessStatisticsMap(transfer)
                        reportDownloadSpeeds(transfer)
                    }

                    // Installing gets an action code but no event name.
                    DownloadStatus.INSTALLING.status -> {
                        actionType = "8810000081"
                        map = AMDownInstallStatisticsManager.getInstallStartStatisticsMap(transfer)
                    }

                    DownloadStatus.INSTALL_FAILED.status -> {
                        eventName = "installFails"
                        errorCode = transfer.errorCode
                        actionType = "8810000009"
                        if (isSelfUpdate) {
                            actionType = "8810000029"
                        } else if (isOtherDeviceAndNoSilentInstall(transfer)) {
                            actionType = "8810000000999"
                        }
                    }

                    // PAUSED sets no action code, so after sending speeds the method returns at
                    // the empty-action check.
                    DownloadStatus.PAUSED.status -> {
                        reportDownloadSpeeds(transfer)
                    }
                    DownloadStatus.CANCELED.status -> {
                        // A cancel that carries an error code is reported as a download failure. A
                        // plain cancel only sends speeds and then returns at the empty-action
                        // check.
                        if (transfer.errorCode.isNotEmpty()) {
                            actionType = "8810000007"
                            eventName = "downloadFails"
                            errorCode = transfer.errorCode
                        } else {
                            reportDownloadSpeeds(transfer)
                        }
                    }

                    DownloadStatus.INSTALLED.status -> {
                        actionType = "8810000008"
                        eventName = "installSuccess"
                        if (isSelfUpdate) {
                            actionType = "8810000028"
                        }
                        map = AMDownInstallStatisticsManager.getInstallSuccessStatisticsMap(
                            transfer
                        )
                    }
                }
                if (actionType.isEmpty()) {
                    //不上报Action的不需要上报统计
                    return
                }
                // Runs before the self-update split and the duplicate check below, so the action
                // report is sent even when the later reports are skipped.
                reportActionAndSettinsDB(transfer.pkgName, actionType)
                if (isSelfUpdate) {
                    // The type is stored in GcSPHelper first, and the stored value is what
                    // reportSelfUpdate receives.
                    GcSPHelper.selfUpdateDlType = getDlSelfUpdateType(transfer)
                    reportSelfUpdate(
                        actionType,
                        transfer.versionCode,
                        GcSPHelper.selfUpdateDlType,
                        transfer.downloadId,
                        transfer.pkgChannel?:-1,
                        transfer.businessType?:-1,
                        getIsPatch(transfer.isDiff),
                        transfer.replacedUpType?:-1,
                    )
                } else {
                    // Duplicate guard for the completion and install states; START has its own
                    // isReported check in its branch. It runs after the action report, so only the
                    // MMS, ad and download reports are suppressed.
                    if ((transfer.state == DownloadStatus.COMPLETED.status ||
                            transfer.state == DownloadStatus.INSTALLING.status ||
                            transfer.state == DownloadStatus.INSTALLED.status) &&
                        isReported(transfer)
                    ) {
                        return
                    }
                    mmsReport(transfer)
                    var targetPkgName = ""
                    var targetPkgVersion = 0
                    // Examples: if replaceTargetPackageName is empty, the target is pkgName at
                    // oldVersionCode. If a name is set with version 0, the installed version of
                    // that package is queried. Otherwise the given version is used. Without
                    // replacement the target stays "" and 0.
                    if (transfer.isReplacedUp) {
                        targetPkgName = transfer.replaceTargetPackageName.ifEmpty { transfer.pkgName }
                        targetPkgVersion = if (transfer.replaceTargetPackageName.isEmpty()) {
                            transfer.oldVersionCode
                        } else {
                            if (transfer.replaceTargetPackageVersion == 0) {
                                PackageHelper.getInstalledApkVersionCode(targetPkgName)
                            } else {
                                transfer.replaceTargetPackageVersion
                            }
                        }
                    }
                    // Ad tracking runs only when reportMap holds an adInfo string; that JSON is
                    // parsed into the promotion bean attached to a fresh AppInfoBean.
                    val strInfo = transfer.reportMap["adInfo"] as String?
                    strInfo?.let {
                        val appInfo = AppInfoBean()
                        appInfo.name = transfer.appName
                        appInfo.packageName = transfer.pkgName
                        appInfo.versionCode = transfer.versionCode
                        val adInfo =
                            GsonUtil.fromJson(strInfo, AdBizPromotionInfoBean::class.java)
                        appInfo.hasAd = true
                        appInfo.adInfo = adInfo
                        var originStr = ""
                        // originStr is only set for start events: "0" when downloadEvenId equals
                        // 8810080004, "1" for any other value or a missing key, and empty for
                        // every other event.
                        if (eventName == "downloadStarts") {
                            originStr =
                                if (transfer.reportMap["downloadEvenId"] == "8810080004") "0" else "1"
                        }
                        AdTrackManager.reportAdTrackDownload(
                            appInfo,
                            ass_pos,
                            item_pos + 1,
                            eventName,
                            originStr,
                            transfer.errorCode,
                            transfer.errorMsg
                        )
                    }
                    // Only the other-device install failure goes here. It receives the unfiltered
                    // reportMap, which still includes adInfo and downloadEvenId.
                    if (actionType == "8810000000999") {
                        reportDownloadByNonHw(
                            actionType,
                            transfer.pkgName,
                            transfer.versionCode,
                            transfer.downloadId,
                            transfer.downloadType.transDlType(),
                            errorCode,
                            transfer.errorMsg,
                            getIsAutoType(transfer),
                            transfer.externalId,
                            transfer.mmsExtraJson,
                            transfer.pkgChannel?:-1,
                            transfer.businessType?:-1,
                            getIsPatch(transfer.isDiff),
                            transfer.replacedUpType?:-1,
                            isAutoType,
                            isReserve,
                            TrackingChannelHelper.transMMSChannelInfo(transfer),
                            transfer.pushId,
                            targetPkgName,
                            targetPkgVersion,
                            appId,
                            downloadLibType = transfer.downloadLibType,
                            reportMap = transfer.reportMap,
                            statisticsMap = map,
                        )
                    } else {
                        // When there is neither an error code nor a message, the overload without
                        // error fields is used; otherwise the error code and message are passed
                        // along.
                        if (errorCode.isEmpty() && transfer.errorMsg.isNullOrEmpty()) {
                            reportDownload(
                                actionType,
                                transfer.pkgName,
                                transfer.versionCode,
                                transfer.downloadId,
                                transfer.downloadType.transDlType(),
                                getIsAutoType(transfer),
                                transfer.externalId,
                                transfer.mmsExtraJson,
                                transfer.pkgChannel?:-1,
                                transfer.businessType?:-1,
                                getIsPatch(transfer.isDiff),
                                transfer.replacedUpType?:-1,
                                isAutoType,
                                isReserve,
                                TrackingChannelHelper.transMMSChannelInfo(transfer),
                                transfer.pushId,
                                targetPkgName,
                                targetPkgVersion,
                                appId,
                                downloadLibType = transfer.downloadLibType,
                                reportMap = HashMap(transfer.reportMap.filter { it.key != "adInfo" && it.key != "downloadEvenId" }),
                                statisticsMap = map,
                                dlSource = getDlSource(transfer.externalId),
                            )
                        } else {
                            reportDownload(
                                actionType,
                                transfer.pkgName,
                                transfer.versionCode,
                                transfer.downloadId,
                                transfer.downloadType.transDlType(),
                                errorCode,
                                transfer.errorMsg,
                                getIsAutoType(transfer),
                                transfer.externalId,
                                transfer.mmsExtraJson,
                                transfer.pkgChannel?:-1,
                                transfer.businessType?:-1,
                                getIsPatch(transfer.isDiff),
                                transfer.replacedUpType?:-1,
                                isAutoType,
                                isReserve,
                                TrackingChannelHelper.transMMSChannelInfo(transfer),
                                transfer.pushId,
                                targetPkgName,
                                targetPkgVersion,
                                appId,
                                downloadLibType = transfer.downloadLibType,
                                reportMap = HashMap(transfer.reportMap.filter { it.key != "adInfo" && it.key != "downloadEvenId" }),
                                statisticsMap = map,
                                dlSource = getDlSource(transfer.externalId),
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Only the message is logged, without the stack trace.
                GCLog.e("e:${e.message}")
            }
        }
    }
}
