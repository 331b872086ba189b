/*
 * Turns push messages into game downloads and reports how each offer ends. reserveDownload parses
 * the pushed APK list and compares the pushed version with the installed one. From there it either
 * looks the package up over the network, builds an AppInfoBean for XDownloadInstallHelper, or
 * reports a cancel status. Network lookups are lazy jobs: while BootController reports AMS
 * interception they wait in mDownloadByNetJobs until checkPushSilentUpdate joins them one by one.
 * mPushQueryParamsJobs drops a new complete push download while an earlier one is still running.
 * Replace-up install results are forwarded through syncReplacePkgInstallState.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import android.text.TextUtils
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ApkDetails
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.constant.BizConstants
import com.hihonor.gamecenter.bu_base.manager.PushReplaceUpSPManager
import com.hihonor.gamecenter.bu_base.push.ExtraParamData
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.utils.InstallHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.isUpdateTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.LogRegistryHelper

/**
 * A singleton, so mDownloadByNetJobs and mPushQueryParamsJobs are shared by every caller in the
 * process.
 */
object PushDownloadHelper {
    /**
     * All work runs in an appScope coroutine on Dispatchers.IO, so the caller returns before any
     * version check, download or report happens.
     */
    fun reserveDownload(
        apksJson: String,
        extraBean: ExtraParamData?,
        pushNotifyType: Int,
        verCode: Int?,
        pkgName: String?,
        pushId: Long,
        appName: String?,
        isAutoInstall: Boolean,
        iconUrl: String?,
        extraParam: String?,
        calendarPackageName: String?
    ) {
        appScope.launch(Dispatchers.IO) {
            val apks = TransToAppInfoHelper.transApks(apksJson)
            // Falls back to 2 when extraBean is null or carries no orderType; the value is only
            // used for the reserve status uploads below.
            val orderType = extraBean?.orderType ?: 2
            // Types 2 and 10 read configId, type 7 reads applyId, and every other type gets "". A
            // null field also ends as "" through the trailing elvis, so type 7 with a null applyId
            // yields "".
            val applyId =
                when (pushNotifyType) {
                    2 -> extraBean?.configId
                    7 -> extraBean?.applyId
                    10 -> extraBean?.configId
                    else -> ""
                }
                    ?: ""
            // verCode==null 或 apks==null 或 apks集合 数量 ==0,在网络请求下载
            if (verCode == null || apks == null || apks.isEmpty()) {
                // Without a usable version or APK list, the package is resolved over the network;
                // the pushed APK data is discarded and the call is not marked as a replace-up.
                startDownloadByNet(appName, pkgName, false, pushNotifyType, pushId)
            } else {
                // The installed version is compared with the pushed verCode to decide between
                // downloading and reporting a rejection.
                val localVersioncode = PackageHelper.getInstalledApkVersionCode(pkgName)
                GCLog.i(
                    TAG,
                    "reserveDownload() localVersioncode is: $localVersioncode ,netVerCode is: $verCode"
                )

                // Only a strictly higher pushed version proceeds: installed 100 with pushed 101
                // downloads, while 101 against 101 falls to the -1 report below.
                if (localVersioncode < verCode) {
                    // Type 6 adds a calendar condition before downloading; all other types go
                    // straight to startPushDownload.
                    if (pushNotifyType == 6) {
                        // 大游戏的下载流程：需要日历且日历未安装时推送下载，否则上报取消
                        appScope.launch(Dispatchers.IO) {
                            // The download starts only when the callback flag is true and
                            // calendarPackageName is not found by InstallHelper. A null
                            // calendarPackageName counts as not installed.
                            CalendarScheduleHelper.queryWhetherExistHCalendar(appName, pkgName) {
                                val calendarAppInfo =
                                    calendarPackageName?.let { InstallHelper.getAppInfo(AppContext.appContext, it) }
                                val hInstalled = calendarAppInfo != null
                                GCLog.i(
                                    TAG,
                                    "reserveDownload() cloudName:$appName , isExistHCalendar $it , calendarPackageName:$calendarPackageName , hInstalled:$hInstalled"
                                )

                                if (it && !hInstalled) {
                                    startPushDownload(
                                        appName,
                                        pkgName,
                                        verCode,
                                        iconUrl,
                                        apks,
                                        pushNotifyType,
                                        pushId,
                                        calendarPackageName,
                                        extraParam,
                                        applyId
                                    )
                                } else {
                                    // Cancel path: status 0 with error code -5, and the app name
                                    // in the message so the report identifies which offer was
                                    // dropped.
                                    reportPushDownloadOfferStatus(
                                        pushId,
                                        pushNotifyType,
                                        pkgName,
                                        verCode,
                                        0,
                                        -5,
                                        "cancelHCalendar:$appName",
                                        null,
                                        appName,
                                        reserve_source =
                                        getReserveSource(
                                            pushNotifyType,
                                            apksJson,
                                            isAutoInstall,
                                            pushId,
                                        ),
                                    )

                                    // This upload passes "" as its last argument, whereas the
                                    // version-rejection branch below passes applyId.
                                    pkgName?.let {
                                        ReserveHelper.uploadReserveOnlineStatusResult(
                                            it,
                                            1,
                                            orderType,
                                            "",
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Non-calendar types send no calendarPackageName, so the built AppInfoBean
                        // has it null.
                        startPushDownload(
                            appName,
                            pkgName,
                            verCode,
                            iconUrl,
                            apks,
                            pushNotifyType,
                            pushId,
                            null,
                            extraParam,
                            applyId,
                        )
                    }
                } else {
                    GCLog.e(
                        TAG,
                        "reserveDownload() curVerCode must be higher than localVersioncode,but curVerCode is: $verCode, localVersioncode is: $localVersioncode so return!"
                    )
                    // Rejection report with error code -1, carrying the installed version in the
                    // message so the failed comparison can be read from the report.
                    reportPushDownloadOfferStatus(
                        pushId,
                        pushNotifyType,
                        pkgName,
                        verCode,
                        0,
                        -1,
                        "localVersioncode:$localVersioncode",
                        null,
                        appName,
                        reserve_source = getReserveSource(pushNotifyType, apksJson, isAutoInstall, pushId)
                    )
                    // Only calendar pushes (type 6) also upload a reserve status on version
                    // rejection; other types stop after the report.
                    if (pushNotifyType == 6) {
                        pkgName?.let {
                            ReserveHelper.uploadReserveOnlineStatusResult(
                                it,
                                1,
                                orderType,
                                applyId,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 同版本替换下载
     */
    fun sameVerReplacedDownload(appName: String?, pkgName: String?, pushId: Long) {
        // Runs on appScope's default context. The package and pushId are stored and both WAITING
        // reports are sent, but no download is started here.
        appScope.launch {
            // The first WAITING report uses version 0 because the local version has not been read
            // yet. The second report carries the local version.
            reportPushDownloadOfferStatus(
                pushId = pushId,
                pushNotifyType = PUSH_NOTIFY_TYPE_ILLEGAL,
                app_package = pkgName,
                app_version = 0,
                status = DownloadStatus.WAITING.status
            )

            GCLog.i(
                TAG,
                "sameVerReplacedDownload replace up runId:$appName, " +
                    "pkgName:$pkgName"
            )
            val versionCode = PackageHelper.getInstalledApkVersionCode(pkgName)
            // Stored between the two reports, so the second report is sent only after the package
            // and pushId are recorded.
            PushReplaceUpSPManager.putSameVerPkgName(pkgName, pushId)
            reportPushDownloadOfferStatus(
                pushId = pushId,
                pushNotifyType = PUSH_NOTIFY_TYPE_ILLEGAL,
                app_package = pkgName,
                app_version = versionCode,
                status = DownloadStatus.WAITING.status
            )
        }
    }

    /**
     * Resumes reserve downloads only on Wi-Fi. Without Wi-Fi it only logs, and nothing is kept for
     * a later retry.
     */
    fun resumeReserveDownload() {
        appScope.launch(Dispatchers.IO) {
            if (NetworkHelper.isWifiNetWork()) {
                GcDownInstallProxy.resumeReserveDownload()
            } else {
                GCLog.i(TAG, "resumeReserveDownload no wifi network")
            }
        }
    }

    val TAG = PushDownloadHelper::class.java.simpleName

    /**
     * Used as pushNotifyType for the same-version replace reports, which have no real push type.
     */
    private const val PUSH_NOTIFY_TYPE_ILLEGAL = -1

    // Ams服务拦截时缓存的下载任务，待恢复后再逐个执行
    private var mDownloadByNetJobs: MutableList<Job>? = null

    /**
     * Holds the last job launched by startPushDownload. While it is active, later complete push
     * requests return without downloading or being queued.
     */
    private var mPushQueryParamsJobs: Job? = null

    /**
     * Creates the list on first use. The jobs added here are lazy and stay unstarted until
     * resumeDownloadByNetJobs joins them.
     */
    private fun addDownloadByNetJob(downloadJob: Job) {
        if (mDownloadByNetJobs == null) {
            mDownloadByNetJobs = mutableListOf<Job>()
        }
        mDownloadByNetJobs?.add(downloadJob)
    }

    /**
     * Wish-list downloads default to push type 3 and always use the network lookup, never a pushed
     * APK list.
     */
    fun wishListDownload(
        appName: String?,
        pkgName: String?,
        pushNotifyType: Int = 3,
        pushId: Long
    ) {
        GCLog.i(TAG, "wishListDownload pkgName:$pkgName")
        startDownloadByNet(appName, pkgName, false, pushNotifyType, pushId)
    }

    /**
     * Returns a lazy Job that does nothing until start() or join() is called. This lets
     * startDownloadByNet either cache it or run it.
     */
    private fun downloadByNetJob(
        appName: String?,
        pkgName: String?,
        isPushReplacedUp: Boolean,
        pushNotifyType: Int? = null,
        pushId: Long = -1L
    ) = appScope.launch(start = CoroutineStart.LAZY) {
        // Fully qualified so the package-level function is called instead of this same-named
        // member; a null pkgName is passed as "". Note the argument order differs from this
        // member's.
        com.hihonor.gamecenter.bu_base.budownloadinstall.downloadByNetJob(
            pkgName.orEmpty(), isPushReplacedUp, appName, pushId, pushNotifyType
        )
    }

    /**
     * @param isPushReplacedUp 是否为推送的静默升级
     */
    fun startDownloadByNet(
        appName: String?,
        pkgName: String?,
        isPushReplacedUp: Boolean = false,
        pushNotifyType: Int? = null,
        pushId: Long = -1L
    ) {
        GCLog.i(TAG, "startDownloadByNet:$pkgName,$isPushReplacedUp,$pushNotifyType,$pushId")
        // TextUtils.isEmpty covers both null and "", so no job is created and nothing is reported
        // for a missing package.
        if (TextUtils.isEmpty(pkgName)) {
            GCLog.e(TAG, "startDownloadByNet by pkgName fail, pkgName is empty!")
            return
        }

        // The job is built before the interception check, so the same unstarted job is either
        // cached or started.
        val downloadJob = downloadByNetJob(appName, pkgName, isPushReplacedUp, pushNotifyType, pushId)
        // While AMS is intercepted, the job is only cached; it runs once resumeDownloadByNetJobs
        // joins it, since join starts a lazy job.
        if (BootController.isAmsServiceIntercept()) {
            GCLog.e(TAG, "startDownloadByNet is not Ready! add retry map")
            addDownloadByNetJob(downloadJob)
        } else {
            // start() launches the lazy job, and join() keeps this wrapper coroutine alive until
            // the network download call finishes.
            appScope.launch {
                downloadJob.start()
                downloadJob.join()
            }
        }
    }

    // 息屏且连接WiFi时满足更新条件
    fun isMeetUpdateCondition(): Boolean {
        // True only when the screen is off (not interactive) and Wi-Fi is connected; either
        // condition failing returns false.
        return !DeviceUtils.isInteractive() && NetworkHelper.isWifiNetWork()
    }

    /**
     * Joining each lazy job starts it and waits for it to finish, so cached jobs run one at a time
     * in the order they were added. A null list skips the early return, but forEach and clear do
     * nothing on null.
     */
    suspend fun resumeDownloadByNetJobs() {
        if (mDownloadByNetJobs?.isEmpty() == true) {
            return
        }
        GCLog.i(TAG, "resumeDownloadByNetJobs!")
        mDownloadByNetJobs?.forEach {
            // 逐个等待缓存的任务执行完成
            it.join()
        }
        // Cleared only after every job has finished, so a job is never dropped before it has run.
        mDownloadByNetJobs?.clear()
    }

    /**
     * 恢复缓存的下载任务，再检测推送替换升级任务
     */
    fun checkPushSilentUpdate() {
        // Cached push jobs are resumed first, then the cached push replace-up tasks are checked.
        appScope.launch {
            // 下载中任务恢复
            resumeDownloadByNetJobs()
            // 推送替换升级任务
            com.hihonor.gamecenter.bu_base.budownloadinstall.checkPushSilentUpdate()
        }
    }

    /**
     * Builds the bean that XDownloadInstallHelper consumes. The download is Wi-Fi only, and its
     * type is derived from the push type.
     */
    private fun startPushDownload(
        appName: String?,
        pkgName: String?,
        verCode: Int?,
        iconUrl: String?,
        apks: Array<ApkDetails>?,
        pushNotifyType: Int,
        pushId: Long,
        calendarPackageName: String? = null,
        extraParam: String? = null,
        applyId: String?
    ) {
        GCLog.i(
            TAG,
            "reserveDownload start appName:$appName , pkgName:$pkgName " +
                "， extraParam: $extraParam"
        )
        val appInfoBean = AppInfoBean().apply {
            name = appName
            packageName = pkgName
            versionCode = verCode
            imgUrl = iconUrl
            this.apks = apks
            downloadInWifi = true
            downloadType = BizConstants.PushNotifyDownloadType.convertPushReverseDownLoadType(pushNotifyType)
            this.pushId = pushId
            this.applyId = applyId
            this.calendarPackageName = calendarPackageName
        }
        // Incomplete bean: the tracking parameter is built from "" instead of extraParam, and the
        // bean is handed over at once. This skips both the duplicate-task check and the single-job
        // guard.
        if (appInfoBean.name.isNullOrEmpty() || appInfoBean.packageName.isNullOrEmpty() ||
            appInfoBean.versionCode == null || appInfoBean.apks.isNullOrEmpty()
        ) {
            // 下载信息不完整，直接交给下载模块处理
            appInfoBean.channelInfo =
                TrackingChannelHelper.getPushTrackingParameter("", pushNotifyType)
            XDownloadInstallHelper.startPushDownload(appInfoBean)
        } else {
            // 已有同包名同版本的任务在下载或安装中则直接返回
            val downloadInfoTrx = XDownloadInstallHelper.findDownloadInfo(
                appInfoBean.packageName,
                appInfoBean.versionCode
            )
            // An existing record for the same package and version is checked against two cases
            // before a new download may start.
            if (downloadInfoTrx != null) {
                // Returns when the record's state cannot restart and the proxy still has that
                // pkgVerName running; a stale record with no running task passes.
                if (!downloadInfoTrx.state.canStart() &&
                    GcDownInstallProxy.isRunningTask(downloadInfoTrx.pkgVerName)
                ) {
                    GCLog.e(
                        TAG,
                        appInfoBean.packageName + " cannot Start," +
                            "state=" + downloadInfoTrx.state + " return"
                    )
                    return
                }
                // Returns when the record is INSTALLING and the proxy confirms the package is
                // still installing.
                if (downloadInfoTrx.state == DownloadStatus.INSTALLING.status &&
                    GcDownInstallProxy.isTaskInstalling(downloadInfoTrx.pkgName)
                ) {
                    GCLog.e(
                        TAG,
                        appInfoBean.packageName + " cannot Start state=INSTALLING return"
                    )
                    return
                }
            }

            // An active earlier job makes this call return silently; a finished or never-launched
            // job lets the download proceed.
            if (mPushQueryParamsJobs != null && mPushQueryParamsJobs?.isActive == true) {
                return
            }
            GCLog.i(
                TAG,
                "mPushQueryParamsJobs is running return :$pkgName ,$pushNotifyType"
            )
            // The tracking parameter, built from extraParam, is computed inside the IO job before
            // the download is handed to XDownloadInstallHelper.
            mPushQueryParamsJobs = appScope.launch(Dispatchers.IO) {
                appInfoBean.channelInfo = TrackingChannelHelper.getPushTrackingParameter(
                    extraParam,
                    pushNotifyType
                )
                GCLog.i(TAG, "startPushDownload pkgName:$pkgName")
                XDownloadInstallHelper.startPushDownload(appInfoBean)
            }
        }
    }

    /**
     * Acts only on replaced-up update tasks in the INSTALL_FAILED or INSTALLED state; any other
     * download or state is ignored. An empty replaceTargetPackageName means the package replaced
     * itself, so pkgName is reported as the target. For example, "" with pkgName "a.b" and
     * oldVersionCode 5 reports target "a.b" at version 5 after install.
     */
    fun syncReplacePkgInstallState(downloadInfo: DownloadInfoTransfer) {
        if (downloadInfo.isReplacedUp && isUpdateTask(downloadInfo.downloadType)) {
            // Failure reports leave replaceTargetPackageVersion at its default of -1.
            if (downloadInfo.state == DownloadStatus.INSTALL_FAILED.status) {
                uploadReplacePkgStatus(
                    replaceTargetPackageName =
                    if (downloadInfo.replaceTargetPackageName.isEmpty()) {
                        downloadInfo.pkgName
                    } else {
                        downloadInfo.replaceTargetPackageName
                    },
                    packageName = downloadInfo.pkgName,
                    packageVersion = downloadInfo.versionCode,
                    isInstall = false
                )
            } else if (downloadInfo.state == DownloadStatus.INSTALLED.status) {
                uploadReplacePkgStatus(
                    replaceTargetPackageName =
                    if (downloadInfo.replaceTargetPackageName.isEmpty()) {
                        downloadInfo.pkgName
                    } else {
                        downloadInfo.replaceTargetPackageName
                    },
                    packageName = downloadInfo.pkgName,
                    replaceTargetPackageVersion =
                    if (downloadInfo.replaceTargetPackageName.isEmpty()) {
                        downloadInfo.oldVersionCode
                    } else {
                        downloadInfo.replaceTargetPackageVersion
                    },
                    packageVersion = downloadInfo.versionCode,
                    isInstall = true
                )
            }
        }
    }

    /**
     * Launches in a fresh CoroutineScope on IO rather than appScope, and passes null names on as
     * "".
     */
    private fun uploadReplacePkgStatus(
        replaceTargetPackageName: String?,
        packageName: String?,
        replaceTargetPackageVersion: Int = -1,
        packageVersion: Int?,
        isInstall: Boolean
    ) {
        GCLog.d(
            TAG,
            "uploadReplacePkgStatus: $packageName, installStatus: $isInstall"
        )
        CoroutineScope(Dispatchers.IO).launch {
            com.hihonor.gamecenter.bu_base.budownloadinstall.uploadReplacePkgStatus(
                replaceTargetPackageName.orEmpty(),
                packageName.orEmpty(),
                replaceTargetPackageVersion,
                packageVersion,
                isInstall
            )
        }
    }

    /**
     * @param app_package 应用的包名
     * @param app_version 应用的版本
     * @param error_code    错误码
     * @param error_msg    错误信息
     * @param replace_tag_package 被替换的包名
     * */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000092")
    fun reportPushDownloadOfferStatus(
        pushId: Long?,
        pushNotifyType: Int? = null,
        app_package: String?,
        app_version: Int?,
        status: Int?,
        error_code: Int? = null,
        error_msg: String? = "",
        replace_tag_package: String? = "",
        app_name: String? = null,
        reserve_source: Int? = null,
        isMaintenance: String = "true"
    ) {
    }

    /**
     * Has an empty body and no report annotations. Its parameters match
     * reportPushDownloadOfferStatus without app_name, reserve_source and isMaintenance.
     */
    fun xReportPushDownloadOfferStatus(
        pushId: Long?,
        pushNotifyType: Int? = null,
        app_package: String?,
        app_version: Int?,
        status: Int?,
        error_code: Int? = null,
        error_msg: String? = "",
        replace_tag_package: String? = ""
    ) {
    }

    /**
     * Returns null when apksJson is null or empty. Otherwise push types 2, 6, 7 and 10 map to 1
     * and all others to 0. For example, type 6 with a non-empty JSON passes 1, together with
     * isAutoDownload and pushId.
     */
    fun getReserveSource(
        pushNotifyType: Int?,
        apksJson: String?,
        isAutoDownload: Boolean,
        pushId: Long?
    ): Int? {
        return if (apksJson.isNullOrEmpty()) {
            null
        } else {
            val isPushTemplate = pushNotifyType == 2 ||
                pushNotifyType == 6 ||
                pushNotifyType == 7 ||
                pushNotifyType == 10

            XDownloadReportHelper.getReserveInstallSource(
                if (isPushTemplate) 1 else 0,
                isAutoDownload,
                pushId
            )
        }
    }
}
