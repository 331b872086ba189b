/*
 * Turns download-state changes and download-button clicks into report calls. A state update enters
 * through reportDownloadPromptly on the helper object, which launches the suspend function of the
 * same name on an IO coroutine. That function maps each state, split by self-update, to an event
 * id and an action number. It also buffers speed samples while downloading and flushes them on
 * pause, failure or completion. A click waits in getDownloadId for the download id and then
 * routes, by the app's download event id, to a page-specific reporter. Both paths hold mMutex, and
 * both check mReportedMap before sending certain events.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.constant.ReportAutoDownloadType
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.constant.ReportReserveInstallSourceType
import com.hihonor.gamecenter.base_report.constant.XReportIconType
import com.hihonor.gamecenter.base_report.constant.isReverseType
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.reportDownloadPromptly as reportDownloadState
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.report.XTechEventReportManager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.core_mms.IMMSReportCallBack
import com.hihonor.gamecenter.core_mms.MMSReportHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs the whole state report under mMutex, so it does not overlap another state report or a click
 * report. Any Exception raised inside is logged and swallowed, which keeps a bad record from
 * breaking the launching coroutine. Each branch follows the same pattern. It picks an event id and
 * an action number, then sends either the self-update event or the general download event. The
 * general event also names the replaced package and version when the download replaces another
 * app.
 */
suspend fun XDownloadReportHelper.reportDownloadPromptly(it: DownloadInfoTransfer) = mMutex.withLock {
    try {
        // These stay empty and 0 unless the download replaces another app. They fill the last two
        // arguments of reportDownload.
        var oldPkgName = ""
        var oldVersionCode = 0
        // Computed once per record. It is true only when the download's package is this app's own
        // package and ReportArgsHelper.isSelfBackgroundUpdate has been set.
        var isSelfUpdate = isSelfUpdate(it)
        // More than one APK in a download counts as multi-package. An apkCount of 3 gives 1, and
        // an apkCount of 1 or 0 gives 0.
        var isMultiSession = if (it.apkCount > 1) 1 else 0
        when {
            // A start is reported only for a fresh download. isReported runs first and records the
            // key even when the progress check then skips. So any later START with the same
            // package, id and state is skipped too, whatever its progress.
            it.state == DownloadStatus.START.status -> {
                //如果下载任务上报过，或者已经开始下载（当前下载进度不为0）
                if (isReported(it) || (it.curSize != 0L || it.progress != 0)) {
                    return@withLock
                }
                // Both cases use action 3; only the event id depends on the self-update flag.
                val venusCode: String
                val reportState: Int
                if (isSelfUpdate) {
                    venusCode = "881000000010"
                    reportState = 3
                } else {
                    venusCode = "881000000006"
                    reportState = 3
                }
                if (venusCode.isNotEmpty()) {
                    if (isSelfUpdate) {
                        // The self-update type is stored in GcSPHelper first and then read back as
                        // the dl_type of reportSelfUpdate. The stored value is therefore the one
                        // just reported.
                        GcSPHelper.selfUpdateDlType =
                            getDlSelfUpdateType(it).orEmpty()
                    }
                    if (isSelfUpdate) {
                        reportSelfUpdate(
                            venusCode,
                            reportState,
                            it.versionCode,
                            GcSPHelper.selfUpdateDlType,
                            it.downloadId,
                            it.pkgChannel ?: -1,
                            it.businessType ?: -1,
                            getIsPatch(it.isDiff),
                            it.replacedUpType ?: -1
                        )
                    } else {
                        mmsReport(it)
                        // For a replacing download, the replaced package is
                        // replaceTargetPackageName, or the download's own package when that name
                        // is empty. The old version comes from the record's oldVersionCode when no
                        // target package was given. Otherwise it comes from
                        // replaceTargetPackageVersion, or from the installed APK when that version
                        // is 0. Example: target package com.example.old with version 0 sends the
                        // version installed on the device for com.example.old.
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
                        // Chooses the reportDownload overload. With an error message, it sends an
                        // empty error code plus the message. Without one, it uses the overload
                        // that has no error fields.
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

            // While downloading, the current speed is only buffered. Nothing is sent until a
            // pause, a failure, a cancel without an error code or a completion flushes the buffer.
            it.state == DownloadStatus.DOWNLOADING.status -> {
                //增加下载速度
                addSpeedToMap(it.pkgName, it.speed)
            }

            // Failure, cancel and pause share one exit. A non-empty venusCode sends a report. An
            // empty one, set for a plain cancel or a pause, means only the buffered speeds are
            // flushed.
            it.state == DownloadStatus.FAILED.status
                    || it.state == DownloadStatus.CANCELED.status
                    || (it.state == DownloadStatus.PAUSED.status)
            -> {
                // errCode stays empty for a pause and for a cancel without an error code. Only
                // failures and cancels that carry an error code fill it.
                var errCode = ""
                var venusCode: String
                var reportState: Int
                when {
                    it.state == DownloadStatus.FAILED.status -> {
                        errCode = it.errorCode
                        // A failure whose error code the download proxy treats as a passive pause
                        // uses event 881000000006 with action 5. Any other failure uses event
                        // 881000000010 with action 5 for a self-update, or event 881000000006 with
                        // action 2 for other downloads.
                        if (isDownloadPassivePause(errCode)) {
                            if (isSelfUpdate) {
                                venusCode = "881000000006"
                                reportState = 5
                            } else {
                                venusCode = "881000000006"
                                reportState = 5
                            }
                        } else {
                            if (isSelfUpdate) {
                                venusCode = "881000000010"
                                reportState = 5
                            } else {
                                venusCode = "881000000006"
                                reportState = 2
                            }
                        }
                        // Every failure flushes the buffered speeds, whichever event was chosen
                        // above.
                        reportDownloadSpeeds(it)
                    }

                    it.state == DownloadStatus.CANCELED.status -> {
                        // A cancel that carries an error code is sent as event 881000000007 with
                        // action 2. A plain cancel sends no state event and only flushes speeds.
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
                        // A pause only flushes speeds; the empty venusCode skips the report below.
                        reportDownloadSpeeds(it)
                        venusCode = ""
                        reportState = 0
                    }
                }
                // Only failures and cancels that carry an error code reach this block.
                if (venusCode.isNotEmpty()) {
                    if (isSelfUpdate) {
                        GcSPHelper.selfUpdateDlType =
                            getDlSelfUpdateType(it).orEmpty()
                    }
                    if (isSelfUpdate) {
                        reportSelfUpdate(
                            venusCode,
                            reportState,
                            it.versionCode,
                            GcSPHelper.selfUpdateDlType,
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
                        // Picks the overload with error fields when either the error code or the
                        // message is present. Example: a failure with error code set and no
                        // message still sends the code, with the message as it is.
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

            // Covers completion and install states. COMPLETED flushes speeds first. On the general
            // path, isReported is checked before sending, so a repeated callback for the same
            // package, id and state is sent once.
            it.state == DownloadStatus.COMPLETED.status
                    || it.state == DownloadStatus.INSTALLING.status
                    || it.state == DownloadStatus.INSTALLED.status
            -> {
                val venusCode: String
                val reportState: Int
                when {
                    it.state == DownloadStatus.COMPLETED.status -> {
                        if (isSelfUpdate) {
                            venusCode = "881000000010"
                            reportState = 4
                        } else {
                            venusCode = "881000000006"
                            reportState = 1
                        }
                    }

                    // INSTALLING uses event 881000000007 with action 1 whether or not it is a
                    // self-update.
                    it.state == DownloadStatus.INSTALLING.status -> {
                        venusCode = "881000000007"
                        reportState = 1
                    }

                    else -> {
                        // INSTALLED uses event 881000000010 with action 6 for a self-update, and
                        // event 881000000007 with action 2 otherwise.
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
                    // Speeds are flushed before the duplicate check below, so a repeated COMPLETED
                    // also reaches this flush. Because the first flush cleared the list, a repeat
                    // with no new samples sends no speed report.
                    if (it.state == DownloadStatus.COMPLETED.status) {
                        reportDownloadSpeeds(it)
                    }
                    if (isSelfUpdate) {
                        GcSPHelper.selfUpdateDlType =
                            getDlSelfUpdateType(it).orEmpty()
                    }
                    if (isSelfUpdate) {
                        reportSelfUpdate(
                            venusCode,
                            reportState,
                            it.versionCode,
                            GcSPHelper.selfUpdateDlType,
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
                        // These states send no error code of their own. When a message exists, the
                        // error-field overload gets an empty code plus that message.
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

            // An install failure takes the record's error code. A self-update uses event
            // 881000000010 with action 7. Any other download uses event 881000000007 with action
            // 3.
            it.state == DownloadStatus.INSTALL_FAILED.status -> {
                val venusCode: String
                val reportState: Int
                if (isSelfUpdate) {
                    venusCode = "881000000010"
                    reportState = 7
                } else {
                    venusCode = "881000000007"
                    reportState = 3
                }
                val errCode = it.errorCode
                if (venusCode.isNotEmpty()) {
                    if (isSelfUpdate) {
                        GcSPHelper.selfUpdateDlType =
                            getDlSelfUpdateType(it).orEmpty()
                    }
                    if (isSelfUpdate) {
                        reportSelfUpdate(
                            venusCode,
                            reportState,
                            it.versionCode,
                            GcSPHelper.selfUpdateDlType,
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
                        // Same overload choice as the failure branch: a code or a message selects
                        // the version with error fields.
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
        // Only the exception message is logged. The catch sits inside the withLock lambda, so the
        // mutex is released when the lambda returns.
        GCLog.e("e:" + e.message)
    }
}

/**
 * Holds the shared report state and the helpers that map download records, bean fields and page
 * parameters to report field values. The shared state is the mutex, the IO scope, the speed buffer
 * and the set of sent keys.
 */
object XDownloadReportHelper : BaseReportArgs() {

    private const val TAG = "XDownloadReportHelper"

    //dl_id不存在
    private const val DOWNLOAD_ID_NOT = 0L
    /**
     * getDownloadId emits this value when no positive download id appears within the retry budget.
     */
    private const val DOWNLOAD_ID_INVALID = -1L
    /**
     * The delay in milliseconds between download id lookups. It is also the one-time wait before
     * the first lookup for apps in NONE or UPDATE state.
     */
    private const val GET_DOWNLOAD_ID_DELAY = 50L
    /**
     * The number of lookup attempts getDownloadId makes: 40 attempts with a 50 ms wait after each
     * of the first 39.
     */
    private const val GET_DOWNLOAD_ID_MAX = 40

    /**
     * These are the is_default values sent with search download reports. "1" means the entered
     * word equals the default search word.
     */
    private const val IS_NOT_DEFAULT_WORD = "0"
    private const val IS_DEFAULT_WORD = "1"

    /**
     * These are the write_status values the MMS callback passes to reportMMSWriteStatus.
     */
    private const val MSS_WRITE_FAIL = 0
    private const val MSS_WRITE_SUCCESS = 1

    private var mMMSReportHelper: MMSReportHelper? = null
    /**
     * State reports and click reports are launched on this Dispatchers.IO scope, so their work
     * runs off the caller's thread.
     */
    private var mIoScope = CoroutineScope(Dispatchers.IO)
    /**
     * Serialises state reports and click reports, so their check-then-record steps on mReportedMap
     * do not interleave. It is internal so the top-level state report function can take it.
     */
    internal val mMutex = Mutex()
    /**
     * 预约安装来源（ReportReserveInstallSourceType）：isReserve 为 getIsReserve 的值，0 表示非预约
     */
    fun getReserveInstallSource(
        isReserve: Int,
        isAuto: Boolean,
        pushId: Long?,
        hasReservedInDevice: Boolean = false
    ): Int = when {
        // The checks run in order and the first match wins. With isReserve 0 and no device
        // reservation the result is the non-reserve type, whatever the pushId is. Otherwise a
        // pushId other than null or 0 wins over isAuto. Example: isReserve 1, pushId 0, isAuto
        // true gives silent polling. The same inputs with pushId 77 give push install.
        isReserve == 0 && !hasReservedInDevice -> ReportReserveInstallSourceType.NON_RESERVE_GAME_INSTALL
        pushId != null && pushId != 0L -> ReportReserveInstallSourceType.RESERVE_PUSH_INSTALL
        isAuto -> ReportReserveInstallSourceType.RESERVE_SILENT_POLLING_INSTALL
        else -> ReportReserveInstallSourceType.RESERVE_INSTALL_CLICK
    }
    /**
     * An app that this app replaced in place: its stored record goes through the state report.
     */
    fun reportUpdateAction(pkgName: String) {
        // Inside the object the member reportDownloadPromptly is chosen over the top-level
        // extension, so this launches the report on the IO scope. When no stored record matches
        // the package, nothing happens.
        XDownloadInstallHelper.findDownloadInfo(pkgName)?.let { reportDownloadPromptly(it) }
    }
    /**
     * Maps a package name to the speed samples collected while it downloads. Samples are added in
     * the DOWNLOADING branch, and reportDownloadSpeeds sends and clears them. The key is the
     * package alone, so two downloads of one package share a list.
     */
    private val mSpeedMap: HashMap<String, MutableList<Float>> = HashMap()
    /**
     * Holds the keys built by isReported. Nothing in this object removes an entry, so a key counts
     * as reported for as long as the object lives.
     */
    private val mReportedMap = HashSet<String>()

    /**
     * Turns MMS write results into write-status reports. For each package it looks up the stored
     * download record to add its download id and tracking channel.
     */
    private val mMMSReportCallBack = object : IMMSReportCallBack {

        override fun reportMMSWriteFail(pkgName: String, result: String, errorCode: String) {
            GCLog.e(TAG, "reportMMSWriteFail:$pkgName ,result:$result ,errorCode:$errorCode")
            val downloadInfo = XDownloadInstallHelper.findDownloadInfo(pkgName)
            // Without a stored record, the event goes out with dl_id 0 and an empty tracking
            // string.
            var dlId = 0L
            var channelInfo = ""
            downloadInfo?.let {
                channelInfo = TrackingChannelHelper.transMMSChannelInfo(it)
                dlId = it.downloadId
            }
            reportMMSWriteStatus(app_package = pkgName, dl_id = dlId, trackingParameter = channelInfo,
                write_status = MSS_WRITE_FAIL, result = result, error_code = errorCode)
        }

        // Same lookup as the failure callback. The error code is left out, so reportMMSWriteStatus
        // uses its default.
        override fun reportMMSWriteSuccess(pkgName: String, result: String) {
            val downloadInfo = XDownloadInstallHelper.findDownloadInfo(pkgName)
            var dlId = 0L
            var channelInfo = ""
            downloadInfo?.let {
                channelInfo = TrackingChannelHelper.transMMSChannelInfo(it)
                dlId = it.downloadId
            }
            reportMMSWriteStatus(app_package = pkgName, dl_id = dlId, trackingParameter = channelInfo,
                write_status = MSS_WRITE_SUCCESS, result = result)
        }
    }

    /**
     * The event id used by the component report in the fallback branch of reportDownloadClick.
     */
    private fun getAssEventId() = "881000000004"

    /**
     * Folds several download types into the plain download code for reporting. Null or empty,
     * silent download and any reserve type all become ReportDownloadType.DOWNLOAD. Any other type
     * passes through unchanged.
     */
    internal fun transDlType(downloadType: String?): String {
        return when {
            downloadType.isNullOrEmpty() -> {
                ReportDownloadType.DOWNLOAD.code
            }

            downloadType == ReportDownloadType.SILENT_DOWNLOAD.code -> {
                ReportDownloadType.DOWNLOAD.code
            }
            isReverseType(downloadType) -> {
                ReportDownloadType.DOWNLOAD.code
            }
            else -> {
                downloadType
            }
        }
    }

    /**
     * True only when the stored record for this package and version remembers an older installed
     * version, meaning an oldVersionCode above 0. With no record it returns false.
     */
    private fun isClickUpdate(pkgName: String?, versionCode: Int?): Boolean {
        val localDownloadInfo = XDownloadInstallHelper.findDownloadInfo(pkgName, versionCode)
        localDownloadInfo?.let {
            return it.oldVersionCode > 0
        }
        return false
    }

    /**
     * Derives the button number from the bean and the click flags. The checks run in order and the
     * first match wins: installed gives 3, isLinkGP gives 2 or 1, reserve gives 7 or 6, pause
     * gives 4, continue gives 5. After that it consults the stored record, then update, then
     * pre-download (11) or 1. Example: an installed app that is also a reserve type reports 3.
     */
    internal fun transBtnType(
        appInfoBean: AppInfoBean,
        isPauseDownload: Boolean,
        isContinueDownload: Boolean,
        isReserveClick: Boolean
    ): Int {
        if (appInfoBean.downloadState == DownloadStatus.INSTALLED.status) {
            return 3
        }
        if (appInfoBean.isLinkGP()) {
            return if (appInfoBean.downloadState == DownloadStatus.UPDATE.status) {
                2
            } else 1
        }
        if (appInfoBean.isReserveType() || isReserveClick) {
            return if (appInfoBean.isReserved()) 7 else 6
        }
        if (isPauseDownload) {
            return 4
        }
        if (isContinueDownload) {
            return 5
        }

        val localDownloadInfo =
            XDownloadInstallHelper.findDownloadInfo(appInfoBean.packageName, appInfoBean.versionCode)
        localDownloadInfo?.let {
            // A record that has progress yields the continue button (5). The exception is an error
            // code for which the proxy deletes the file; such a download starts over and falls
            // through to the update and pre-download checks. Example: curSize 1000 with an empty
            // error code gives 5.
            if (!canReset(it.errorCode) && (it.curSize > 0 || it.progress > 0)) {
                return 5
            }
        }

        // Returns update (2) when the stored record remembers an installed older version.
        // Otherwise pre-download apps get 11 and every other app gets 1.
        if (isClickUpdate(appInfoBean.packageName, appInfoBean.versionCode)) {
            return 2
        }
        return if (AppType.isPreDownloadApp(appInfoBean)) 11
        else 1
    }

    /**
     * The check depends only on the current page type in XReportParams. reportDownloadClick uses
     * it to decide whether the detail-page fields are filled.
     */
    private fun isAppDetailPage(): Boolean = XReportParams.PagesParams.current_page_type == "F08"
    /**
     * A page counts as classification when either the current page is the secondary classification
     * page or the first page is the classification page.
     */
    private fun isClassificationPage(): Boolean =
        current_page_code == ReportPageCode.SecondaryClassification.code || first_page_code == ReportPageCode.Classification.code


    /**
     * The detail-page main button reports DetailsButton; every other caller, and the default
     * argument, reports OutButton.
     */
    private fun getClickType(isAppDetailMainDownload: Boolean = false): Int =
        (if (isAppDetailMainDownload) ReportClickType.DetailsButton else ReportClickType.OutButton).code


    /**
     * Maps the diff-package flag to the 1/0 is_patch field used by every report here.
     */
    internal fun getIsPatch(isDiff: Boolean): Int {
        return if (isDiff) 1 else 0
    }

    /**
     * An empty error code never resets. A non-empty code is converted to an int and handed to the
     * download proxy, which decides whether the file is deleted for that code.
     */
    private fun canReset(errorCode: String): Boolean {
        return if (errorCode.isNotEmpty())
            GcDownInstallProxy.isDelFileByErrorCode(StringUtil.str2Int(errorCode))
        else false
    }

    /**
     * Empty package names and speeds of 0 or below are ignored. The first valid sample creates the
     * list; later samples append to it. Example: samples 2.5, 0.0 and 3.0 for one package leave
     * the list [2.5, 3.0].
     */
    internal fun addSpeedToMap(pkgName: String, downloadSpeed: Float) {
        if (!TextUtils.isEmpty(pkgName)
            && downloadSpeed > 0f
        ) {
            if (mSpeedMap.containsKey(pkgName)) {
                val speeds = mSpeedMap[pkgName]
                speeds?.add(downloadSpeed)
            } else {
                mSpeedMap[pkgName] = arrayListOf<Float>().apply {
                    add(downloadSpeed)
                }
            }
        }
    }

    /**
     * A smallIcon value of 1 gives the small-icon type; any other value gives the big-icon type.
     */
    private fun getReportIconType(smallIcon: Int): String {
        return if (smallIcon == 1) XReportIconType.SMALL_ICON.type else XReportIconType.BIG_ICON.type
    }

    /**
     * True only for the two horizontal-scroll item types. A null itemViewType gives false.
     */
    private fun isReportBigIconByItemType(itemViewType: Int?): Boolean {
        return (itemViewType != null && itemViewType == AssemblyItemTypes.SIMPLE_HORIZONTAL_SCROLL) || (itemViewType != null && itemViewType == AssemblyItemTypes.RESERVE_HORIZONTAL_SCROLL)
    }

    /**
     * For a self-update, a true isSelfBackgroundUpdate gives the background silent update code. A
     * false value gives the click-dialog code, and so does any download that is not a self-update.
     */
    internal fun getDlSelfUpdateType(localDownloadInfo: DownloadInfoTransfer): String? {
        return if (isSelfUpdate(localDownloadInfo)) {
            if (ReportArgsHelper.isSelfBackgroundUpdate == true) {
                ReportDownloadType.BACKGROUND_SILENT_UPDATE.code
            } else {
                ReportDownloadType.CLICK_DIALOG_UPDATE.code
            }
        } else {
            ReportDownloadType.CLICK_DIALOG_UPDATE.code
        }
    }

    /**
     * Resolves the download id for a click and passes it to callBack.success once on each path.
     * Clicks that create no download get 0 at once. Other clicks poll the stored record until a
     * positive id appears or the attempts run out, in which case they get -1.
     */
    internal suspend fun getDownloadId(
        appInfoBean: AppInfoBean,
        isReserveClick: Boolean,
        callBack: FlowCallBack<Long>
    ) {
        // Installed apps, apps for which isLinkGP() is true, reserve types and reserve clicks
        // answer 0 at once, without a lookup.
        if (appInfoBean.downloadState == DownloadStatus.INSTALLED.status || appInfoBean.isLinkGP()
            || appInfoBean.isReserveType() || isReserveClick
        ) {
            callBack.success(DOWNLOAD_ID_NOT)
            return
        }
        // A gameType of 1 also answers 0 without a lookup.
        if (appInfoBean.gameType == 1) {
            callBack.success(DOWNLOAD_ID_NOT)
            return
        }
        // Apps in NONE or UPDATE state wait one extra 50 ms before the first lookup. Apps in any
        // other state are looked up at once.
        if (appInfoBean.downloadState == DownloadStatus.NONE.status
            || appInfoBean.downloadState == DownloadStatus.UPDATE.status) {
            delay(GET_DOWNLOAD_ID_DELAY)
        }
        //默认最多重试 GET_DOWNLOAD_ID_MAX 次
        var restart = GET_DOWNLOAD_ID_MAX
        // The flow reads the restart counter, and retryWhen decrements that same counter. Attempt
        // n sees restart equal to 41 minus n. On attempts 1 to 39 a missing or non-positive id
        // throws and is retried. On attempt 40 it emits -1. A positive id is emitted on the
        // attempt where it first appears.
        flow {
            val downloadInfo =
                XDownloadInstallHelper.findDownloadInfo(appInfoBean.packageName, appInfoBean.versionCode)
            if (downloadInfo != null && downloadInfo.downloadId > DOWNLOAD_ID_NOT) {
                emit(downloadInfo.downloadId)
            } else if (restart <= 1) {
                emit(DOWNLOAD_ID_INVALID)
            } else {
                throw IllegalStateException("download id not ready")
            }
        }.retryWhen { _, _ ->
            restart--
            delay(GET_DOWNLOAD_ID_DELAY)
            // The predicate retries every failure, so the counter alone ends the loop. Worst case
            // for an app in NONE state: 50 + 39 × 50 = 2000 ms before success(-1) is called.
            true
        }.collect { callBack.success(it) }
    }

    /**
     * Reports a pause or resume triggered outside the app's own buttons. It sends button 4 or 5,
     * matching the pause and continue numbers used by transBtnType. It does nothing when no stored
     * record matches the package.
     */
    fun outsideControlDownload(app_package: String?, isPause: Boolean) {
        XDownloadInstallHelper.findDownloadInfo(app_package)?.let {
            XTechEventReportManager.outsideControlDownload(
                it.pkgName,
                it.versionCode,
                if (isPause) 4 else 5,
                it.downloadId,
                it.downloadType,
                it.pkgChannel
            )
        }
    }

    /**
     * An empty code is never a passive pause. For any other code, only a true result from the
     * proxy counts.
     */
    internal fun isDownloadPassivePause(errorCode: String): Boolean {
        return if (errorCode.isNotEmpty())
            GcDownInstallProxy.isPassivePauseByErrorCode(errorCode) == true
        else false
    }

    /**
     * Marks a download as automatic when its type is silent update, silent download, a reserve
     * type or deep-link auto, or when it has a non-empty externalId. Every other download is
     * manual.
     */
    fun getIsAutoType(downloadInfo: DownloadInfoTransfer): Int {
        val type = downloadInfo.downloadType
        return if (type == ReportDownloadType.SILENT_UPDATE.code
            || type == ReportDownloadType.SILENT_DOWNLOAD.code || isReverseType(type)
            || type == ReportDownloadType.DEEPLINK_AUTO.code || downloadInfo.externalId.isNotEmpty()
        ) {
            ReportAutoDownloadType.AUTO.code
        } else {
            ReportAutoDownloadType.MANUAL.code
        }
    }

    /**
     * The package must equal this app's package, and ReportArgsHelper.isSelfBackgroundUpdate must
     * be non-null. Whether that flag is true or false only changes the dl_type chosen by
     * getDlSelfUpdateType.
     */
    internal fun isSelfUpdate(download: DownloadInfoTransfer) =
        TextUtils.equals(download.pkgName, AppContext.appContext.packageName) && ReportArgsHelper.isSelfBackgroundUpdate != null

    @Deprecated("link to DownloadReportHelper.mmsReport")
    internal fun mmsReport(downloadInfo: DownloadInfoTransfer) {
    }

    /**
     * Builds the key from package, download id and state, leaving the button type at 0.
     */
    internal fun isReported(downloadInfo: DownloadInfoTransfer) = isReported(
        pkgName = downloadInfo.pkgName,
        downloadId = downloadInfo.downloadId,
        state = downloadInfo.state
    )

    /**
     * This is a check-and-mark step. The first call with a key records it and returns false, and
     * every later call with the same key returns true. Callers must therefore call it once, right
     * before sending. A second call in the same path would report the event as already sent.
     */
    fun isReported(
        pkgName: String,
        downloadId: Long,
        state: Int = 0,
        buttonType: Int = 0
    ): Boolean {
        // The four values are joined with no separator. Example: package com.example.game, id 42,
        // state 3 and button 0 give the key com.example.game4230.
        val cacheKey = pkgName + downloadId + state + buttonType
        if (mReportedMap.contains(cacheKey)) {
            return true
        } else {
            mReportedMap.add(cacheKey)
            return false
        }
    }


    /**
     * Runs the top-level state report of the same name on the IO scope; it holds mMutex, the same
     * lock click reporting holds, so a state report never overlaps a click report.
     */
    fun reportDownloadPromptly(downloadInfo: DownloadInfoTransfer) {
        // Returns before the report runs. Calls for the same download made close together may take
        // the mutex in either order, because each call is its own coroutine on the IO dispatcher.
        mIoScope.launch {
            reportDownloadState(downloadInfo)
        }
    }

    /**
     * The state report uses this overload when neither an error code nor a message exists. It is
     * the same as the next overload minus error_code and error_msg.
     */
    fun reportDownload(
        @ReportId evenId: String?,
        @ReportParam action_id: Int,
        @ReportParam app_package: String,
        @ReportParam app_version: Int,
        @ReportParam dl_id: Long?,
        @ReportParam dl_type: String?,
        @ReportParam is_auto: Int?,
        @ReportParam externalId: String?,
        @ReportParam externalJson: String?,
        @ReportParam company_type: Int,
        @ReportParam is_bussiness: Int,
        @ReportParam is_patch: Int,
        @ReportParam is_same: Int,
        @ReportParam is_multipacket: Int,
        @ReportParam trackingParameter: String,
        @ReportParam push_id: String?,
        @ReportParam replaceTargetPName: String?,
        @ReportParam replaceTargetVerCode: Int?,
        @ReportParam isMaintenance: Boolean = true
    ) {
    }

    /**
     * The state report uses this overload when it has an error code or a message. The error code
     * may be an empty string when only a message is present.
     */
    fun reportDownload(
        @ReportId evenId: String?,
        @ReportParam action_id: Int,
        @ReportParam app_package: String,
        @ReportParam app_version: Int,
        @ReportParam dl_id: Long?,
        @ReportParam dl_type: String?,
        @ReportParam error_code: String?,
        @ReportParam error_msg: String?,
        @ReportParam is_auto: Int?,
        @ReportParam externalId: String?,
        @ReportParam externalJson: String?,
        @ReportParam company_type: Int,
        @ReportParam is_bussiness: Int,
        @ReportParam is_patch: Int,
        @ReportParam is_same: Int,
        @ReportParam is_multipacket: Int,
        @ReportParam trackingParameter: String,
        @ReportParam push_id: String?,
        @ReportParam replaceTargetPName: String?,
        @ReportParam replaceTargetVerCode: Int?,
        @ReportParam isMaintenance: Boolean = true
    ) {
    }

    /**
     * Reports a download-button click in two stages. This coroutine waits in getDownloadId,
     * outside the mutex. The callback then starts a second coroutine that takes mMutex, skips
     * repeats, works out the button type and sends the click reports.
     */
    fun reportDownloadClick(
        appInfoBean: AppInfoBean,
        isPauseDownload: Boolean = false,
        isContinueDownload: Boolean = false,
        isReserveClick: Boolean = false
    ) {
        mIoScope.launch {
            getDownloadId(appInfoBean, isReserveClick, object : FlowCallBack<Long> {

                override fun success(downloadId: Long) {
                    mIoScope.launch {
                        mMutex.withLock {
                            // Repeat clicks are dropped when they share package, download id and
                            // the bean's current download state, with button type 0. A null
                            // package counts as an empty string.
                            if (isReported(appInfoBean.packageName ?: "", downloadId,
                                    appInfoBean.downloadState)) {
                                return@withLock
                            }
                            // The button type is computed inside the lock, after the duplicate
                            // check. It reads the stored download record as it is at that moment.
                            val buttonType = transBtnType(appInfoBean, isPauseDownload, isContinueDownload,
                                isReserveClick)
                            // On this path dl_way is always 1.
                            reportDownloadClick(appInfoBean, buttonType, downloadId, 1)
                        }
                    }
                }
            })
        }
    }


    /**
     * Sends the all-page click report first, then one route-specific report chosen by the bean's
     * downloadEvenId. Channel, business, patch, replaced-up and tracking values come from the
     * bean, unless a stored record for the same package and version exists.
     */
    fun reportDownloadClick(
        appInfoBean: AppInfoBean,
        buttonType: Int,
        downloadId: Long,
        dl_way: Int
    ) {
        val packageName = appInfoBean.packageName
        val versionCode = appInfoBean.versionCode

        // These start from the bean's values. A stored record, when present, replaces all five.
        var localCompanyType = appInfoBean.pkgChannel
        var localIsBussiness = appInfoBean.businessType
        var localIsPatch = getIsPatch(DownloadInstallDataConvertHelper.isDiffPkgApk(appInfoBean))
        var localIsSame = appInfoBean.isReplacedUp ?: 0
        var localTrackingParameter = appInfoBean.channelInfo
        // The sale type is computed for every click, but only the 8810450004 route sends it.
        val saleType = SellingPointLayout.getSaleType(appInfoBean, itemViewType)
        val downloadInfo = XDownloadInstallHelper.findDownloadInfo(packageName, versionCode)
        downloadInfo?.let {
            // A record with no channel, business type or replaced-up type reports -1 for that
            // field. The record's mmsChannelInfo becomes the tracking parameter.
            localCompanyType = it.pkgChannel ?: -1
            localIsBussiness = it.businessType ?: -1
            localIsPatch = getIsPatch(it.isDiff)
            localIsSame = it.replacedUpType ?: -1
            localTrackingParameter = it.mmsChannelInfo
        }

        // Component and activity values are copied from XReportParams for the all-page report. The
        // route-specific reports below read the unqualified shared fields such as ass_id and
        // item_pos instead.
        val localAssId = XReportParams.AssParams.ass_id
        val localAssPos = XReportParams.AssParams.ass_pos
        val localItemPos = XReportParams.AssParams.item_pos
        val localActivityCode = XReportParams.BusinessParams.activity_code
        // Off the app detail page, the target-app fields are sent as 0, an empty package, version
        // 0 and an empty tag. So only the detail page names the app it is about.
        val localAppId = if (isAppDetailPage()) XReportParams.BusinessParams.app_id else 0L
        val localAppPackage =
            if (isAppDetailPage()) XReportParams.BusinessParams.app_package else ""
        val localAppVersion =
            if (isAppDetailPage()) XReportParams.BusinessParams.app_version else 0
        val localTagId = if (isAppDetailPage()) tag_id else ""
        // Every click sends this report, whatever the route. click_type is the detail button when
        // the clicked package equals ReportArgsHelper.app_package, and the outer button otherwise.
        reportAllPageClickDownload(
            ass_id = localAssId,
            ass_pos = localAssPos,
            item_pos = localItemPos,
            activity_code = localActivityCode,
            app_package = packageName,
            app_version = versionCode,
            app_id = localAppId,
            tag_package = localAppPackage,
            tag_app_version = localAppVersion,
            tag_id = localTagId,
            click_type = getClickType(packageName == ReportArgsHelper.app_package),
            button = buttonType,
            dl_id = downloadId,
            dl_way = dl_way,
            company_type = localCompanyType,
            is_bussiness = localIsBussiness,
            is_patch = localIsPatch,
            is_same = localIsSame,
            caller = ReportArgsHelper.caller,
            trackingParameter = localTrackingParameter
        )
        // Each event id, or group of ids, picks one reporter. A null or unlisted id goes to the
        // else branch, which chooses between a category report and the component report.
        val localAssEventId = appInfoBean.downloadEvenId
        when (localAssEventId) {
            "8810011304" -> {
                // This route takes its click type from the shared recommendClickType rather than
                // from getClickType.
                reportRecommendDownload(
                    ass_id = ass_id,
                    ass_pos = ass_pos,
                    item_pos = item_pos,
                    app_package = packageName,
                    app_version = versionCode,
                    click_type = recommendClickType,
                    button = buttonType,
                    dl_id = downloadId,
                    dl_way = dl_way,
                    company_type = localCompanyType,
                    is_bussiness = localIsBussiness,
                    is_patch = localIsPatch,
                    is_same = localIsSame,
                    trackingParameter = localTrackingParameter
                )
            }

            "8810011504" -> {
                // Sent as a component report under event id 881000000004, with the outer-button
                // click type.
                reportAssDownload(
                    evenId = "881000000004", ass_id = ass_id, ass_pos = ass_pos,
                    item_pos = item_pos, app_package = packageName,
                    app_version = versionCode, click_type = getClickType(), button = buttonType,
                    dl_id = downloadId, dl_way = dl_way, company_type = localCompanyType,
                    is_bussiness = localIsBussiness, is_patch = localIsPatch,
                    is_same = localIsSame, current_page_code = current_page_code,
                    trackingParameter = localTrackingParameter
                )
            }

            "8810091204", "8810099904", "8810101204" -> {
                // Update-manager and install-manager clicks share one reporter. item_pos and
                // from_ass_id take its defaults from XReportParams.
                reportUpdateOrInstallManagerClick(
                    evenId = "881000000004",
                    app_package = packageName,
                    app_version = versionCode,
                    click_type = getClickType(),
                    button = buttonType,
                    dl_id = downloadId,
                    dl_way = dl_way,
                    company_type = localCompanyType,
                    is_bussiness = localIsBussiness,
                    is_patch = localIsPatch,
                    is_same = localIsSame,
                    trackingParameter = localTrackingParameter
                )
            }

            "8810092404", "8810102404", "8810122404" -> {
                // tab_pos carries install_manage_page_pos only for 8810102404. The other two ids
                // send the empty_remove_value string. A null package is sent as an empty string.
                reportCommonRecommendDownload(
                    item_pos = item_pos,
                    app_package = packageName ?: "",
                    app_version = versionCode,
                    from_ass_id = from_ass_id.toString(),
                    button = buttonType,
                    dl_id = downloadId,
                    dl_way = dl_way,
                    tab_pos = if (appInfoBean.downloadEvenId == "8810102404"
                    ) install_manage_page_pos else "empty_remove_value",
                    trackingParameter = localTrackingParameter
                )
            }

            "8810055104", "8810062504", "8810071104", "8810072704", "88100516004" -> {
                // is_default is "1" when search was entered through the search button and the
                // entered word equals the default word. It is "0" when the entrance matches but
                // the words differ, and an empty string for any other entrance.
                val localIsDefault = when {
                    ReportClickType.SEARCHER_BTN.code == ReportArgsHelper.entrance -> {
                        if (ReportArgsHelper.search_default_word == ReportArgsHelper.in_word) {
                            IS_DEFAULT_WORD
                        } else IS_NOT_DEFAULT_WORD
                    }
                    else -> ""
                }
                // Each search event id has its own ass_id; an unlisted id would give an empty
                // string.
                val localSearchAssId =
                    when (appInfoBean.downloadEvenId) {
                        "8810055104" -> "F51"
                        "8810062504" -> "F25"
                        "8810071104" -> "F11"
                        "8810072704" -> "F27"
                        "88100516004" -> "F160"
                        else -> ""
                    }
                // For 8810062504 the page types are forced to F06, F06 and F05. The other search
                // ids send the current page types from XReportParams.
                reportSearchDownload(
                    evenId = "881000000004",
                    ass_id = localSearchAssId,
                    item_pos = item_pos,
                    app_package = packageName,
                    app_version = versionCode,
                    click_type = getClickType(),
                    button = buttonType,
                    dl_id = downloadId,
                    dl_way = dl_way,
                    company_type = localCompanyType,
                    is_bussiness = localIsBussiness,
                    is_patch = localIsPatch,
                    is_same = localIsSame,
                    in_word = in_word,
                    algotrace_id = searchAlgoTraceId,
                    algo_id = searchAlgoId,
                    request_id = searchRequestId,
                    trackingParameter = localTrackingParameter,
                    entrance = XReportParams.SearchParams.entrance,
                    is_default = localIsDefault,
                    current_page_type = if (appInfoBean.downloadEvenId == "8810062504") "F06" else XReportParams.PagesParams.current_page_type,
                    first_page_type = if (appInfoBean.downloadEvenId == "8810062504") "F06" else XReportParams.PagesParams.first_page_type,
                    from_page_type = if (appInfoBean.downloadEvenId == "8810062504") "F05" else XReportParams.PagesParams.from_page_type,
                    game_type = appInfoBean.gameType ?: 0
                )
            }

            "8810460004" -> {
                // Topic clicks send topic_id and from_ass_id from the shared fields, plus the
                // current page code.
                reportTopicDownload(
                    topic_id = topic_id,
                    from_ass_id = from_ass_id,
                    item_pos = item_pos,
                    app_package = packageName,
                    app_version = versionCode,
                    click_type = getClickType(),
                    button = buttonType,
                    dl_id = downloadId,
                    dl_way = dl_way,
                    company_type = localCompanyType,
                    is_bussiness = localIsBussiness,
                    is_patch = localIsPatch,
                    is_same = localIsSame,
                    current_page_code = current_page_code,
                    trackingParameter = localTrackingParameter
                )
            }

            "8810083804" -> {
                // Gift clicks send the shared ass_id as from_ass_id and gift_id as item_id.
                reportAppDetailGiftDownload(
                    from_ass_id = ass_id,
                    app_package = packageName,
                    app_version = versionCode,
                    click_type = getClickType(),
                    button = buttonType,
                    dl_id = downloadId,
                    dl_way = dl_way,
                    channel = channel,
                    item_id = gift_id,
                    app_id = app_id,
                    company_type = localCompanyType,
                    is_bussiness = localIsBussiness,
                    is_patch = localIsPatch,
                    is_same = localIsSame,
                    trackingParameter = localTrackingParameter
                )
            }

            "8810514504" -> {
                // Coupon clicks take item_pos and type from the bean's itemPosition and
                // couponType, not from the shared fields.
                reportCouponDetailDownload(
                    coupon_name = coupon_name,
                    item_pos = appInfoBean.itemPosition,
                    app_package = packageName,
                    app_version = versionCode,
                    click_type = getClickType(),
                    button = buttonType,
                    dl_id = downloadId,
                    dl_way = dl_way,
                    company_type = localCompanyType,
                    is_bussiness = localIsBussiness,
                    is_patch = localIsPatch,
                    is_same = localIsSame,
                    current_page_code = current_page_code,
                    trackingParameter = localTrackingParameter,
                    type = appInfoBean.couponType
                )
            }

            "8810701104" -> {
                // This route always sends ass_id F11. It takes ass_pos and item_pos from the
                // bean's itemPosition and childPosition, and sends no channel or patch fields.
                reportDownLoadClick(
                    ass_id = "F11",
                    ass_pos = appInfoBean.itemPosition,
                    tag_id = tag_id,
                    app_package = packageName ?: "",
                    app_version = versionCode,
                    item_pos = appInfoBean.childPosition,
                    click_type = getClickType(),
                    button = buttonType,
                    dl_id = downloadId,
                    dl_way = dl_way
                )
            }

            "8810083004" -> {
                // The attached-item flag is cleared before reporting. In this route the page's own
                // app goes in app_package and the clicked app in att_package.
                ReportArgsHelper.isAttItem = false
                reportGuessYouLikeDownload(
                    app_package = ReportArgsHelper.app_package,
                    app_id = app_id,
                    app_version = ReportArgsHelper.app_version,
                    item_pos = item_pos,
                    att_package = packageName,
                    att_app_version = versionCode,
                    click_type = getClickType(),
                    button = buttonType,
                    dl_id = downloadId,
                    dl_way = dl_way,
                    channel = channel,
                    company_type = localCompanyType,
                    is_bussiness = localIsBussiness,
                    is_patch = localIsPatch,
                    is_same = localIsSame,
                    trackingParameter = localTrackingParameter
                )
            }

            "8810080004" -> {
                // Detail pages reached from page type F07 add the search word and algorithm
                // fields. Both variants use the detail-button click type and the bean's
                // currentPageCode.
                if (XReportParams.PagesParams.from_page_type == "F07") {
                    reportAppDetailDownloadFromSearch(
                        from_ass_id = ass_id,
                        app_package = packageName,
                        app_version = versionCode,
                        click_type = getClickType(true),
                        button = buttonType,
                        dl_id = downloadId,
                        dl_way = dl_way,
                        channel = channel,
                        app_id = app_id,
                        company_type = localCompanyType,
                        is_bussiness = localIsBussiness,
                        is_patch = localIsPatch,
                        is_same = localIsSame,
                        trackingParameter = localTrackingParameter,
                        in_word = ReportArgsHelper.in_word,
                        algotrace_id = XReportParams.SearchParams.algotrace_id,
                        algo_id = XReportParams.SearchParams.algo_id,
                        current_page_code = appInfoBean.currentPageCode
                    )
                } else {
                    reportAppDetailDownload(
                        from_ass_id = ass_id,
                        app_package = packageName,
                        app_version = versionCode,
                        click_type = getClickType(true),
                        button = buttonType,
                        dl_id = downloadId,
                        dl_way = dl_way,
                        channel = channel,
                        app_id = app_id,
                        company_type = localCompanyType,
                        is_bussiness = localIsBussiness,
                        is_patch = localIsPatch,
                        is_same = localIsSame,
                        trackingParameter = localTrackingParameter,
                        current_page_code = appInfoBean.currentPageCode
                    )
                }
            }

            "8810380004" -> {
                // The web route packs the event id and the two activity values into the map,
                // alongside the launching package.
                reportWebDownload(
                    map = mapOf(Pair("eventId", "881000000004"),
                        Pair("activity_code", activity_code),
                        Pair("activity_evenId", activity_evenId)
                    ),
                    launch_package = launch_package,
                    from_ass_id = ass_id,
                    ass_pos = ass_pos,
                    app_package = packageName,
                    app_version = versionCode,
                    click_type = getClickType(),
                    button = buttonType,
                    dl_id = downloadId,
                    dl_way = dl_way,
                    company_type = localCompanyType,
                    is_bussiness = localIsBussiness,
                    is_patch = localIsPatch,
                    is_same = localIsSame,
                    trackingParameter = localTrackingParameter
                )
            }

            "8810085104" -> {
                // item_pos is sent one lower than the shared value, so 3 goes out as 2. The page
                // app and the clicked app go in separate fields.
                reportAppDetailRemoveDownload(
                    app_id = app_id,
                    app_package = ReportArgsHelper.app_package,
                    app_version = ReportArgsHelper.app_version,
                    tag_package = packageName,
                    tag_app_version = versionCode,
                    item_pos = item_pos - 1,
                    click_type = getClickType(),
                    button = buttonType,
                    dl_id = downloadId,
                    dl_way = dl_way,
                    company_type = localCompanyType,
                    is_bussiness = localIsBussiness,
                    is_patch = localIsPatch,
                    is_same = localIsSame,
                    trackingParameter = localTrackingParameter
                )
            }

            "8810082904" -> {
                // Tag clicks send the page app in app_package and the clicked app in tag_package.
                reportAppDetailTagDownload(
                    tag_id = tag_id,
                    app_id = app_id,
                    app_package = ReportArgsHelper.app_package,
                    app_version = ReportArgsHelper.app_version,
                    tag_package = packageName,
                    tag_app_version = versionCode,
                    item_pos = item_pos,
                    click_type = getClickType(),
                    button = buttonType,
                    dl_id = downloadId,
                    dl_way = dl_way,
                    company_type = localCompanyType,
                    is_bussiness = localIsBussiness,
                    is_patch = localIsPatch,
                    is_same = localIsSame,
                    trackingParameter = localTrackingParameter
                )
            }

            "8810310304" -> {
                // Same component report as the 8810011504 route, plus the is_cache flag from
                // XReportParams.
                reportAssDownload(
                    evenId = "881000000004",
                    ass_id = ass_id,
                    ass_pos = ass_pos,
                    item_pos = item_pos,
                    app_package = packageName,
                    app_version = versionCode,
                    click_type = getClickType(),
                    button = buttonType,
                    dl_id = downloadId,
                    dl_way = dl_way,
                    company_type = localCompanyType,
                    is_bussiness = localIsBussiness,
                    is_patch = localIsPatch,
                    is_same = localIsSame,
                    current_page_code = current_page_code,
                    trackingParameter = localTrackingParameter,
                    is_cache = XReportParams.AssParams.is_cache
                )
            }

            "8810450004" -> {
                // The main app package and version are sent only when MainAssReportHelper reports
                // the new detail activity; otherwise both are sent as null.
                val (replaceTargetInfoPkgName, replaceTargetInfoVT) =
                    if (MainAssReportHelper.isNewAppDetailActivity()) {
                        Pair<String?, String?>(ReportArgsHelper.main_app_package, ReportArgsHelper.main_app_version)
                    } else {
                        Pair<String?, String?>(null, null)
                    }

                // This is the only route that sends from_ass_pos, taken from the bean's
                // itemPosition, and sale_type.
                reportAssDownload(
                    evenId = "881000000004",
                    ass_id = ass_id,
                    ass_pos = ass_pos,
                    item_pos = item_pos,
                    app_package = packageName,
                    app_version = versionCode,
                    click_type = getClickType(),
                    button = buttonType,
                    dl_id = downloadId,
                    dl_way = dl_way,
                    company_type = localCompanyType,
                    is_bussiness = localIsBussiness,
                    is_patch = localIsPatch,
                    is_same = localIsSame,
                    current_page_code = current_page_code,
                    main_app_package = replaceTargetInfoPkgName,
                    main_app_version = replaceTargetInfoVT,
                    trackingParameter = localTrackingParameter,
                    is_cache = XReportParams.AssParams.is_cache,
                    from_ass_pos = appInfoBean.itemPosition,
                    sale_type = saleType
                )
            }

            else -> {
                // On a classification page an unrouted click becomes a category report, and the
                // method returns without sending the component report.
                if (isClassificationPage()) {
                    reportCategoryPageDownload(
                        evenId = "881000000004",
                        first_cate_id = first_cate_id,
                        second_cate_id = second_cate_id,
                        item_pos = item_pos,
                        app_package = packageName,
                        app_version = versionCode,
                        click_type = getClickType(),
                        button = buttonType,
                        dl_id = downloadId,
                        dl_way = dl_way,
                        company_type = localCompanyType,
                        is_bussiness = localIsBussiness,
                        is_patch = localIsPatch,
                        is_same = localIsSame,
                        current_page_code = current_page_code,
                        trackingParameter = localTrackingParameter
                    )
                    return
                }
                // The fallback component report is sent under the id returned by getAssEventId.
                val assEventId = getAssEventId()
                if (assEventId.isNotEmpty()) {
                    if (assEventId == "8810014004"
                        || assEventId == "8810430004" &&
                        !ActivityManagerHelper.isMainExistStackTop()
                    ) {
                        ReportArgsHelper.from_page_code
                    }

                    if (assEventId == "8810016804") {
                        ReportArgsHelper.item_pos %= 3
                    }
                    // big_icon is sent only for the two horizontal-scroll item types; every other
                    // item type sends the empty_remove_value string. rank_id comes from
                    // ReportArgsHelper.
                    reportAssDownload(
                        evenId = assEventId,
                        ass_id = ass_id,
                        ass_pos = ass_pos,
                        item_pos = item_pos,
                        app_package = packageName,
                        app_version = versionCode,
                        click_type = getClickType(),
                        button = buttonType,
                        dl_id = downloadId,
                        dl_way = dl_way,
                        company_type = localCompanyType,
                        is_bussiness = localIsBussiness,
                        is_patch = localIsPatch,
                        is_same = localIsSame,
                        current_page_code = current_page_code,
                        rank_id = ReportArgsHelper.rank_id,
                        trackingParameter = localTrackingParameter,
                        is_cache = XReportParams.AssParams.is_cache,
                        big_icon = if (isReportBigIconByItemType(itemViewType)) getReportIconType(XReportParams.AssParams.smallIcon) else "empty_remove_value"
                    )
                }
            }
        }
    }

    /**
     * Sends the buffered speeds of one package as a single report and empties the buffer. Nothing
     * is sent for an empty package name or an empty buffer. The dl_type, auto flag and tracking
     * values are derived from the record in the same way as for the state report.
     */
    internal fun reportDownloadSpeeds(downloadInfo: DownloadInfoTransfer) {
        val pkgName = downloadInfo.pkgName
        val versionCode = downloadInfo.versionCode
        if (!TextUtils.isEmpty(pkgName)) {
            val speeds = mSpeedMap[pkgName]
            if (speeds != null && speeds.isNotEmpty()) {
                // velocity is the list's string form. The samples 2.5 and 3.0 are sent as "[2.5,
                // 3.0]".
                reportDownloadSpeed(
                    app_package = pkgName,
                    app_version = versionCode,
                    dl_id = downloadInfo.downloadId,
                    dl_type = transDlType(downloadInfo.downloadType),
                    velocity = speeds.toString(),
                    company_type = downloadInfo.pkgChannel ?: -1,
                    is_bussiness = downloadInfo.businessType ?: -1,
                    is_patch = getIsPatch(downloadInfo.isDiff),
                    is_same = downloadInfo.replacedUpType ?: -1,
                    is_auto = getIsAutoType(downloadInfo),
                    trackingParameter = TrackingChannelHelper.transMMSChannelInfo(downloadInfo)
                )
                // Clearing, rather than removing, keeps the package's entry. Later samples for
                // that package start a fresh batch in the same list.
                speeds.clear()
            }
        }
    }

    /**
     * Both MMS callbacks call this. On success, error_code keeps its default string.
     */
    fun reportMMSWriteStatus(
        app_package: String,
        dl_id: Long,
        trackingParameter: String,
        write_status: Int,
        result: String,
        error_code: String = "empty_remove_value"
    ) {
    }

    /**
     * Unlike the other click reporters, it takes no click type, channel, business or patch fields,
     * and its dl_id is nullable.
     */
    fun reportPostDetailFloatDownload(
        item_pos: Int,
        app_package: String,
        app_version: Int?,
        from_ass_id: String?,
        button: Int,
        dl_id: Long?,
        dl_way: Int,
        trackingParameter: String
    ) {
    }

    /**
     * Used by the 8810011304 route. isMaintenance defaults to true, as in the other reporters
     * here.
     */
    fun reportRecommendDownload(
        ass_id: String?,
        ass_pos: Int?,
        item_pos: Int,
        app_package: String?,
        app_version: Int?,
        click_type: Int,
        button: Int,
        dl_id: Long,
        dl_way: Int,
        company_type: Int,
        is_bussiness: Int,
        is_patch: Int,
        is_same: Int,
        trackingParameter: String,
        isMaintenance: Boolean = true
    ) {
    }

    /**
     * The search-origin variant of the detail download report. is_full_screen defaults to
     * ReportArgsHelper.isImmersive, which is read again at each call because Kotlin evaluates
     * default arguments per call.
     */
    fun reportAppDetailDownloadFromSearch(
        from_ass_id: String,
        app_package: String?,
        app_version: Int?,
        click_type: Int,
        button: Int,
        dl_id: Long,
        dl_way: Int,
        channel: String,
        app_id: Long,
        company_type: Int,
        is_bussiness: Int,
        is_patch: Int,
        is_same: Int,
        trackingParameter: String,
        in_word: String?,
        algotrace_id: String?,
        algo_id: String?,
        isMaintenance: Boolean = true,
        current_page_code: String? = null,
        is_full_screen: Int? = ReportArgsHelper.isImmersive
    ) {
    }

    /**
     * Shared by the 8810011504, 8810310304 and 8810450004 routes and by the fallback. Optional
     * fields default to null, 0, the big-icon type or the empty_remove_value string when a route
     * leaves them out.
     */
    fun reportAssDownload(
        @ReportId evenId: String?,
        @ReportParam ass_id: String,
        @ReportParam ass_pos: Int,
        @ReportParam item_pos: Int,
        @ReportParam app_package: String?,
        @ReportParam app_version: Int?,
        @ReportParam click_type: Int,
        @ReportParam button: Int,
        @ReportParam dl_id: Long,
        @ReportParam dl_way: Int,
        @ReportParam company_type: Int,
        @ReportParam is_bussiness: Int,
        @ReportParam is_patch: Int,
        @ReportParam is_same: Int,
        @ReportParam current_page_code: String,
        @ReportParam main_app_package: String? = null,
        @ReportParam main_app_version: String? = null,
        @ReportParam rank_id: String = "empty_remove_value",
        @ReportParam trackingParameter: String,
        @ReportParam isMaintenance: Boolean = true,
        @ReportParam is_cache: Int = 0,
        @ReportParam from_ass_pos: Int? = null,
        @ReportParam big_icon: String? = XReportIconType.BIG_ICON.type,
        @ReportParam sale_type: String? = null
    ) {
    }

    /**
     * The plain detail download report, used when the detail page was not reached from page type
     * F07. current_page_code defaults to null.
     */
    fun reportAppDetailDownload(
        from_ass_id: String,
        app_package: String?,
        app_version: Int?,
        click_type: Int,
        button: Int,
        dl_id: Long,
        dl_way: Int,
        channel: String,
        app_id: Long,
        company_type: Int,
        is_bussiness: Int,
        is_patch: Int,
        is_same: Int,
        trackingParameter: String,
        isMaintenance: Boolean = true,
        current_page_code: String? = null
    ) {
    }

    /**
     * Carries the activity code, caller and detail-page target fields that the route-specific
     * reports do not send.
     */
    fun reportAllPageClickDownload(
        ass_id: String?,
        ass_pos: Int?,
        item_pos: Int,
        activity_code: String,
        app_package: String?,
        app_version: Int?,
        app_id: Long?,
        tag_package: String?,
        tag_app_version: Int?,
        tag_id: String?,
        click_type: Int,
        button: Int,
        dl_id: Long,
        dl_way: Int,
        company_type: Int,
        is_bussiness: Int,
        is_patch: Int,
        is_same: Int,
        caller: String,
        trackingParameter: String,
        isMaintenance: Boolean = true
    ) {
    }

    /**
     * Used only by the 8810701104 route. Its button, dl_id and dl_way parameters are nullable,
     * unlike those of the other click reporters.
     */
    fun reportDownLoadClick(
        ass_id: String?,
        ass_pos: Int?,
        tag_id: String?,
        app_package: String?,
        app_version: Int?,
        item_pos: Int,
        click_type: Int,
        button: Int?,
        dl_id: Long?,
        dl_way: Int?
    ) {
    }

    /**
     * item_pos and from_ass_id default to the XReportParams.AssParams values as they are at the
     * moment of the call.
     */
    fun reportUpdateOrInstallManagerClick(
        @ReportId evenId: String?,
        @ReportParam app_package: String?,
        @ReportParam app_version: Int?,
        @ReportParam click_type: Int,
        @ReportParam button: Int,
        @ReportParam dl_id: Long,
        @ReportParam dl_way: Int,
        @ReportParam company_type: Int,
        @ReportParam is_bussiness: Int,
        @ReportParam is_patch: Int,
        @ReportParam is_same: Int,
        @ReportParam trackingParameter: String,
        @ReportParam isMaintenance: Boolean = true,
        @ReportParam item_pos: Int? = XReportParams.AssParams.item_pos,
        @ReportParam from_ass_id: String = XReportParams.AssParams.from_ass_id
    ) {
    }

    /**
     * Used by the topic route. Its current_page_code is required, unlike the detail reporters,
     * where it is optional.
     */
    fun reportTopicDownload(
        topic_id: String?,
        from_ass_id: String?,
        item_pos: Int,
        app_package: String?,
        app_version: Int?,
        click_type: Int,
        button: Int,
        dl_id: Long,
        dl_way: Int,
        company_type: Int,
        is_bussiness: Int,
        is_patch: Int,
        is_same: Int,
        current_page_code: String,
        trackingParameter: String,
        isMaintenance: Boolean = true
    ) {
    }

    /**
     * type is the last parameter and has no default. Callers must name it after isMaintenance or
     * pass it as a named argument.
     */
    fun reportCouponDetailDownload(
        coupon_name: String?,
        item_pos: Int,
        app_package: String?,
        app_version: Int?,
        click_type: Int,
        button: Int,
        dl_id: Long,
        dl_way: Int,
        company_type: Int,
        is_bussiness: Int,
        is_patch: Int,
        is_same: Int,
        current_page_code: String,
        trackingParameter: String,
        isMaintenance: Boolean = true,
        type: Int
    ) {
    }

    /**
     * tab_pos defaults to the same empty_remove_value string that the install-manager route passes
     * for its two other event ids.
     */
    fun reportCommonRecommendDownload(
        item_pos: Int,
        app_package: String,
        app_version: Int?,
        from_ass_id: String?,
        button: Int,
        dl_id: Long?,
        dl_way: Int,
        tab_pos: String? = "empty_remove_value",
        trackingParameter: String
    ) {
    }

    /**
     * is_default arrives as "1", "0" or an empty string, and the page types may be forced by the
     * caller. game_type defaults to 0.
     */
    fun reportSearchDownload(
        @ReportId evenId: String?,
        @ReportParam ass_id: String?,
        @ReportParam item_pos: Int,
        @ReportParam app_package: String?,
        @ReportParam app_version: Int?,
        @ReportParam click_type: Int,
        @ReportParam button: Int,
        @ReportParam dl_id: Long,
        @ReportParam dl_way: Int,
        @ReportParam company_type: Int,
        @ReportParam is_bussiness: Int,
        @ReportParam is_patch: Int,
        @ReportParam is_same: Int,
        @ReportParam in_word: String,
        @ReportParam algotrace_id: String,
        @ReportParam algo_id: String,
        @ReportParam request_id: String,
        @ReportParam trackingParameter: String,
        @ReportParam entrance: Int,
        @ReportParam is_default: String?,
        @ReportParam current_page_type: String?,
        @ReportParam first_page_type: String?,
        @ReportParam from_page_type: String?,
        @ReportParam isMaintenance: Boolean = true,
        @ReportParam game_type: Int = 0
    ) {
    }

    /**
     * Sent by the fallback on classification pages. It takes both category ids from the shared
     * fields.
     */
    fun reportCategoryPageDownload(
        @ReportId evenId: String?,
        @ReportParam first_cate_id: Int,
        @ReportParam second_cate_id: Long,
        @ReportParam item_pos: Int,
        @ReportParam app_package: String?,
        @ReportParam app_version: Int?,
        @ReportParam click_type: Int,
        @ReportParam button: Int,
        @ReportParam dl_id: Long?,
        @ReportParam dl_way: Int,
        @ReportParam company_type: Int,
        @ReportParam is_bussiness: Int,
        @ReportParam is_patch: Int,
        @ReportParam is_same: Int,
        @ReportParam current_page_code: String,
        @ReportParam trackingParameter: String,
        @ReportParam isMaintenance: Boolean = true
    ) {
    }

    /**
     * The map carries eventId and the activity values, so the reporter does not take them as
     * separate parameters.
     */
    fun reportWebDownload(
        map: Map<String, String>,
        launch_package: String?,
        from_ass_id: String,
        ass_pos: Int,
        app_package: String?,
        app_version: Int?,
        click_type: Int,
        button: Int,
        dl_id: Long,
        dl_way: Int,
        company_type: Int,
        is_bussiness: Int,
        is_patch: Int,
        is_same: Int,
        trackingParameter: String,
        isMaintenance: Boolean = true
    ) {
    }

    /**
     * item_id holds the gift id chosen by the gift route.
     */
    fun reportAppDetailGiftDownload(
        from_ass_id: String,
        app_package: String?,
        app_version: Int?,
        click_type: Int,
        button: Int,
        dl_id: Long,
        dl_way: Int,
        channel: String,
        item_id: String,
        app_id: Long,
        company_type: Int,
        is_bussiness: Int,
        is_patch: Int,
        is_same: Int,
        trackingParameter: String,
        isMaintenance: Boolean = true
    ) {
    }

    /**
     * Receives the shifted item_pos from its route; item_pos is nullable here.
     */
    fun reportAppDetailRemoveDownload(
        app_id: Long?,
        app_package: String?,
        app_version: Int?,
        tag_package: String?,
        tag_app_version: Int?,
        item_pos: Int?,
        click_type: Int,
        button: Int,
        dl_id: Long,
        dl_way: Int,
        company_type: Int,
        is_bussiness: Int,
        is_patch: Int,
        is_same: Int,
        trackingParameter: String,
        isMaintenance: Boolean = true
    ) {
    }

    /**
     * is_full_screen defaults to ReportArgsHelper.isImmersive and is read at each call.
     */
    fun reportAppDetailTagDownload(
        tag_id: String?,
        app_id: Long?,
        app_package: String?,
        app_version: Int?,
        tag_package: String?,
        tag_app_version: Int?,
        item_pos: Int?,
        click_type: Int,
        button: Int,
        dl_id: Long,
        dl_way: Int,
        company_type: Int,
        is_bussiness: Int,
        is_patch: Int,
        is_same: Int,
        trackingParameter: String,
        isMaintenance: Boolean = true,
        is_full_screen: Int? = ReportArgsHelper.isImmersive
    ) {
    }

    /**
     * Private, so it is reached only through the 8810083004 route. current_page_code defaults to
     * the app detail introduce page code.
     */
    private fun reportGuessYouLikeDownload(
        app_package: String?,
        app_id: Long?,
        app_version: Int?,
        item_pos: Int,
        att_package: String?,
        att_app_version: Int?,
        click_type: Int,
        button: Int,
        dl_id: Long,
        dl_way: Int,
        channel: String?,
        company_type: Int,
        is_bussiness: Int,
        is_patch: Int,
        is_same: Int,
        trackingParameter: String,
        isMaintenance: Boolean = true,
        is_full_screen: Int? = ReportArgsHelper.isImmersive,
        current_page_code: String? = ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code
    ) {
    }

    /**
     * The state report passes the record's versionCode as after_app_version and
     * GcSPHelper.selfUpdateDlType as dl_type. Unlike reportDownload, it sends no package, auto
     * flag or tracking fields.
     */
    fun reportSelfUpdate(
        @ReportId evenId: String,
        @ReportParam action_id: Int,
        @ReportParam after_app_version: Int,
        @ReportParam dl_type: String,
        @ReportParam dl_id: Long,
        @ReportParam company_type: Int,
        @ReportParam is_bussiness: Int,
        @ReportParam is_patch: Int,
        @ReportParam is_same: Int,
        @ReportParam isMaintenance: Boolean = true
    ) {
    }

    /**
     * Private; reportDownloadSpeeds is its only caller here. velocity is the string form of the
     * buffered list.
     */
    private fun reportDownloadSpeed(
        app_package: String,
        app_version: Int,
        dl_id: Long,
        dl_type: String,
        velocity: String,
        company_type: Int,
        is_bussiness: Int,
        is_patch: Int,
        is_same: Int,
        is_auto: Int?,
        trackingParameter: String,
        isMaintenance: Boolean = true
    ) {
    }

    /**
     * The single-result callback getDownloadId uses to hand back a download id: 0 when no download
     * applies, -1 when the lookup times out, or the positive id.
     */
    interface FlowCallBack<T> {
        fun success(data: T)
    }
}
