package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import kotlinx.coroutines.sync.withLock

/**
 * The whole report runs under mMutex, so transfers are reported one at a time. Any Exception
 * inside is caught and logged, so a failed report never reaches the caller.
 */
suspend fun XDownloadReportHelper.reportDownloadPromptly(it: DownloadInfoTransfer) = mMutex.withLock {
    try {
        var oldPkgName = ""
        var oldVersionCode = 0
        // Evaluated once and used by every branch below. It decides between reportSelfUpdate and
        // the mmsReport + reportDownload path.
        var isSelfUpdate = isSelfUpdate(it)
        // Passed as a 0/1 flag: apkCount 3 gives 1, while apkCount 1 or 0 gives 0.
        var isMultiSession = if (it.apkCount > 1) 1 else 0
        when {
            // States that no branch matches fall through with no report and no speed bookkeeping.
            it.state == DownloadStatus.START.status -> {
                //如果下载任务上报过，或者已经开始下载（当前下载进度不为0）
                if (isReported(it) || (it.curSize != 0L || it.progress != 0)) {
                    return@withLock
                }
                val venusCode: String
                val reportState: Int
                // Both kinds of download report state 3 here; only the event code differs.
                if (isSelfUpdate) {
                    venusCode = "881000000010"
                    reportState = 3
                } else {
                    venusCode = "881000000006"
                    reportState = 3
                }
                if (venusCode.isNotEmpty()) {
                    if (isSelfUpdate) {
                        // Stored before reportSelfUpdate, because that call is given the value
                        // read back from GcSPHelper rather than getDlSelfUpdateType(it) directly.
                        GcSPHelper.setSelfUpdateDlType(
                            getDlSelfUpdateType(it)
                        )
                    }
                    if (isSelfUpdate) {
                        reportSelfUpdate(
                            venusCode,
                            reportState,
                            it.versionCode,
                            GcSPHelper.getSelfUpdateDlType(),
                            it.downloadId,
                            it.pkgChannel ?: -1,
                            it.businessType ?: -1,
                            getIsPatch(it.isDiff),
                            it.replacedUpType ?: -1
                        )
                    } else {
                        // Every non-self-update report calls mmsReport first, then exactly one
                        // reportDownload.
                        mmsReport(it)
                        // Without a bundled upgrade, oldPkgName stays "" and oldVersionCode stays
                        // 0. With one: an empty target name means the own pkgName with
                        // it.oldVersionCode, taken as-is even when 0. A target name with version 0
                        // means the installed version of that target is looked up. Otherwise the
                        // given target version is used.
                        if (it.isReplacedUp) {
                            //当发生捆绑升级，旧版本号和包名优先使用业务传入的值
                            //业务没有传入旧版本包名，那么就默认为自身
                            val pkgName =
                                if (it.replaceTargetPackageName.isEmpty()) it.pkgName else it.replaceTargetPackageName
                            //旧版本号为0的时候，说明没有传入旧版本号，需要自己查询已安装apk的旧版本号
                            oldVersionCode = if (it.replaceTargetPackageName.isEmpty()) {
                                it.oldVersionCode
                            } else if (it.replaceTargetPackageVersion != 0) {
                                it.replaceTargetPackageVersion
                            } else
                                PackageHelper.getInstalledApkVersionCode(pkgName)
                            oldPkgName = pkgName
                        }
                        // With an errorMsg, the error-carrying overload is used with an empty
                        // error code. Otherwise the overload without error arguments is used.
                        if (!it.errorMsg.isNullOrEmpty()) {
                            reportDownload(
                                venusCode, reportState, it.pkgName, it.versionCode,
                                it.downloadId, transDlType(it.downloadType), "",
                                it.errorMsg, getIsAutoType(it),
                                it.externalId, it.mmsExtraJson, it.pkgChannel ?: -1,
                                it.businessType ?: -1,
                                getIsPatch(it.isDiff), it.replacedUpType ?: -1, isMultiSession,
                                TrackingChannelHelper.transMMSChannelInfo(it), it.pushId,
                                oldPkgName, oldVersionCode
                            )
                        } else {
                            reportDownload(
                                venusCode, reportState, it.pkgName, it.versionCode,
                                it.downloadId, transDlType(it.downloadType), getIsAutoType(it),
                                it.externalId, it.mmsExtraJson, it.pkgChannel ?: -1,
                                it.businessType ?: -1, getIsPatch(it.isDiff), it.replacedUpType ?: -1,
                                isMultiSession, TrackingChannelHelper.transMMSChannelInfo(it),
                                it.pushId,
                                oldPkgName, oldVersionCode
                            )
                        }
                    }
                }
            }

            // Progress updates send no report. Speeds are only collected here and flushed by
            // reportDownloadSpeeds on failure, cancel, pause or completion.
            it.state == DownloadStatus.DOWNLOADING.status -> {
                //增加下载速度
                addSpeedToMap(it.pkgName, it.speed)
            }

            it.state == DownloadStatus.FAILED.status
                    || it.state == DownloadStatus.CANCELED.status
                    || (it.state == DownloadStatus.PAUSED.status)
            -> {
                // Stays "" unless the transfer failed or was cancelled with an error code. An
                // empty errCode selects the error-free overload below unless errorMsg is set.
                var errCode = ""
                var venusCode: String
                var reportState: Int
                when {
                    it.state == DownloadStatus.FAILED.status -> {
                        errCode = it.errorCode
                        // A passive-pause failure is state 5 under the ordinary download code for
                        // both kinds. A self-update therefore still goes through reportSelfUpdate,
                        // but with that code.
                        if (isDownloadPassivePause(errCode)) {
                            if (isSelfUpdate) {
                                venusCode = "881000000006"
                                reportState = 5
                            } else {
                                venusCode = "881000000006"
                                reportState = 5
                            }
                        } else {
                            // Other failures: a self-update gets state 5 under its own code; a
                            // normal download gets state 2.
                            if (isSelfUpdate) {
                                venusCode = "881000000010"
                                reportState = 5
                            } else {
                                venusCode = "881000000006"
                                reportState = 2
                            }
                        }
                        // Speeds are flushed for every failure, before the event is reported.
                        reportDownloadSpeeds(it)
                    }

                    it.state == DownloadStatus.CANCELED.status -> {
                        // A cancel carrying an error code is reported as a failure (state 2) and
                        // its speeds are not flushed. A cancel without one only flushes speeds and
                        // sends no event.
                        if (it.errorCode.isNotEmpty()) {
                            // 下载取消存在错误码，说明是失败
                            errCode = it.errorCode
                            venusCode = "881000000007"
                            reportState = 2
                        } else {
                            // 下载取消主动点击暂停，不需要额外处理
                            reportDownloadSpeeds(it)
                            venusCode = ""
                            reportState = 0
                        }
                    }

                    else -> {
                        // Pause only flushes speeds; the empty venusCode suppresses any event.
                        reportDownloadSpeeds(it)
                        venusCode = ""
                        reportState = 0
                    }
                }
                // An empty venusCode means "no event for this state".
                if (venusCode.isNotEmpty()) {
                    if (isSelfUpdate) {
                        GcSPHelper.setSelfUpdateDlType(
                            getDlSelfUpdateType(it)
                        )
                    }
                    if (isSelfUpdate) {
                        reportSelfUpdate(
                            venusCode,
                            reportState,
                            it.versionCode,
                            GcSPHelper.getSelfUpdateDlType(),
                            it.downloadId,
                            it.pkgChannel ?: -1,
                            it.businessType ?: -1,
                            getIsPatch(it.isDiff),
                            it.replacedUpType ?: -1
                        )
                    } else {
                        mmsReport(it)
                        if (it.isReplacedUp) {
                            //当发生捆绑升级，旧版本号和包名优先使用业务传入的值
                            //业务没有传入旧版本包名，那么就默认为自身
                            val pkgName =
                                if (it.replaceTargetPackageName.isEmpty()) it.pkgName else it.replaceTargetPackageName
                            //旧版本号为0的时候，说明没有传入旧版本号，需要自己查询已安装apk的旧版本号
                            oldVersionCode = if (it.replaceTargetPackageName.isEmpty()) {
                                it.oldVersionCode
                            } else if (it.replaceTargetPackageVersion != 0) {
                                it.replaceTargetPackageVersion
                            } else
                                PackageHelper.getInstalledApkVersionCode(pkgName)
                            oldPkgName = pkgName
                        }
                        // The error overload is chosen when either the error code or the error
                        // message is present.
                        if (errCode.isNotEmpty() || !it.errorMsg.isNullOrEmpty()) {
                            reportDownload(
                                venusCode, reportState, it.pkgName, it.versionCode,
                                it.downloadId, transDlType(it.downloadType), errCode,
                                it.errorMsg, getIsAutoType(it),
                                it.externalId, it.mmsExtraJson, it.pkgChannel ?: -1,
                                it.businessType ?: -1,
                                getIsPatch(it.isDiff), it.replacedUpType ?: -1, isMultiSession,
                                TrackingChannelHelper.transMMSChannelInfo(it), it.pushId,
                                oldPkgName, oldVersionCode
                            )
                        } else {
                            reportDownload(
                                venusCode, reportState, it.pkgName, it.versionCode,
                                it.downloadId, transDlType(it.downloadType),
                                getIsAutoType(it),
                                it.externalId, it.mmsExtraJson, it.pkgChannel ?: -1,
                                it.businessType ?: -1,
                                getIsPatch(it.isDiff), it.replacedUpType ?: -1, isMultiSession,
                                TrackingChannelHelper.transMMSChannelInfo(it),
                                it.pushId,
                                oldPkgName, oldVersionCode
                            )
                        }
                    }
                }
            }

            it.state == DownloadStatus.COMPLETED.status
                    || it.state == DownloadStatus.INSTALLING.status
                    || it.state == DownloadStatus.INSTALLED.status
            -> {
                val venusCode: String
                val reportState: Int
                when {
                    // Completion: a self-update gets state 4 under its own code; a normal download
                    // gets state 1.
                    it.state == DownloadStatus.COMPLETED.status -> {
                        if (isSelfUpdate) {
                            venusCode = "881000000010"
                            reportState = 4
                        } else {
                            venusCode = "881000000006"
                            reportState = 1
                        }
                    }

                    // Installing always uses this code with state 1, even for a self-update, which
                    // then goes through reportSelfUpdate with it.
                    it.state == DownloadStatus.INSTALLING.status -> {
                        venusCode = "881000000007"
                        reportState = 1
                    }

                    else -> {
                        // Installed: a self-update gets state 6; a normal download gets state 2.
                        if (isSelfUpdate) {
                            venusCode = "881000000010"
                            reportState = 6
                        } else {
                            venusCode = "881000000007"
                            reportState = 2
                        }
                    }
                }
                if (venusCode.isNotEmpty()) {
                    // Speeds are flushed only on completion, and before the duplicate check below.
                    // A repeated completion still flushes its speeds.
                    if (it.state == DownloadStatus.COMPLETED.status) {
                        reportDownloadSpeeds(it)
                    }
                    if (isSelfUpdate) {
                        GcSPHelper.setSelfUpdateDlType(
                            getDlSelfUpdateType(it)
                        )
                    }
                    if (isSelfUpdate) {
                        reportSelfUpdate(
                            venusCode,
                            reportState,
                            it.versionCode,
                            GcSPHelper.getSelfUpdateDlType(),
                            it.downloadId,
                            it.pkgChannel ?: -1,
                            it.businessType ?: -1,
                            getIsPatch(it.isDiff),
                            it.replacedUpType ?: -1
                        )
                    } else {
                        // 已上报过的完成/安装状态不再重复上报
                        if (isReported(it)) {
                            return@withLock
                        }
                        mmsReport(it)
                        if (it.isReplacedUp) {
                            //当发生捆绑升级，旧版本号和包名优先使用业务传入的值
                            //业务没有传入旧版本包名，那么就默认为自身
                            val pkgName =
                                if (it.replaceTargetPackageName.isEmpty()) it.pkgName else it.replaceTargetPackageName
                            //旧版本号为0的时候，说明没有传入旧版本号，需要自己查询已安装apk的旧版本号
                            oldVersionCode = if (it.replaceTargetPackageName.isEmpty()) {
                                it.oldVersionCode
                            } else if (it.replaceTargetPackageVersion != 0) {
                                it.replaceTargetPackageVersion
                            } else
                                PackageHelper.getInstalledApkVersionCode(pkgName)
                            oldPkgName = pkgName
                        }
                        if (!it.errorMsg.isNullOrEmpty()) {
                            reportDownload(
                                venusCode, reportState, it.pkgName, it.versionCode,
                                it.downloadId, transDlType(it.downloadType), "",
                                it.errorMsg, getIsAutoType(it),
                                it.externalId, it.mmsExtraJson, it.pkgChannel ?: -1,
                                it.businessType ?: -1,
                                getIsPatch(it.isDiff), it.replacedUpType ?: -1, isMultiSession,
                                TrackingChannelHelper.transMMSChannelInfo(it), it.pushId,
                                oldPkgName, oldVersionCode
                            )
                        } else {
                            reportDownload(
                                venusCode, reportState, it.pkgName, it.versionCode,
                                it.downloadId, transDlType(it.downloadType),
                                getIsAutoType(it),
                                it.externalId, it.mmsExtraJson, it.pkgChannel ?: -1,
                                it.businessType ?: -1,
                                getIsPatch(it.isDiff), it.replacedUpType ?: -1, isMultiSession,
                                TrackingChannelHelper.transMMSChannelInfo(it),
                                it.pushId,
                                oldPkgName, oldVersionCode
                            )
                        }
                    }
                }
            }

            it.state == DownloadStatus.INSTALL_FAILED.status -> {
                val venusCode: String
                val reportState: Int
                // Install failure: a self-update gets state 7; a normal download gets state 3
                // under the install event code.
                if (isSelfUpdate) {
                    venusCode = "881000000010"
                    reportState = 7
                } else {
                    venusCode = "881000000007"
                    reportState = 3
                }
                // Taken as-is; when it is empty and errorMsg is also empty, the error-free
                // overload is used.
                val errCode = it.errorCode
                if (venusCode.isNotEmpty()) {
                    if (isSelfUpdate) {
                        GcSPHelper.setSelfUpdateDlType(
                            getDlSelfUpdateType(it)
                        )
                    }
                    if (isSelfUpdate) {
                        reportSelfUpdate(
                            venusCode,
                            reportState,
                            it.versionCode,
                            GcSPHelper.getSelfUpdateDlType(),
                            it.downloadId,
                            it.pkgChannel ?: -1,
                            it.businessType ?: -1,
                            getIsPatch(it.isDiff),
                            it.replacedUpType ?: -1
                        )
                    } else {
                        mmsReport(it)
                        if (it.isReplacedUp) {
                            //当发生捆绑升级，旧版本号和包名优先使用业务传入的值
                            //业务没有传入旧版本包名，那么就默认为自身
                            val pkgName =
                                if (it.replaceTargetPackageName.isEmpty()) it.pkgName else it.replaceTargetPackageName
                            //旧版本号为0的时候，说明没有传入旧版本号，需要自己查询已安装apk的旧版本号
                            oldVersionCode = if (it.replaceTargetPackageName.isEmpty()) {
                                it.oldVersionCode
                            } else if (it.replaceTargetPackageVersion != 0) {
                                it.replaceTargetPackageVersion
                            } else
                                PackageHelper.getInstalledApkVersionCode(pkgName)
                            oldPkgName = pkgName
                        }
                        if (errCode.isNotEmpty() || !it.errorMsg.isNullOrEmpty()) {
                            reportDownload(
                                venusCode, reportState, it.pkgName, it.versionCode,
                                it.downloadId, transDlType(it.downloadType),
                                errCode, it.errorMsg, getIsAutoType(it), it.externalId,
                                it.mmsExtraJson,
                                it.pkgChannel ?: -1, it.businessType ?: -1,
                                getIsPatch(it.isDiff), it.replacedUpType ?: -1, isMultiSession,
                                TrackingChannelHelper.transMMSChannelInfo(it),
                                it.pushId,
                                oldPkgName, oldVersionCode
                            )
                        } else {
                            reportDownload(
                                venusCode, reportState, it.pkgName, it.versionCode,
                                it.downloadId, transDlType(it.downloadType),
                                getIsAutoType(it), it.externalId,
                                it.mmsExtraJson,
                                it.pkgChannel ?: -1, it.businessType ?: -1,
                                getIsPatch(it.isDiff), it.replacedUpType ?: -1, isMultiSession,
                                TrackingChannelHelper.transMMSChannelInfo(it),
                                it.pushId,
                                oldPkgName, oldVersionCode
                            )
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Only the message is logged, and the remaining steps for this transfer are skipped.
        GCLog.e("e:" + e.message)
    }
}
