/*
 * Turns the download-install engine's result callbacks into the market's download state. Each
 * DlInstResponse arrives through onCheckReady, onDownload or onInstall, its numeric code picks a
 * private handler, and every entry point finishes with putLastResCode. Most handlers look up the
 * DownloadEventInfo by taskId in the shared DataHolder and return quietly when there is none. When
 * they find it, they move it to a new DataHolder state, notify DownloadStatusManager listeners
 * with a numeric state, report through the report manager and post the event to the external
 * service. Install success can also come in by package name through installSuccessFromExternal;
 * both install-success paths lock on the class object, so they never run at the same time.
 */
package com.hihonor.marketcore.core.prox

import android.content.Context
import android.text.TextUtils
import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.coroutine.appMarketScope
import com.hihonor.appmarket.download.DownButtonListenerManager
import com.hihonor.appmarket.download.DownloadConstant
import com.hihonor.appmarket.download.DownloadFileUtil
import com.hihonor.appmarket.download.DownloadStatusManager
import com.hihonor.appmarket.download.bean.DownBaseInfo
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.download.cache.InstalledCaChe
import com.hihonor.appmarket.utils.DeviceUtils
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.appmarket.utils.PackageInfoKit
import com.hihonor.cloudclient.utils.livebus.XEventBus
import com.hihonor.cloudclient.xdownload.OkDownload
import com.hihonor.cloudservice.distribute.pm.util.InstallLibUtil
import com.hihonor.marketcore.bean.DlInstResponse
import com.hihonor.marketcore.cache.DataHolder
import com.hihonor.marketcore.core.getBizDownloadEventCallback
import com.hihonor.marketcore.core.dlInstInterface
import com.hihonor.marketcore.core.dlInstallCallbackManager
import com.hihonor.marketcore.core.dlInstallSuccessCallback
import com.hihonor.marketcore.core.getDlReportManage
import com.hihonor.marketcore.core.getExternalService
import com.hihonor.marketcore.core.getPowerKitHelper
import com.hihonor.marketcore.download.DownloadFailState
import com.hihonor.marketcore.download.DownloadPauseByUserState
import com.hihonor.marketcore.download.DownloadPauseForNetworkState
import com.hihonor.marketcore.download.DownloadPauseForWaitingState
import com.hihonor.marketcore.download.DownloadStartState
import com.hihonor.marketcore.download.DownloadSuccessState
import com.hihonor.marketcore.download.DownloadingState
import com.hihonor.marketcore.appDataCheck
import com.hihonor.marketcore.install.InstallResultManager
import com.hihonor.marketcore.job.WaitWifiJob
import com.hihonor.marketcore.provider.OpenInSecondsProvider
import com.hihonor.marketcore.statistic.speed.SpeedRecordManager
import com.hihonor.marketcore.util.DownloadStatUtil
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch

/**
 * The two maps belong to whoever creates the dispatcher and are only trimmed here, by task id, as
 * responses for that task arrive.
 */
class DlInstCallbackDispatcher(
    private val mPendTasks: ConcurrentHashMap<String, DownloadEventInfo>,
    private val mReuseTasks: ConcurrentHashMap<String, DownloadEventInfo>
) : IDlInstCallbackDispatcher {
    /**
     * Both collaborators are singletons fetched once in init and shared with the rest of the
     * download code, so state changes made here are seen everywhere.
     */
    private val mDataHolder: DataHolder
    private val mListenManager: DownloadStatusManager

    companion object {
        private const val TAG = "DlInstCallbackDispatcher"
        /**
         * Compared against the package that started an install in isInstallSuccess, where it
         * rescues installs recorded with error code 302.
         */
        private val INSTALLER_PACKAGE = "com.android.packageinstaller"

        /**
         * A global switch: when true, most handlers also publish a CombineState of the response
         * and event through SharedCombineStateManager.
         */
        var isEvTest: Boolean = false
        /**
         * Only downloadSuccess calls it, with the package name, after the rest of the success
         * handling.
         */
        var uploadInstallReocrdCallback: IUploadInstallReocrdCallback? = null
        /**
         * Shared by all instances and overwritten on every onDownload call: true only when the
         * last code was 200 or 202, and untouched by the other two entry points.
         */
        var isDownloading: Boolean = false
    }

    init {
        mDataHolder = DataHolder.getHolder()
        mListenManager = DownloadStatusManager.getInstance()
    }

    /**
     * Codes 0 to 3 keep the task in mPendTasks and all others drop it; mReuseTasks is cleared in
     * every case. For example, code 2 keeps the pending entry and goes to taskWaitingWifi, while
     * 404 drops it and goes to taskAutoDownload.
     */
    override fun onCheckReady(response: DlInstResponse) {
        MarketLog.i(TAG, "onCheckReady response.code:" + response.code)
        if (response.code != 1 && response.code != 2 && response.code != 3 && response.code != 0) {
            mPendTasks.remove(response.taskId)
        }
        mReuseTasks.remove(response.taskId)
        val resultCode = response.code
        // Code 0 changes nothing here, but putLastResCode still records it below.
        if (resultCode == 0) {
            //无需处理
        } else if (resultCode == 1 || resultCode == 3) {
            taskWaiting(response)
        } else if (resultCode == 2) {
            taskWaitingWifi(response)
        } else if (resultCode == 400 || resultCode == 401) {
            taskCanceled(response)
        } else if (resultCode == 402) {
            taskPause(response)
        } else if (resultCode == 403) {
            taskPend(response)
        } else if (resultCode == 101 || resultCode == 103) {
            // 101 and 103 keep the event in DataHolder in a failed state, while the next group of
            // codes deletes its files and removes it.
            downloadFail(response, false)
        } else if (resultCode == 105 || resultCode == 106 || resultCode == 108 || resultCode == 110 || resultCode == 112 || resultCode == 247) {
            downloadFail(response, true)
        } else if (resultCode == 111) {
            noDownloadRequired(response)
        } else if (resultCode == 113) {
            // 113 is only logged and leaves the event as it was.
            MarketLog.i(TAG, "onCheckReady = " + response.code)
        } else if (resultCode == 404) {
            // 自动下载
            taskAutoDownload(response)
        } else {
            // Any code not listed above is treated as a failure that keeps the event.
            downloadFail(response, false)
            //未定义错误
        }
        // Runs after the handler, so its STATE_DOWNLOADING check sees the state that handler just
        // set.
        putLastResCode(response)
    }

    override fun onDownload(response: DlInstResponse, downloadEventInfo: DownloadEventInfo?) {
        // Only the start (200) and progress (202) codes leave the task pending; success, failure
        // and pause codes all remove it.
        if (response.code != 202 && response.code != 200) {
            mPendTasks.remove(response.taskId)
        }
        isDownloading = response.code == 202 || response.code == 200
        mReuseTasks.remove(response.taskId)
        MarketLog.i(TAG, " download = " + response.code)
        val resultCode = response.code
        if (resultCode == 200) {
            downloadStart(response)
        } else if (resultCode == 202) {
            downloading(response)
        } else if (resultCode == 0) {
            downloadSuccess(response)
        } else if (resultCode == 234 || resultCode == 245 || resultCode == 246 || resultCode == 247 || resultCode == 412) {
            downloadFail(response, true)
        } else if (resultCode == 400 || resultCode == 401) {
            taskCanceled(response)
        } else if (resultCode == 402) {
            taskPause(response)
        } else if (resultCode == 403) {
            taskPend(response)
        } else if (resultCode == 404) {
            // 自动下载
            taskAutoDownload(response)
        } else if (resultCode == 1 || resultCode == 3) {
            val packageName = response.packageName
            val code = response.code
            val msg = response.msg
            val step = response.step
            val builder = StringBuilder()
            builder.append("onDownload no nothing pkgName:").append(packageName)
                .append(",code:").append(code)
                .append(" ,code:").append(msg).append(",step:").append(step)
            MarketLog.i(TAG, builder.toString())
        } else {
            // Unlisted download codes fail without removing the event, as in onCheckReady.
            downloadFail(response, false)
        }
        putLastResCode(response)
    }

    /**
     * Install responses always clear both maps, whatever their code.
     */
    override fun onInstall(response: DlInstResponse) {
        mPendTasks.remove(response.taskId)
        mReuseTasks.remove(response.taskId)
        MarketLog.i(TAG, " onInstall = " + response.code)
        val resultCode = response.code
        if (resultCode == 300) {
            installStart(response)
        } else if (resultCode == 0) {
            // Takes the same class-level monitor as installSuccessFromExternal, so an
            // engine-reported success and a package-name success never run installSuccess side by
            // side.
            synchronized(DlInstCallbackDispatcher::class.java) {
                installSuccess(response)
            }
        } else if (resultCode == 336) {
            uninstalling(response)
        } else if (resultCode == 205
            || resultCode == 302
            || resultCode == 337
            || resultCode == 339
        ) {
            // These four codes keep the event. Unlisted codes fall to the else branch, which
            // passes true, so their task files are deleted.
            installFail(response, false)
        } else if (resultCode == 400 || resultCode == 401) {
            taskCanceled(response)
        } else if (resultCode == 402) {
            taskPause(response)
        } else {
            //未定义错误
            installFail(response, true)
        }
        putLastResCode(response)
    }

    /**
     * A negative finished value leaves the stored size as it is; zero is written, unlike taskPend,
     * which needs a value above zero.
     */
    private fun taskPause(response: DlInstResponse) {
        MarketLog.i(
            TAG, "taskPause: resCode:" + response.code
                    + ", secondResCode:" + response.secondCode
        )
        val eventInfo = mDataHolder.getEventInfo(response.taskId) ?: return
        MarketLog.i(TAG, "taskPause: " + eventInfo.taskId)
        if (response.finished >= 0) {
            eventInfo.currDownloadSize = response.finished
        }
        // Hands off to the shared three-argument overload, which does the reporting and the state
        // change.
        taskPause(response.taskId, eventInfo, response)
    }

    /**
     * Accepts either a DlInstResponse from the engine or a package-name String; any other value
     * returns at once. It resolves a taskId and updates install timings and caches. It then
     * finishes the task as installed by this app, cancels it as installed by someone else, or,
     * when no event exists, cancels a leftover task for the same package.
     */
    private fun installSuccess(obj: Any?) {
        //释放申请的下载场景
        getPowerKitHelper().unApplyForDownloadScene()
        var isFromDlInst = false
        val xdResponse: DlInstResponse?
        var pkgName = ""
        if (obj is DlInstResponse) {
            MarketLog.i(TAG, "installSuccess,dlInst")
            xdResponse = obj
            isFromDlInst = true
        } else if (obj is String) {
            MarketLog.i(TAG, "installSuccess,PackageOperateReceiver")
            pkgName = obj
            xdResponse = null
        } else {
            return
        }
        //安装成功后清除差分安装失败记录
        if (pkgName.isNotEmpty()) {
            InstallResultManager.removeDiffInstallFail(pkgName)
        } else if (!xdResponse?.packageName.isNullOrEmpty()) {
            InstallResultManager.removeDiffInstallFail(xdResponse?.packageName.orEmpty())
        }
        val mContext = getAppContext()
        var versionCode = 0
        val taskId: String
        // The String path has no task id, so it rebuilds one from the installed package's name and
        // int versionCode. If the lookup or getTaskId throws, taskId stays empty and the event
        // lookup below runs with it.
        if (xdResponse == null) {
            var isGetPackageInfo = false
            try {
                val packageInfo = mContext.packageManager.getPackageInfo(pkgName, 0)
                packageInfo?.let {
                    pkgName = it.packageName
                    versionCode = it.versionCode
                }
                isGetPackageInfo = true
            } catch (ex: Throwable) {
                versionCode = 0
            }
            taskId = if (isGetPackageInfo) {
                try {
                    DownloadConstant.getTaskId(pkgName, versionCode)
                } catch (ex: Throwable) {
                    ""
                }
            } else {
                ""
            }
        } else {
            taskId = xdResponse.taskId
        }
        // One timestamp is shared by every duration computed below, so they all end at the same
        // instant.
        val now = System.currentTimeMillis()
        val eventInfo = mDataHolder.getEventInfo(taskId)
        if (eventInfo != null) {
            val startTime = InstallLibUtil.getStartRealTime(eventInfo.taskId)
            val patchTime = InstallLibUtil.getPatchTime(eventInfo.taskId)
            // Written only when a start time is known, e.g. start 1000 and now 4500 give
            // install_cost "3500".
            if (startTime > 0) {
                eventInfo.extReportMap.put(
                    "install_cost",
                    (now - startTime).toString()
                )
            }
            if (patchTime > 0) {
                eventInfo.extReportMap.put(
                    "patch_cost",
                    patchTime.toString()
                )
            }

            MarketLog.i(TAG, "update local cache, " + eventInfo.pkgName)
            // Apex packages and ordinary APKs go to different caches in InstalledCaChe.
            if (eventInfo.isApex) {
                InstalledCaChe.get().updateApexLocalInfo(eventInfo.pkgName)
            } else {
                InstalledCaChe.get().updateApkCache(eventInfo.pkgName)
            }
            // Only the engine path saves install data here. A missing package or a null package
            // info throws inside the try and is swallowed.
            if (isFromDlInst) {
                try {
                    val info = mContext.packageManager.getPackageInfo(eventInfo.pkgName, 0)
                    dlInstallSuccessCallback
                        .onInstallToSaveData(info!!, "from DlInstResponse")
                } catch (ex: Throwable) {
                }
            }
        }
        // An event already in STATE_INSTALLED stops here, after the cache and timing updates
        // above, and also skips the onInstallSuccessFromBroadcast call at the end.
        if (eventInfo != null && eventInfo.currState == DownBaseInfo.STATE_INSTALLED) {
            MarketLog.i(TAG, "eventInfo has been installed,return " + eventInfo.pkgName)
            return
        }
        if (eventInfo != null) {
            getBizDownloadEventCallback().onInstallSuccessForCommerce(eventInfo)
            // Only installs that isInstallSuccess attributes to this app are finished as market
            // installs; the rest are cancelled in the else branch.
            val isOwnHostInstall = isInstallSuccess(mContext, eventInfo)
            if (isOwnHostInstall) {
                val downloadStartTimeByPackage = InstallLibUtil.getStartTime(eventInfo.taskId)
                // Each duration falls back to 0 when its start time is not positive, e.g. a start
                // of 0 reports 0 rather than the whole epoch offset.
                val downloadToUseTime =
                    if (downloadStartTimeByPackage > 0) now - downloadStartTimeByPackage else 0

                val useStartTimeByPackage = InstallLibUtil.getStartSystemTime(eventInfo.taskId)
                val actualUseTimeByPackage =
                    if (useStartTimeByPackage > 0) now - useStartTimeByPackage else 0
                MarketLog.i(
                    TAG, "installSuccess: pkgName is " + eventInfo.pkgName
                            + ", downloadFlag is " + eventInfo.downloadFlag
                )
                pkgName = eventInfo.pkgName
                versionCode = eventInfo.versionCode
                // Files are deleted before DataHolder marks the install success, and pkgName and
                // versionCode are replaced with the event's values for the final callback.
                delTaskFile("installSuccess", eventInfo)
                mDataHolder.installSuccess(eventInfo)
                getDlReportManage()
                    .reportInstallResult(
                        eventInfo, downloadToUseTime, actualUseTimeByPackage
                    )
                mListenManager.notifyDownloadChange(eventInfo, 10)
                // The String path has no response, so one is built from the event: fileSize for
                // both size fields, code 0, step 2, and file message, URL and IP copied from
                // extDownloadDataMap.
                if (isEvTest) {
                    var response = xdResponse
                    MarketLog.i(TAG, "installSuccess isEvTest response is " + response)
                    if (response == null) {
                        response = DlInstResponse(
                            eventInfo.id,
                            eventInfo.companyType,
                            eventInfo.pkgName,
                            eventInfo.fileSize,
                            eventInfo.fileSize,
                            eventInfo.downloadFlag,
                            0,
                            "INSTALL SUCCESS"
                        )
                        response.step = 2
                        response.fileMsg = eventInfo.extDownloadDataMap["fileMsg"]
                        response.realDownloadUrl = eventInfo.extDownloadDataMap["realDownloadUrl"]
                        response.ip = eventInfo.extDownloadDataMap["ip"]
                    }
                    MarketLog.i(
                        TAG, "installSuccess isEvTest response step:" +
                                response.step
                    )
                    SharedCombineStateManager.sendState(CombineState(response, eventInfo))
                }
                getExternalService().postEvent(eventInfo, false, 100)
                getBizDownloadEventCallback().onInstallSuccessNotify(eventInfo, pkgName)
                //自动打开应用
                OpenInSecondsProvider.autoOpenInSecondsInstalledApp(eventInfo)

                // Only silent updates that don't carry the wash-package mark are reported to the
                // message center.
                if (eventInfo.isSilentUpdate()) {
                    if (!eventInfo.isWashPackageMark) {
                        dlInstallSuccessCallback.onInstallToReportMessageCenter(pkgName, eventInfo.appName, eventInfo.versionCode.toString())
                    }
                }
            } else {
                cancelDownloadTask(eventInfo, "not installed by app market")
            }
        } else {
            MarketLog.i(
                TAG, "installSuccess: " + pkgName + " versionCode is " + versionCode
                        + ", eventInfo is null"
            )

            // No task matched, so the download buttons for the package are refreshed and any task
            // still held under the package name is looked up.
            DownButtonListenerManager.INSTANCE.notifyObservers(pkgName)
            val bean = mDataHolder.getEventInfoByPackageName(pkgName)
            if (bean != null) {
                // && binds tighter than ||: cancel when the installed version equals the task's
                // and it has no wash-package mark, or when the installed version is newer.
                // Installed 5 against task 5 without the mark cancels; installed 4 against task 5
                // keeps the task.
                if (versionCode == bean.versionCode && !bean.isWashPackageMark
                    || versionCode > bean.versionCode
                ) {
                    cancelDownloadTask(bean, "not installed by app market and eventInfo is null")
                }
            } else {
                MarketLog.i(
                    TAG, "installSuccess: " + pkgName + " versionCode is " + versionCode
                            + ", bean is null"
                )
            }
        }
        // Reached on every path that didn't return early, including the no-event path, as long as
        // a package name is known.
        if (!TextUtils.isEmpty(pkgName)) {
            getBizDownloadEventCallback().onInstallSuccessFromBroadcast(
                pkgName, versionCode, eventInfo
            )
        }
    }

    /**
     * Cancels through DownloadInstallProxy with its flag set to true, then reports the success to
     * dlInstallCallbackManager with -1 in place of a version.
     */
    private fun cancelDownloadTask(eventInfo: DownloadEventInfo, msg: String) {
        MarketLog.i(
            TAG, "installSuccess cancelDownloadTask: " + eventInfo.pkgName
                    + ", " + msg
        )
        DownloadInstallProxy.get().cancelDownload(eventInfo, true)
        dlInstallCallbackManager.onInstallSuccess(eventInfo.pkgName, -1)
    }

    /**
     * Apex events always count as own installs. Otherwise the package that started the install
     * must be this app. Failing that, an event whose errorCode is 302 counts as own only when the
     * system package installer started it; with any other initiator it reports a -4 common install
     * error. Without 302 the result is false and nothing is reported.
     */
    private fun isInstallSuccess(context: Context, eventInfo: DownloadEventInfo): Boolean {
        val installPkgName = PackageInfoKit.getInitiatingPackageName(
            context,
            eventInfo.pkgName
        )
        MarketLog.i(
            TAG, "isInstallSuccess: " + eventInfo.pkgName
                    + " installPkgName:" + installPkgName + ", errorCode is " + eventInfo.extraDownloadInfo?.errorCode
        )
        var isOwnHostInstall = eventInfo.isApex
        if (!isOwnHostInstall) {
            isOwnHostInstall = context.packageName == installPkgName
        }
        if (!isOwnHostInstall) {
            if (null != eventInfo.extraDownloadInfo?.errorCode
                && 302 == eventInfo.extraDownloadInfo?.errorCode
            ) {
                if (INSTALLER_PACKAGE == installPkgName) {
                    isOwnHostInstall = true
                } else {
                    getDlReportManage().reportCommonInstallError(
                        eventInfo.pkgName,
                        eventInfo.versionCode,
                        -4,
                        "initiatingPackageName:$installPkgName"
                    )
                }
            }
            return isOwnHostInstall
        }
        return isOwnHostInstall
    }

    /**
     * Releases the download scene and clears the install timings, then handles the 205
     * wait-to-install case on its own. For other codes it may restart a failed diff update as a
     * full download. It also shows or suppresses the error toast, records the failure in
     * DataHolder and notifies listeners with a state code derived by installFailWithMsg.
     */
    private fun installFail(response: DlInstResponse, isRemoveEvent: Boolean) {
        getPowerKitHelper().unApplyForDownloadScene()
        val eventInfo = mDataHolder.getEventInfo(response.taskId) ?: return

        // Clears this task's timing entries, which installSuccess reads for install_cost and
        // patch_cost.
        InstallLibUtil.removeTime(response.taskId)

        if (OpenInSecondsProvider.isSupportSecondOnVoid(eventInfo.isSecondOn, eventInfo.isUpdate)) {
            MarketLog.i(TAG, "installFail pkgName:" + response.packageName + " is support secondOn")
            OpenInSecondsProvider.resetSecondOnDownloadStartTime(eventInfo.pkgName, eventInfo.versionCode)
        }
        MarketLog.i(
            TAG, "installFail pkgName:" + response.packageName + ", code:"
                    + response.code + ",secondCode:" + response.secondCode
        )
        // 205 marks the download complete with state 9 and returns early, so it skips the diff
        // retry, the toast and the install-fail report.
        if (response.code == 205) {
            MarketLog.i(TAG, "wait to install, do nothing")
            mDataHolder.downloadComplete(eventInfo)
            mListenManager.notifyDownloadChange(eventInfo, 9)
            if (isEvTest) SharedCombineStateManager.sendState(CombineState(response, eventInfo))
            getExternalService().postEvent(eventInfo, false, 100)
            //上报报安装失败原因
            getDlReportManage().reportInstallLimitation(eventInfo, response)
            return
        }
        val isDiff = eventInfo.isDiff
        val diffApkInfo = eventInfo.diffApkInfo
        //差分更新安装失败后会原包增量安装，避免用户看到两个安装失败提示
        if (isRemoveEvent) {
            delTaskFile("installFail", eventInfo)
            //差分更新安装失败后，删除差分信息重新下载
            if (isPatchFailedReDownload(eventInfo, response.code, response.secondCode)) {
                eventInfo.diffApkInfo = null
                InstallResultManager.addDiffInstallFail(eventInfo.pkgName ?: "")
                dlInstInterface
                    .startDownload(eventInfo, eventInfo.isAutoInstall)
            }
        }
        // The same condition that started the full re-download suppresses the toast; every other
        // failure shows onShowErrToast.
        if (isRemoveEvent && isPatchFailedReDownload(
                eventInfo,
                response.code,
                response.secondCode
            )
        ) {
            MarketLog.i(
                TAG,
                "installFail,Toast is not displayed, code: ${response.code} ,secondCode: ${response.secondCode}"
            )
        }else{
            getBizDownloadEventCallback().onShowErrToast(response,eventInfo)
        }
        // On 111 the app data cache and download buttons are refreshed in appMarketScope, and an
        // install_failed_higher_version bus event is posted.
        if (111 == response.code) {
            appMarketScope.launch {
                val pkgName = eventInfo.pkgName
                MarketLog.i(TAG, "refresh data and ui, $pkgName")
                appDataCheck.updateCache(pkgName)
                //刷新下过的按钮
                DownButtonListenerManager.INSTANCE.notifyObservers(pkgName)
                XEventBus.post("install_failed_higher_version", "$pkgName is latest version")
            }
        }
        // 337 records an uninstall failure; every other code records an install failure with the
        // response attached.
        if (337 == response.code) {
            mDataHolder.uninstallFailed(eventInfo)
        } else {
            mDataHolder.installFailed(eventInfo, response)
        }

        // Every failure except 344 is reported, with the isDiff flag and diffApkInfo read before
        // the retry above could clear diffApkInfo.
        if (344 != response.code) {
            getDlReportManage()
                .reportInstallFail(eventInfo, response, isDiff, diffApkInfo = diffApkInfo)
        }

        mListenManager.notifyDownloadChange(eventInfo, installFailWithMsg(response), response.downloadStorageSpaceRatio)
        if (isEvTest) SharedCombineStateManager.sendState(CombineState(response, eventInfo))
        getExternalService().postEvent(eventInfo, isRemoveEvent, 100)
    }

    /**
     * Sets currDownloadSize to -1 before deleting, so the log line already shows -1. The last
     * argument to deleteFile is the negation of checkLatestDownloading. Any exception is only
     * logged, so callers carry on with their state changes.
     */
    private fun delTaskFile(tag: String, eventInfo: DownloadEventInfo) {
        try {
            eventInfo.currDownloadSize = -1
            MarketLog.i(
                TAG, "delTaskFile $tag, name is " + eventInfo.appName
                        + " init current size :" + eventInfo.currDownloadSize
                        + ",  total size :" + eventInfo.totalDiffSize
            )
            val isMaxId = DataHolder.getHolder().checkLatestDownloading(eventInfo)
            DownloadFileUtil.deleteFile(eventInfo.pkgName, eventInfo.versionCode, !isMaxId)
        } catch (ex: Throwable) {
            MarketLog.e(TAG, "delTaskFile $tag err:${ex.message}")
        }
    }

    /**
     * Reports the install start with the response's file message, moves the event to
     * ready-to-install and notifies listeners with state 12.
     */
    private fun installStart(response: DlInstResponse) {
        //开始安装
        val eventInfo = mDataHolder.getEventInfo(response.taskId) ?: return
        getDlReportManage()
            .reportInstallStart(eventInfo, response.fileMsg)
        mDataHolder.readyToInstall(eventInfo)
        mListenManager.notifyDownloadChange(eventInfo, 12)
        if (isEvTest) SharedCombineStateManager.sendState(CombineState(response, eventInfo))
        getExternalService().postEvent(eventInfo, false, 100)
    }

    /**
     * The download scene is requested before the event lookup, so it is requested even when no
     * event is found.
     */
    private fun uninstalling(response: DlInstResponse) {
        appMarketScope.launch {
            getPowerKitHelper().applyForDownloadScene()
        }
        //卸载中
        val eventInfo = mDataHolder.getEventInfo(response.taskId) ?: return
        mDataHolder.uninstallApk(eventInfo)
        mListenManager
            .notifyDownloadChange(eventInfo, 18)
        if (isEvTest) SharedCombineStateManager.sendState(CombineState(response, eventInfo))
    }

    /**
     * Maps an install failure to a listener state from the code and, for some codes, secondCode.
     * For example, 304 with secondCode 24 gives 5 and any other 304 gives 11; 315 with -23, -100
     * or -103 gives 19; 318 with -12 gives 20; unlisted codes give 11.
     */
    private fun installFailWithMsg(response: DlInstResponse): Int {
        val secondCode = response.secondCode
        return when (response.code) {
            105 -> {
                5
            }

            304 -> {
                if (secondCode == 24) 5 else 11
            }

            315 -> {
                if (secondCode == -23 || secondCode == -100 || secondCode == -103) 19 else 11
            }

            322 -> {
                19
            }

            317 -> {
                if (secondCode == -4) 5 else 11
            }

            318 -> {
                if (secondCode == -12) 20 else 11
            }

            else -> {
                11
            }
        }
    }

    /**
     * Records the server IP and the success state, sets statFlag to 2 and resets the APK download
     * IDs before DataHolder marks the download complete. The speed record is then closed with
     * result 1.
     */
    private fun downloadSuccess(response: DlInstResponse) {
        //下载成功
        val eventInfo = mDataHolder.getEventInfo(response.taskId) ?: return
        eventInfo.dlIp = response.ip
        getDlReportManage().onStateOccurred(
            eventInfo.taskId,DownloadSuccessState
        )
        eventInfo.statFlag = 2
        eventInfo.resetApkXDownloadIDs()
        mDataHolder.downloadComplete(eventInfo)
        SpeedRecordManager.end(eventInfo, 1)
        getDlReportManage()
            .reportDownloadSuccess(eventInfo)
        if (isEvTest) SharedCombineStateManager.sendState(CombineState(response, eventInfo))

        getExternalService().postEvent(eventInfo, false, 100)
        getBizDownloadEventCallback().onDownloadSuccess(response, eventInfo)
        // flag is only used in the log line below.
        val flag = if (uploadInstallReocrdCallback != null) {
            false
        } else {
            true
        }
        MarketLog.i(
            "DlInstCallbackDispatcher",
            "downloadSuccess: " + eventInfo.pkgName + " uploadInstallReocrdCallback:" + flag
        )
        uploadInstallReocrdCallback?.onDownloadSuccessCallback(eventInfo.pkgName)
        // Finished downloads let WaitWifiJob unregister its pending registration.
        WaitWifiJob.pendingUnRegister(getAppContext())
    }

    /**
     * Uses the caller's downloadEventInfo only when DataHolder has no event for the task and
     * isRemoveEvent is true; otherwise a missing event returns early.
     */
    private fun downloadFail(
        response: DlInstResponse,
        isRemoveEvent: Boolean,
        downloadEventInfo: DownloadEventInfo? = null
    ) {
        MarketLog.i(
            TAG, "downloadFail: " + downloadEventInfo?.taskId
                    + " resCode:" + response.code + ", secondResCode:" + response.secondCode
        )
        getPowerKitHelper().unApplyForDownloadScene()
        var eventInfo = mDataHolder.getEventInfo(response.taskId)
        if (eventInfo == null) {
            if (isRemoveEvent && downloadEventInfo != null) {
                eventInfo = downloadEventInfo
            } else {
                return
            }
        }
        eventInfo.dlIp = response.ip
        getDlReportManage().onStateOccurred(
            eventInfo.taskId, DownloadFailState
        )

        // The error toast is shown before the event is removed or marked failed.
        getBizDownloadEventCallback().onShowErrToast(response,eventInfo)
        // Removal deletes the files, drops the event from DataHolder by package and version and
        // resets its state; otherwise DataHolder keeps it as failed with the response.
        if (isRemoveEvent) {
            delTaskFile("downloadFail", eventInfo)
            mDataHolder.removeEventInfo(eventInfo.pkgName, eventInfo.versionCode)
            eventInfo.resetState()
        } else {
            mDataHolder.downloadFailed(eventInfo, response)
        }
        if (OpenInSecondsProvider.isSupportSecondOnVoid(eventInfo.isSecondOn, eventInfo.isUpdate)) {
            MarketLog.i(TAG, "downloadFail pkgName:" + response.packageName + " is support secondOn")
            OpenInSecondsProvider.resetSecondOnDownloadStartTime(eventInfo.pkgName, eventInfo.versionCode)
        }

        MarketLog.i(
            TAG, "downloadFail pkgName:" + response.packageName + ",code:" + response.code +
                    " ,code:" + response.msg + ",step:" + response.step + " ,isRemoveEvent:" + isRemoveEvent
        )

        getBizDownloadEventCallback().onDownloadFail(response, isRemoveEvent)
        SpeedRecordManager.end(eventInfo, 2)
        // 500 and 501 are reported with an extra fixed code argument; every other code uses the
        // plain report.
        if (response.code != 500 && response.code != 501) {
            getDlReportManage().reportDownloadFail(eventInfo, response)
        } else {
            getDlReportManage().reportDownloadFail(eventInfo, response, "88110000258")
        }
        // The listener state comes from withMsg, e.g. 402 gives 3 and 101 gives the default 16.
        mListenManager
            .notifyDownloadChange(eventInfo, withMsg(response), response.downloadStorageSpaceRatio)
        if (isEvTest) SharedCombineStateManager.sendState(CombineState(response, eventInfo))
        getExternalService().postEvent(eventInfo, isRemoveEvent, 100)
        WaitWifiJob.pendingUnRegister(getAppContext())
    }

    /**
     * Stores the latest code on the event. DataHolder is only told the event changed when it is
     * not in STATE_DOWNLOADING, so progress responses just update the map in memory.
     */
    private fun putLastResCode(response: DlInstResponse) {
        val eventInfo = mDataHolder.getEventInfo(response.taskId) ?: return
        eventInfo.extReportMap?.put("last_res_code", response.code.toString())
        if (eventInfo.currState != DownBaseInfo.STATE_DOWNLOADING) {
            mDataHolder.downInfoChanged(eventInfo)
        }
    }

    /**
     * Maps a download failure code to a listener state: 108→14, 103→1, 105→5, 106→6, 246/247→19,
     * 400/401→4, 402→3, anything else→16.
     */
    private fun withMsg(response: DlInstResponse): Int {
        return when (response.code) {
            108 -> {
                14
            }
            103 -> {
                1
            }
            105 -> {
                5
            }
            106 -> {
                6
            }
            246, 247 -> {
                19
            }
            400, 401 -> {
                4
            }
            402 -> {
                3
            }
            else -> 16

        }
    }

    private fun getAppContext(): Context {
        return BaseApplication.mApplicationContext.applicationContext
    }

    /**
     * Non-diff tasks never re-download. 304 with secondCode 24 is excluded. Otherwise only 303,
     * 304, 305 and 338 qualify, so 304 with secondCode 7 returns true.
     */
    private fun isPatchFailedReDownload(
        downloadEventInfo: DownloadEventInfo, resCode: Int,
        secondResCode: Int
    ): Boolean {
        if (!downloadEventInfo.isDiff) {
            return false
        }
        if (resCode == 304 && secondResCode == 24) {
            return false
        }
        return (resCode == 303
                || resCode == 304
                || resCode == 305
                || resCode == 338)
    }

    /**
     * Records DownloadFailState and reports a download failure, but marks the event installed and
     * notifies state 10, so the button shows the app as installed.
     */
    private fun noDownloadRequired(response: DlInstResponse) {
        //当前已经是最新版本
        MarketLog.i(TAG, "noDownloadRequired:" + response.code + ", " + response.secondCode)
        val eventInfo = mDataHolder.getEventInfo(response.taskId) ?: return
        getDlReportManage().onStateOccurred(
            eventInfo.taskId, DownloadFailState
        )
        eventInfo.installed()
        mListenManager.notifyDownloadChange(eventInfo, 10)
        if (isEvTest) SharedCombineStateManager.sendState(CombineState(response, eventInfo))
        getDlReportManage().reportDownloadFail(eventInfo, response)
        getExternalService().postEvent(eventInfo, false, 100)
        getBizDownloadEventCallback().onShowErrToast(response,eventInfo)
    }

    /**
     * taskId is only forwarded to onTaskPause; all other work keys off eventInfo.
     */
    private fun taskPause(taskId: String, eventInfo: DownloadEventInfo, response: DlInstResponse) {
        getPowerKitHelper().unApplyForDownloadScene()
        getDlReportManage().onStateOccurred(
            eventInfo.taskId, DownloadPauseByUserState
        )
        putPauseComStat(eventInfo)
        // The pause reason sent to the report manager depends on whether the pause came from the
        // notification.
        if (eventInfo.isNotificationPaused) {
            getDlReportManage()
                .reportDownloadPause(eventInfo, response.code, "notification")
        } else {
            getDlReportManage()
                .reportDownloadPause(eventInfo, response.code, "cancel_pause")
        }
        mDataHolder.downloadPaused(eventInfo)
        mListenManager.notifyDownloadChange(eventInfo, 3)
        if (isEvTest) SharedCombineStateManager.sendState(CombineState(response, eventInfo))
        getBizDownloadEventCallback().onTaskPause(taskId, eventInfo, response)
        SpeedRecordManager.end(eventInfo, 4)
        getExternalService().postEvent(eventInfo, false, 100)
    }

    /**
     * Rewrites the response message to "priority_insert", which taskPend passes on as the pause
     * reason. Passing true keeps taskPend from registering WaitWifiJob, and the download is then
     * restarted straight away through dlInstInterface.
     */
    private fun taskAutoDownload(response: DlInstResponse) {
        //强插队列
        MarketLog.i(
            TAG, "taskAutoDownload: resCode:" + response.code
                    + ", secondResCode:" + response.secondCode
        )
        val eventInfo = mDataHolder.getEventInfo(response.taskId) ?: return
        MarketLog.i(TAG, "taskAutoDownload: " + eventInfo.taskId)
        response.msg = "priority_insert"  //强插队列
        taskPend(response, true)
        dlInstInterface
            .startDownload(eventInfo, eventInfo.isAutoInstall)
    }

    /**
     * Requests the download scene asynchronously, records the waiting state and moves the event to
     * ready-to-download. For codes 1 and 3 it notifies listeners with state 1 and the storage
     * ratio.
     */
    private fun taskWaiting(response: DlInstResponse) {
        MarketLog.i(
            TAG, "taskWaiting:  resCode:" + response.code
                    + ", secondResCode:" + response.secondCode
        )
        val eventInfo = mDataHolder.getEventInfo(response.taskId) ?: return
        MarketLog.i(TAG, "taskWaiting: " + eventInfo.taskId)
        appMarketScope.launch {
            getPowerKitHelper().applyForDownloadScene()
        }
        getDlReportManage().onStateOccurred(
            eventInfo.taskId, DownloadPauseForWaitingState
        )
        mDataHolder.readyToDownload(eventInfo)
        if (response.code == 3 || response.code == 1) {
            //准备下载
            mListenManager.notifyDownloadChange(eventInfo, 1, response.downloadStorageSpaceRatio)
            if (isEvTest) SharedCombineStateManager.sendState(CombineState(response, eventInfo))
        }
        getExternalService().postEvent(eventInfo, false, 100)
    }

    /**
     * Marks the event with key_wifi_waiting "1" and puts it in the pending state without the
     * response. Listeners get state 17, and non-silent updates register WaitWifiJob with false.
     */
    private fun taskWaitingWifi(response: DlInstResponse) {
        MarketLog.i(
            TAG, "taskWaitingWifi:  resCode:" + response.code
                    + ", secondResCode:" + response.secondCode
        )
        val eventInfo = mDataHolder.getEventInfo(response.taskId) ?: return
        MarketLog.i(TAG, "taskWaitingWifi: " + eventInfo.taskId)
        appMarketScope.launch {
            getPowerKitHelper().applyForDownloadScene()
        }
        putPauseComStat(eventInfo)
        // This marker in extDownloadDataMap is what separates a Wi-Fi wait from other pending
        // tasks.
        eventInfo.extDownloadDataMap.put("key_wifi_waiting", "1")

        mDataHolder.downloadPend(eventInfo)
        mListenManager.notifyDownloadChange(eventInfo, 17)
        if (isEvTest) SharedCombineStateManager.sendState(CombineState(response, eventInfo))
        getDlReportManage().onStateOccurred(
            eventInfo.taskId, DownloadPauseForNetworkState
        )
        getDlReportManage()
            .reportDownloadPause(eventInfo, response.code, "waiting_wifi")
        if (!eventInfo.isSilentUpdate()) {
            WaitWifiJob.register(getAppContext(), false)
        }
        getExternalService().postEvent(eventInfo, false, 100)

    }

    /**
     * Shared by engine codes 403 and taskAutoDownload; listeners get state 3, the same as a user
     * pause, while DataHolder records a pending state with the response.
     */
    private fun taskPend(response: DlInstResponse, isFromAutoDownload: Boolean = false) {
        MarketLog.i(
            TAG, "taskPend: resCode:" + response.code
                    + ", secondResCode:" + response.secondCode
        )

        val eventInfo = mDataHolder.getEventInfo(response.taskId) ?: return
        MarketLog.i(TAG, "taskPend: " + eventInfo.taskId)
        // Only a positive progress value replaces the stored size.
        if (response.finished > 0) {
            eventInfo.currDownloadSize = response.finished
        }
        putPauseComStat(eventInfo)

        appMarketScope.launch {
            getPowerKitHelper().applyForDownloadScene()
        }
        getDlReportManage().onStateOccurred(
            eventInfo.taskId, DownloadPauseForNetworkState
        )
        getDlReportManage()
            .reportDownloadPause(eventInfo, response.code, response.msg)
        mDataHolder.downloadPend(eventInfo, response)
        mListenManager.notifyDownloadChange(eventInfo, 3)
        if (isEvTest) SharedCombineStateManager.sendState(CombineState(response, eventInfo))
        getBizDownloadEventCallback().onTaskPend(response)
        SpeedRecordManager.end(eventInfo, 5)
        getExternalService().postEvent(eventInfo, false, 100)
        // Auto-download calls skip WaitWifiJob registration because the download is restarted at
        // once.
        if (!eventInfo.isSilentUpdate() && !isFromAutoDownload) {
            WaitWifiJob.register(getAppContext(), false)
        }
    }

    /**
     * Stamps the device's X-UUID under last_x_uuid so pause and pending reports carry it; a null
     * event is ignored.
     */
    private fun putPauseComStat(downloadEventInfo: DownloadEventInfo?) {
        if (downloadEventInfo != null) {
            downloadEventInfo.extReportMap.put("last_x_uuid", DeviceUtils.getXUUID())
        }
    }

    /**
     * Requests the download scene, records the wait statistics and moves the event to started with
     * listener state 2. It starts the speed record, posts to the external service with 10 instead
     * of 100 and registers WaitWifiJob with true unless the task is a silent update.
     */
    private fun downloadStart(response: DlInstResponse) {
        MarketLog.i(
            TAG, "downloadStart: resCode:" + response.code
                    + ", secondResCode:" + response.secondCode
        )
        val eventInfo = mDataHolder.getEventInfo(response.taskId) ?: return
        MarketLog.i(TAG, "downloadStart: " + eventInfo.taskId)
        appMarketScope.launch {
            getPowerKitHelper().applyForDownloadScene()
        }

        DownloadStatUtil.setStatWaitInfo(response, eventInfo)
        // last_res_code is set here before the state change; putLastResCode writes the same value
        // again after the handler returns.
        eventInfo.extReportMap?.put("last_res_code", response.code.toString())
        getDlReportManage().onStateOccurred(
            eventInfo.taskId, DownloadStartState
        )
        mDataHolder.downloadStarted(eventInfo)
        mListenManager.notifyDownloadChange(eventInfo, 2)
        if (isEvTest) SharedCombineStateManager.sendState(CombineState(response, eventInfo))
        SpeedRecordManager.start(eventInfo.pkgName)
        getDlReportManage().reportDownloadStart(eventInfo)
        getExternalService().postEvent(
            eventInfo, false, 10
        )
        getBizDownloadEventCallback().onDownloadStart(response, eventInfo)
        if (!eventInfo.isSilentUpdate()) {
            WaitWifiJob.register(getAppContext(), true)
        }
    }

    /**
     * Reports the cancel, and also reports it as a download failure if the event was still in an
     * ongoing download state; 401 adds the button state. 401 also deletes the task files and
     * removes every download breakpoint except IDs of -1. Exceptions in that cleanup are
     * swallowed.
     */
    private fun taskCanceled(response: DlInstResponse) {
        MarketLog.i(
            TAG, "taskCanceled: resCode:" + response.code
                    + ", secondResCode:" + response.secondCode
        )
        getPowerKitHelper().unApplyForDownloadScene()
        val eventInfo = mDataHolder.getEventInfo(response.taskId) ?: return
        MarketLog.i(TAG, "taskCanceled: " + eventInfo.taskId)
        eventInfo.dlIp = response.ip
        getDlReportManage().onStateOccurred(
            eventInfo.taskId, DownloadFailState
        )
        getDlReportManage().reportDownloadCancel(eventInfo, response)

        if (eventInfo.isOngoingDownloadState()) {
            if (response.code == 401) {
                eventInfo.extReportMap.put(
                    "button_state",
                    eventInfo.currState.toString()
                )
            }
            getDlReportManage().reportDownloadFail(eventInfo, response)
        }
        mDataHolder.eventCancel(eventInfo)
        mListenManager.notifyDownloadChange(eventInfo, 4)
        if (isEvTest) SharedCombineStateManager.sendState(CombineState(response, eventInfo))
        getBizDownloadEventCallback().onTaskCanceled(response)
        // Only step 1 closes the speed record with result 3.
        if (response.step == 1) {
            SpeedRecordManager.end(eventInfo, 3)
        }
        // Cancels always post with true, unlike the other non-failure handlers, which pass false.
        getExternalService().postEvent(eventInfo, true, 100)
        try {
            if (401 == response.code) {
                delTaskFile("taskCanceled", eventInfo)
                for (xDlId in eventInfo.targetApkXDownloadIDs) {
                    MarketLog.i(TAG, "taskCanceled, remove xdownload bpStore, id = $xDlId")
                    if (xDlId == -1) {
                        continue
                    }
                    val bpStore = OkDownload.with().breakpointStore()
                    bpStore.remove(xDlId!!)
                }
            }
        } catch (ex: Throwable) {
        }
    }

    /**
     * Copies progress and speed onto the event and feeds SpeedRecordManager. In test mode it
     * publishes a CombineState only at 0 or 100 percent, so progress ticks in between are not
     * sent.
     */
    private fun downloading(response: DlInstResponse) {
        //下载中
        val eventInfo = mDataHolder.getEventInfo(response.taskId) ?: return
        eventInfo.dlIp = response.ip
        getDlReportManage().onStateOccurred(
            eventInfo.taskId,
            DownloadingState(response.finished, response.fileSize)
        )
        eventInfo.currDownloadSize = response.finished
        eventInfo.downloadSpeed = response.speed
        SpeedRecordManager.record(eventInfo)
        mListenManager.notifyDownloadChange(eventInfo, 2)
        if ((eventInfo.progressPercent == 0
                    || eventInfo.progressPercent == 100) && isEvTest
        ) {
            SharedCombineStateManager.sendState(CombineState(response, eventInfo))
        }
        getExternalService().postEvent(eventInfo, false, 100)
    }

    /**
     * Entry point for installs known only by package name. It takes the same class-level lock as
     * onInstall's success branch and passes a String, so installSuccess follows its package-info
     * path.
     */
    fun installSuccessFromExternal(pkgName: String) {
        synchronized(DlInstCallbackDispatcher::class.java) {
            installSuccess(pkgName)
        }


    }

}
