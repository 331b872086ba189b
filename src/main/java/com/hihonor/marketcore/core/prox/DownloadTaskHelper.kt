/*
 * Runs the app-download pipeline: it queues, pauses, pends, cancels and resumes download tasks
 * through a TaskWorkerManager, and turns that manager's results into callbacks. Tasks come in
 * through enqueue, which fills in defaults, starts the task and prepares profile and VDex files on
 * a private background thread. Finished work returns through onFinish and onNotifyCallBack, which
 * send each response by step to a check, download or install handler; those handlers run on
 * mCoreHandler. Two concurrent maps record pended and resumed task ids for the callback dispatcher
 * and batchState. setHandler must be called before any callback is delivered.
 */
package com.hihonor.marketcore.core.prox

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.coroutine.appMarketScope
import com.hihonor.appmarket.download.AppSignUtil
import com.hihonor.appmarket.download.DownloadConstant
import com.hihonor.appmarket.download.DownloadFileUtil
import com.hihonor.appmarket.download.ResumeDlConfig
import com.hihonor.appmarket.download.bean.DownBaseInfo
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.download.cache.InstalledCaChe
import com.hihonor.appmarket.network.data.BaseAppInfo
import com.hihonor.appmarket.utils.DeviceUtils
import com.hihonor.appmarket.utils.NetworkUtil
import com.hihonor.appmarket.utils.PackageInfoKit
import com.hihonor.appmarket.utils.PackageInfoUtils
import com.hihonor.appmarket.utils.VersionCompareResult
import com.hihonor.cloudclient.utils.LogUtil
import com.hihonor.cloudclient.xdownload.OkDownload
import com.hihonor.cloudclient.xdownload.core.Util
import com.hihonor.cloudclient.xdownload.core.dispatcher.CallbackDispatcher
import com.hihonor.cloudclient.xdownload.core.dispatcher.DownloadDispatcher
import com.hihonor.cloudclient.xdownload.core.download.DownloadStrategy
import com.hihonor.cloudclient.xdownload.core.file.DownloadUriOutputStream
import com.hihonor.cloudclient.xdownload.core.file.ProcessFileStrategy
import com.hihonor.marketcore.appDataCheck
import com.hihonor.marketcore.bean.DlInstResponse
import com.hihonor.marketcore.cache.DataHolder
import com.hihonor.marketcore.core.DlInsOkHttp3Connection
import com.hihonor.marketcore.core.DlInstEvent
import com.hihonor.marketcore.core.appDownloadUtil
import com.hihonor.marketcore.core.dlInstallCallbackManager
import com.hihonor.marketcore.core.getDlReportManage
import com.hihonor.marketcore.core.getPowerKitHelper
import com.hihonor.marketcore.dispatcher.DownloadStrategyController
import com.hihonor.marketcore.download.DownloadReadyState
import com.hihonor.marketcore.download.IDownloadTaskCallback
import com.hihonor.marketcore.profile.ProfileManager
import com.hihonor.marketcore.provider.OpenInSecondsProvider
import com.hihonor.marketcore.service.TaskWorkerManager
import com.hihonor.marketcore.util.DlInstLog
import com.hihonor.marketcore.util.DownloadInfoUtil
import com.hihonor.marketcore.util.DownloadStatUtil
import com.hihonor.marketcore.util.DownloadTechUtil
import com.hihonor.marketcore.vdex.VDexFileManager
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.HttpsURLConnection

class DownloadTaskHelper : IDownloadTaskCallback {
    /**
     * Called only when a resumed task has an empty download URL; if it is null, such tasks are
     * silently not resumed.
     */
    var mResumeTaskCallback: ResumeTaskCallback? = null
    private val mDataHolder: DataHolder
    val mCallbackDispatcher: DlInstCallbackDispatcher
    private val mTaskManager: TaskWorkerManager = TaskWorkerManager(this)
    /**
     * Task ids cancelled by pendAllTask with code 403; shared with mCallbackDispatcher and read by
     * batchState.
     */
    private val mPendTasks: ConcurrentHashMap<String, DownloadEventInfo>
    /**
     * Task ids enqueued as resumed downloads; shared with mCallbackDispatcher, and an entry is
     * removed when startDownload throws.
     */
    private val mReuseTasks: ConcurrentHashMap<String, DownloadEventInfo>
    /**
     * Package names whose last install response had code 300; changed only inside runnables posted
     * to mCoreHandler, and read by the resume filters.
     */
    val installingList = ArrayList<String>()
    /**
     * The thread is created and started on first use, which is the first readyDownLoad; it runs
     * the profile and VDex preparation off the caller's thread.
     */
    private val mHandler by lazy {
        HandlerThread(TAG).apply { start() }.let { thread ->
            Handler(thread.looper)
        }
    }
    /**
     * lateinit, so every callback and the invalid-task cancels throw
     * UninitializedPropertyAccessException if setHandler has not been called first.
     */
    private lateinit var mCoreHandler: Handler
    private lateinit var mDownloadCallbackHandler: Handler

    val callbackDispatcher: DlInstCallbackDispatcher
        get() = mCallbackDispatcher

    fun setDownloadCallbackHandler(downloadCallbackHandler: Handler) {
        mDownloadCallbackHandler = downloadCallbackHandler
    }

    /**
     * set mCoreHandler
     */
    fun setHandler(handler: Handler) {
        mCoreHandler = handler
    }

    /**
     * The maps are created before the dispatcher because it keeps references to them, and
     * initDownload configures the shared OkDownload instance once for each construction.
     */
    init {
        mDataHolder = DataHolder.getHolder()
        mPendTasks = ConcurrentHashMap()
        mReuseTasks = ConcurrentHashMap()
        mCallbackDispatcher = DlInstCallbackDispatcher(mPendTasks, mReuseTasks)
        val context = BaseApplication.mApplicationContext
        DlInstLog.i(TAG, "init")

        initDownload(context)
    }

    /**
     * enqueue
     */
    fun enqueue(eventInfo: DownloadEventInfo, resumeDlConfig: ResumeDlConfig? = null,
                updateCache: Boolean = false
    ) {
        // Order matters: the resume id is recorded, the ready state is reported, the cache is
        // updated if asked, and the priority is fixed, all before the task manager receives the
        // event.
        DlInstLog.i(TAG, "enqueue eventInfo.isDownResume:${eventInfo.isDownResume}")
        if (eventInfo.isDownResume) {
            mReuseTasks[eventInfo.taskId] = eventInfo
        }
        getDlReportManage().onStateOccurred(eventInfo.taskId,
            DownloadReadyState)
        if (updateCache) {
            mDataHolder.checkDownloadEvent(eventInfo)
        }
        updateDownloadPriority(eventInfo)
        // The runnable is handed to mTaskManager.start; for resumed tasks it reports the resume
        // and resets stat assignment, and it always stamps last_x_uuid into the report map.
        readyDownLoad(eventInfo, Runnable {
            if (eventInfo.isDownResume) {
                getDlReportManage().reportDownloadResume(eventInfo, resumeDlConfig?.reason,
                    resumeDlConfig?.isPower ?: false)
                DownloadStatUtil.resetStatAssign(eventInfo)
            }
            eventInfo.extReportMap["last_x_uuid"] = DeviceUtils.getXUUID()
        })
    }

    /**
     * The checks are tried in order and the first match sets cancelSource; verCompare compares the
     * installed version with info.versionCode, so HIGH means the installed copy is newer.
     */
    private fun isInvalidTask(info: DownloadEventInfo): Boolean {
        val verCompare = appDataCheck.compareApkVersion(info.pkgName,
                info.versionCode.toLong())

        if (verCompare == VersionCompareResult.HIGH) {
            info.cancelSource = "invalid_latest_ver" // 当前版本比已待下载的版本高
            return true
        }

        if (info.pkgName == BaseApplication.mApplicationContext.packageName
                && verCompare == VersionCompareResult.SAME) {
            info.cancelSource = "invalid_same_ver" // 已经处于最新版本
            return true
        }

        if (verCompare == VersionCompareResult.ZERO && info.isSilentUpdate) {
            info.cancelSource = "invalid_uninstalled" // 未安装、静默更新
            return true
        }

        return false
    }

    /**
     * Returns true for any reason, null included, except exactly "network" or "wifiJobUnfreeze";
     * for example, reason "onBootReady" gives true and clears isSecondOn on resumed tasks.
     */
    private fun isResetSecondOn(reason: String?): Boolean {
        var resetSecondOn = true
        if (TextUtils.equals("network", reason)) {
            resetSecondOn = false
        }
        if (TextUtils.equals("wifiJobUnfreeze", reason)) {
            resetSecondOn = false
        }
        return resetSecondOn
    }

    /**
     * A success (code 200) is posted at the front of the core queue so it runs before callbacks
     * already waiting; other codes are queued in normal order.
     */
    fun onCheckReady(response: DlInstResponse) {
        if (response.code == 200) {
            mCoreHandler.postAtFrontOfQueue {
                mCallbackDispatcher.onCheckReady(response)
                if (shouldCallbackToDownloadInstallSdk(response)) {
                    dlInstallCallbackManager.onCheckCallback(response)
                }
            }
        } else {
            mCoreHandler.post {
                mCallbackDispatcher.onCheckReady(response)
                if (shouldCallbackToDownloadInstallSdk(response)) {
                    dlInstallCallbackManager.onCheckCallback(response)
                }
            }
        }
    }

    private fun onDownload(response: DlInstResponse, downloadEventInfo: DownloadEventInfo?) {
        // Code 0 is a finished download; unless the flag marks it synchronous, the task manager is
        // told to auto-run waiting tasks, and this happens on the calling thread before the
        // callback is posted.
        if (response.code == 0) {
            val isSync = DownloadStrategyController.isSyncDownload(response.downloadFlag)
            DlInstLog.i(TAG, "${response.taskId} download success,auto execution wait task, " +
                "isSyncDownload is $isSync")
            if (!isSync) {
                mTaskManager.waitTaskAutoExecution(response.msg)
            }
        }
        mCoreHandler.post {
            mCallbackDispatcher.onDownload(response, downloadEventInfo)
            if (shouldCallbackToDownloadInstallSdk(response)) {
                dlInstallCallbackManager.onDownloadCallback(response)
            }
        }
    }

    /**
     * The code is read before posting, so the list update and the callback use the same value even
     * if the response object changes later.
     */
    private fun onInstall(response: DlInstResponse) {
        val code = response.code
        mCoreHandler.post {
            // 安装中的任务记录到 installingList，其余状态移除
            if (code == 300) {
                if (!installingList.contains(response.packageName)) {
                    installingList.add(response.packageName)
                }
            } else {
                installingList.remove(response.packageName)
            }
            callbackDispatcher.onInstall(response)
            if (shouldCallbackToDownloadInstallSdk(response)) {
                dlInstallCallbackManager.onInstallCallback(response)
            }
        }
    }

    /**
     * Events that are not DlInstEvent are ignored; the task manager is told the task finished
     * before listeners are notified.
     */
    override fun onFinish(event: Any) {
        if (event is DlInstEvent) {
            DlInstLog.i(TAG, "finish: response=${event.response}")
            mTaskManager.finish(event)
            onNotifyCallBack(event.response, event.context.downloadEventInfo)
        }
    }

    override fun onNotifyCallBack(response: DlInstResponse, downloadEventInfo: DownloadEventInfo?) {
        // A new response is built from the incoming one, and only that new object gets the event
        // info and is dispatched, while step is read from the original.
        val callbackResponse = DlInstResponse(response)
        DlInstLog.i(TAG, "onNotifyCallBack taskId:${callbackResponse.taskId} code:${callbackResponse.code}" +
            ",msg:${callbackResponse.msg} ,step:${response.step}, currentThread:${Thread.currentThread().name}")
        // Code 202 responses are logged in full only when LogUtil logging is on; every other code
        // is always logged in full.
        if (LogUtil.isEnable() || response.code != 202) {
            DlInstLog.i(TAG, callbackResponse.toString())
        }
        putEventInfoToResponse(callbackResponse, downloadEventInfo)
        // extraDownloadInfo is cleared on the event before dispatch, so listeners never see it; a
        // null event is skipped.
        resetData(downloadEventInfo)
        // Steps outside 0 to 2 are logged but produce no callback.
        when (response.step) {
            0 -> onCheckReady(callbackResponse)
            1 -> onDownload(callbackResponse, downloadEventInfo)
            2 -> onInstall(callbackResponse)
        }
    }

    private fun post(runnable: Runnable) {
        mCoreHandler.post(runnable)
    }

    private fun readyDownLoad(info: DownloadEventInfo, intoTaskCallback: Runnable) {
        // An empty path is replaced with the default download directory, taking into account
        // whether the package is an APEX; a null result becomes "".
        if (TextUtils.isEmpty(info.downloadPath)) {
            val dlPath = DownloadFileUtil.getDownloadPath(
                BaseApplication.mApplicationContext, "", info.isApex)
            info.downloadPath = dlPath ?: ""
        }

        startDownload(info, intoTaskCallback)

        // 异步准备 Profile 与 VDex 文件
        mHandler.post {
            ProfileManager.createProfileFromEvent(info)
            VDexFileManager.createVDexFileFromEvent(info)
        }
    }

    private fun resetData(downloadEventInfo: DownloadEventInfo?) {
        if (downloadEventInfo == null) {
            return
        }
        downloadEventInfo.extraDownloadInfo = null
    }

    /**
     * Code 401 is the code remoteDelItem passes when it also deletes files; the SDK callback is
     * skipped only when the cached event exists and is no longer in an ongoing download state, so
     * a missing event still gets the callback.
     */
    private fun shouldCallbackToDownloadInstallSdk(response: DlInstResponse): Boolean {
        if (response.code == 401) {
            val downloadEventInfo = DataHolder.getHolder().getEventInfo(response.taskId)
            if (downloadEventInfo != null && !downloadEventInfo.isOngoingDownloadState) {
                DlInstLog.i(TAG, "shouldCallbackToDownloadInstallSdk: ignore")
                return false
            }
        }
        return true
    }

    private fun startDownload(downloadEventInfo: DownloadEventInfo, intoTaskCallback: Runnable) {
        try {
            //apex包与普通应用分别判断是否已安装
            val isInstalled = if (downloadEventInfo.isApex) {
                InstalledCaChe.getApexLocalInfo(downloadEventInfo.pkgName) != null
            } else {
                PackageInfoUtils.checkInstalled(BaseApplication.mApplicationContext,
                    downloadEventInfo.pkgName)
            }
            mDataHolder.getEventInfo(downloadEventInfo.pkgName,
                downloadEventInfo.versionCode)?.apply {
                // Only for apps not yet installed whose cached event has no downloaded bytes (size
                // -1 or 0): a not-started event gets a begin time and a cache update, and the
                // second-on start time is recorded if supported.
                if (!isInstalled && (currDownloadSize == -1L || currDownloadSize == 0L)) {
                    val hasNotStart = currState == DownBaseInfo.STATE_NO || currState == DownBaseInfo.STATE_READY //是否未开始
                    if (hasNotStart) {
                        beginTime = System.currentTimeMillis()
                        mDataHolder.checkDownloadEvent(downloadEventInfo)
                    }
                    if (OpenInSecondsProvider.isSupportSecondOnVoid(isSecondOn, isUpdate())
                        && (hasNotStart || isDownloadInstallFail)) {
                        DlInstLog.i(TAG, "pkgName $pkgName app is support second on")
                        OpenInSecondsProvider.putSecondOnDownloadStartTime(pkgName, versionCode)
                    }
                }
            }
            DlInstLog.i(TAG, "startDownload taskHelper ${downloadEventInfo.toStateString()}")
            // Only this call actually starts work; the lookup before it only touches the cached
            // event, which may be absent, in which case nothing else changes.
            mTaskManager.start(downloadEventInfo, intoTaskCallback)
            mDataHolder.getEventInfo(downloadEventInfo.id)
        } catch (e: Throwable) {
            DlInstLog.i(TAG, "taskHelper start exception $e")
            mReuseTasks.remove(downloadEventInfo.id)
        }
    }

    private fun startDownloadTaskForResume(downloadEventInfo: DownloadEventInfo,
                                           resumeDlConfig: ResumeDlConfig?) {
        // 撤回只允许Wi-Fi下继续下载的设置
        resumeDlConfig?.let {
            // A one-time cellular allowance turns off the Wi-Fi-only flag before the task is
            // queued, so it can run on mobile data.
            if (it.ignoreCellularOnce()) {
                downloadEventInfo.isOnlyDownInWifi = false
            }
        }
        downloadEventInfo.resumeDlConfig = resumeDlConfig
        // Without a URL the task cannot be queued here and is handed to mResumeTaskCallback;
        // otherwise it is marked as a resume so that enqueue records it in mReuseTasks and reports
        // the resume.
        if (TextUtils.isEmpty(downloadEventInfo.downloadUrl)) {
            mResumeTaskCallback?.resumeDownload4UrlNull(downloadEventInfo)
        } else {
            downloadEventInfo.isDownResume = true
            enqueue(downloadEventInfo, resumeDlConfig)
        }
    }

    private fun updateDownloadPriority(eventInfo: DownloadEventInfo) {
        // 在已经赋值了优先级的情况下，不再重新赋值
        if (eventInfo.downloadPriority != 0) {
            DlInstLog.i(TAG, "skip updateDownloadPriority, taskId: ${eventInfo.taskId} " +
                " , cuz current downloadPriority: ${eventInfo.downloadPriority} != 0")
            return
        }

        val priority = DownloadInfoUtil.calculatePriority(eventInfo)
        DlInstLog.i(TAG, "updateDownloadPriority, taskId: ${eventInfo.taskId} " +
            " ,downloadPriority: $priority  ," +
            "eventInfo.downloadPriority: ${eventInfo.downloadPriority}")
        eventInfo.downloadPriority = priority
    }

    /**
     * 批量暂停任务
     *
     * @param eventInfoList 包含需要暂停下载的应用列表
     * @param cancelInstall 是否需要取消当前的安装任务
     */
    fun batchPauseTask(eventInfoList: List<DownloadEventInfo>, cancelInstall: Boolean) {
        // All entries leave the waiting queue before any is cancelled; an exception from
        // quitWaitingQueue skips the remaining entries and every pause.
        try {
            DlInstLog.i(TAG, "batchPauseTask")
            for (downloadEventInfo in eventInfoList) {
                mTaskManager.quitWaitingQueue(downloadEventInfo)
            }
            for (downloadEventInfo in eventInfoList) {
                pauseTask(downloadEventInfo, null, null, cancelInstall)
            }
        } catch (e: Throwable) {
            DlInstLog.i(TAG, "taskHelper pauseTask exception")
        }
    }

    fun cancelTask(eventInfo: DownloadEventInfo, delFile: Boolean) {
        DlInstLog.i(TAG, "cancelTask")
        remoteDelItem(eventInfo, delFile)
    }

    fun checkDownloading(eventInfo: DownloadEventInfo): Boolean {
        return mTaskManager.checkDownloading(eventInfo)
    }

    /**
     * pauseTask
     */
    fun pauseTask(
        eventInfo: DownloadEventInfo, from: String? = null, reason: String? = null, cancelInstall: Boolean = false
    ) {
        try {
            // The id is rebuilt from package name and version code; if the cache has no event
            // under that id, the lookup falls back to the package name.
            val taskId = getTaskId(eventInfo)
            var downloadInfo = DataHolder.getHolder().getEventInfo(taskId)
            if (downloadInfo == null) {
                DlInstLog.i(TAG, "pauseTask:$taskId, data is null.")
                downloadInfo = DataHolder.getHolder().getEventInfoByPackageName(eventInfo.pkgName)
            }
            if (downloadInfo == null) {
                DlInstLog.i(TAG, "pauseTask:$taskId,pause not supported, data is null")
                return
            }
            downloadInfo.pauseReason = reason
            // A task that cannot be paused is still cancelled only when cancelInstall is set and
            // it is a silent update that is currently installing; otherwise the call returns after
            // recording pauseReason.
            if (!downloadInfo.isSupportPause) {
                //支持安装时取消安装
                if (!cancelInstall || !downloadInfo.isSilentUpdate || !downloadInfo.isInstalling) {
                    DlInstLog.i(
                        TAG, "pauseTask:$taskId,pause not supported,"
                                + "currState:${downloadInfo.currState}"
                    )
                    return
                } else {
                    DlInstLog.i(TAG, "pauseTask:$taskId, need cancel install ")
                }
            }
            // The resume config is cleared before the from check, so a call rejected for a
            // different download flag still loses the task's auto-resume setting.
            downloadInfo.resumeDlConfig = null //置空自动恢复配置
            // A null or empty from skips the check; otherwise it must equal the event's
            // downloadFlag exactly.
            if (!from.isNullOrEmpty() && from != downloadInfo.downloadFlag) {
                DlInstLog.i(
                    TAG, "pauseTask:from is $from ,but event info from is " +
                            ",so return"
                )
                return
            }
            // Code 402 marks a user pause, in contrast to 403 for pend and 400 or 401 for cancel.
            mTaskManager.cancel(taskId, 402)
        } catch (e: Throwable) {
            DlInstLog.i(TAG, "taskHelper pauseTask exception")
        }
    }

    /**
     * 挂起所有等待中的任务
     */
    fun pendAllTask(reason: String? = null) {
        DlInstLog.e(TAG, "pendAllTask")
        try {
            // Two passes: every ready or downloading event first leaves the waiting queue, then
            // each is recorded as pended and cancelled; state is checked again, so an event whose
            // state changed between passes is skipped.
            for (info in mDataHolder.allUserEvents) {
                if (info.currState != DownBaseInfo.STATE_READY && info.currState != DownBaseInfo.STATE_DOWNLOADING) {
                    continue
                }
                mTaskManager.quitWaitingQueue(info)
            }
            for (info in mDataHolder.allUserEvents) {
                if (info.currState != DownBaseInfo.STATE_READY && info.currState != DownBaseInfo.STATE_DOWNLOADING) {
                    continue
                }
                // Recorded before the cancel so batchState reports PENDING as soon as the first
                // task is pended; pendTask removes the entry again if the cancel throws.
                mPendTasks[info.taskId] = info
                pendTask(info, reason)
            }
        } catch (e: Throwable) {
            DlInstLog.i(TAG, "taskHelper pendAllTask exception")
        }
    }

    /**
     * pendTask
     */
    fun pendTask(eventInfo: DownloadEventInfo, reason: String?) {
        try {
            mTaskManager.cancel(getTaskId(eventInfo),
                403)
        } catch (e: Throwable) {
            mPendTasks.remove(eventInfo.taskId)
            DlInstLog.i(TAG, "taskHelper pausedTask exception")
        }
    }

    /**
     * 将安装卸载的回调下载信息同步给callback
     */
    fun putEventInfoToResponse(response: DlInstResponse,
                                       downloadEventInfo: DownloadEventInfo? = null) {
        // An explicit event wins; otherwise the cached event for the response's package name is
        // used, which may be null and then replaces any earlier value.
        val eventInfo = downloadEventInfo ?: mDataHolder.getEventInfoByPackageName(
            response.packageName)
        response.downloadEventInfo = eventInfo
    }

    /**
     * remoteDelItem
     */
    fun remoteDelItem(eventInfo: DownloadEventInfo, delFile: Boolean) {
        try {
            // Companion profile and VDex downloads are cancelled and their files handled first; if
            // any of these calls throws, the main task is not cancelled and the error is only
            // logged.
            ProfileManager.downloader.cancelDownload(eventInfo, delFile)
            ProfileManager.deleteProfile(eventInfo.pkgName, eventInfo.versionCode,
                delFile, "remoteDelItem")
            VDexFileManager.downloader.cancelDownload(eventInfo, delFile)
            VDexFileManager.deleteVDexFile(eventInfo.pkgName, eventInfo.versionCode,
                delFile, "remoteDelItem")
            val taskId = getTaskId(eventInfo)
            DlInstLog.i(
                TAG, "remoteDelItem: taskId = ${eventInfo.taskId}" +
                    " ,pkgName = ${eventInfo.pkgName} "
            )
            // Code 401 asks for the downloaded file to be deleted as well, and 400 keeps it.
            mTaskManager.cancel(taskId,
                if (delFile) 401 else
                    400)
        } catch (e: Throwable) {
            DlInstLog.e(TAG, "remoteDelItem", e)
        }
    }

    fun getDownloadingTaskSize(downloadSilentFilter: DownloadInstallProxy.DownloadSilentFilter?): Int {
        return mTaskManager.getDownloadingTaskSize(downloadSilentFilter)
    }

    /**
     * The candidate list comes from the current config and then passes through the same filters as
     * any explicit resume list.
     */
    fun resumeAllTask(resumeDlConfig: ResumeDlConfig?) {
        // 从缓存中获取所有下载任务
        val taskList: ArrayList<DownloadEventInfo> = getResumeTaskListByDlConfig(resumeDlConfig)

        resumeDownloadByTaskList(resumeDlConfig, taskList)
    }

    private fun getResumeTaskListByDlConfig(resumeDlConfig: ResumeDlConfig?): ArrayList<DownloadEventInfo> {
        val dataHolder = mDataHolder
        val events = dataHolder.allUserEvents

        // 从缓存中获取所有下载任务
        var taskList: ArrayList<DownloadEventInfo>

        // Boot-time resumes on mobile data, when the traffic handler wants a reminder each time,
        // keep only events that are complete and not tracked as installing, or that are not
        // Wi-Fi-only.
        val onOrBasicModeBoot = TextUtils.equals(resumeDlConfig?.reason, "onBootReady")
                || TextUtils.equals(resumeDlConfig?.reason, "BasicModeBoot")

        taskList = if (onOrBasicModeBoot
            && NetworkUtil.isMobileNetworkTimely(BaseApplication.mApplicationContext)
            && DownloadInstallProxy.sITrafficDownload != null
            && DownloadInstallProxy.sITrafficDownload!!.isEveryRemind()
        ) {
            val infos = ArrayList<DownloadEventInfo>()
            for (item in events) {
                //移动网络下待开机的任务走流量对话框
                if (item.isDownloadCompleteState && !installingList.contains(item.pkgName)
                    || !item.isOnlyDownInWifi
                ) {
                    infos.add(item)
                }
            }
            DlInstLog.i(TAG, "getResumeTaskListByDlConfig," + "resume the installing task: "
                + infos.size + " ")
            infos
        } else {
            events
        }
        return taskList
    }

    /**
     * recoverDownloads
     */
    fun resumeDownloadByTaskList(resumeDlConfig: ResumeDlConfig?, availableArray: ArrayList<DownloadEventInfo>) {
        DlInstLog.i(TAG, "recoverDownloads: $resumeDlConfig")
        val resumeableTaskList = ArrayList<DownloadEventInfo>()
        val resetSecOnTasks = ArrayList<DownloadEventInfo>()
        val invalidTaskList = ArrayList<DownloadEventInfo>()
        val resetAbleList = ArrayList<DownloadEventInfo>()
        for (curr in availableArray) {
            if (PackageInfoKit.isStoppedByUser(BaseApplication.mApplicationContext, curr.pkgName)) {
                // 被用户停止的应用不恢复
                DlInstLog.i(TAG, "recoverDownloads: ${curr.taskId} is stopped")
                continue
            }
            // 版本已失效的任务
            if (isInvalidTask(curr)) {
                DlInstLog.i(TAG, "invalidTaskList add : ${curr.taskId} reason: ${curr.cancelSource}")
                invalidTaskList.add(curr)
                continue
            }
            //需要更新但签名不一致的任务不恢复
            if (appDataCheck.checkNeedUpdate(curr)
                && !AppSignUtil.isSameSign(curr.pkgName,curr.apkSignMultiple,curr.isDiff)
            ) {
                continue
            }
            //既不需恢复下载也不需恢复安装的任务只做上报
            if (!shouldResumeDownload(curr) && !shouldResumeInstall(curr)) {
                resetAbleList.add(curr)
                continue
            }
            if (curr.isSecondOn) {
                //非网络、wifi解冻，重置秒开
                if (isResetSecondOn(resumeDlConfig?.reason)) {
                    resetSecOnTasks.add(curr)
                    curr.isSecondOn = false
                }
            }
            resumeableTaskList.add(curr)
        }
        // The PowerKit download scene is requested asynchronously once per call, and only when at
        // least one task will resume.
        if (resumeableTaskList.isNotEmpty()) {
            DlInstLog.i(TAG, "resumeAllTask， applyForHonorResource.")
            appMarketScope.launch {
                getPowerKitHelper().applyForDownloadScene()
            }
        }
        DlInstLog.i(
            TAG, "resumeDownloadByTaskList，"
                + "resumeableTaskList.size = ${resumeableTaskList.size}"
                + "  ,invalidTaskList.size = ${invalidTaskList.size}"
        )
        //感知到无效任务，仅首次主动取消并删除文件
        if (invalidTaskList.isNotEmpty() && !invalidHandled) {
            DlInstLog.i(TAG, "recoverDownloads invalidHandle.")
            invalidHandled = true
            for (task in invalidTaskList) {
                // Each cancel is posted to mCoreHandler, so it runs after callbacks already queued
                // rather than on this thread.
                post(Runnable { cancelTask(task, true) })
            }
        }
        if (resetAbleList.isNotEmpty()) {
            DownloadTechUtil.reportAllTaskState(resetAbleList, resumeableTaskList.size)
        }
        if (resetSecOnTasks.isNotEmpty()) {
            DownloadTechUtil.reportSecondOnTask(resetSecOnTasks)
        }
        // A comparator failure is swallowed and the tasks start in list order.
        try {
            Collections.sort(resumeableTaskList, DownloadInfoUtil.Companion.DownloadInfoComparator())
        } catch (ignore: Throwable) {
        }
        // Stat assignment is written for the whole sorted batch before the first task starts.
        DownloadStatUtil.putStatAssign(resumeableTaskList)
        for (downloadEventInfo in resumeableTaskList) {
            startDownloadTaskForResume(downloadEventInfo, resumeDlConfig)
        }
    }

    fun isTaskRunning(): Boolean {
        return mTaskManager.isTaskRunning
    }

    val batchState: Int
        get() = if (mPendTasks.size > 0 || mReuseTasks.size > 0) if (mPendTasks.size > 0) PENDING else RESUME else NOTHING

    fun shouldResumeInstall(downloadEventInfo: DownloadEventInfo): Boolean {
        val downloadFlag = downloadEventInfo.downloadFlag
        // A substring match, so any flag containing ZeroTraffic is excluded, whatever else it
        // contains.
        if (downloadFlag.contains("ZeroTraffic")) {
            //ZeroTraffic 任务不再恢复
            return false
        }
        // 安装中或下载完成但不在安装列表中的任务，需要恢复安装（容错处理）
        val isUntrackedInstalling = downloadEventInfo.isInstallingState
            && !installingList.contains(downloadEventInfo.pkgName)
        val isUntrackedComplete = (downloadEventInfo.isDownloadCompleteState
            && !installingList.contains(downloadEventInfo.pkgName))
        return (isUntrackedInstalling || isUntrackedComplete)
            && !appDownloadUtil
            .shouldForbiddenOverseaApp(downloadEventInfo)
    }

    fun getMaxPriorityForTask(): Int {
        return mTaskManager.maxPriorityForWork
    }

    fun getCountAbovePriority(priority: Int): Int {
        return mTaskManager.getCountAbovePriority(priority)
    }

    /**
     * Only resumeDownload4UrlNull is called by this class, and only for resumed tasks with an
     * empty URL.
     */
    interface ResumeTaskCallback {
        /**
         * 断点继续下载 url= null
         *
         * @param eventInfo DownloadEventInfo
         */
        fun resumeDownload4UrlNull(eventInfo: DownloadEventInfo)

        /**
         * 删除 url= null
         *
         * @param eventInfo DownloadEventInfo
         */
        fun removeDownload4UrlNull(eventInfo: DownloadEventInfo)
        fun startDownload4UrlNull(appInfo: BaseAppInfo)
    }

    companion object {
        private const val TAG = "DownloadTaskHelper"
        /**
         * Shared by every instance in the process and set only by resumeDownloadByTaskList.
         */
        var invalidHandled: Boolean = false

        /**
         * Values of batchState.
         */
        const val NOTHING = 0
        const val PENDING = 1
        const val RESUME = 2

        /**
         * The same package name and version code always give the same id, so pause, pend and
         * cancel can find a task without holding the cached event.
         */
        fun getTaskId(eventInfo: DownloadEventInfo): String {
            return DownloadConstant.getTaskId(eventInfo.pkgName,
                eventInfo.versionCode)
        }

        fun shouldResumeDownload(downloadEventInfo: DownloadEventInfo): Boolean {
            return (downloadEventInfo.shouldResumeDownload()
                    && !appDownloadUtil
                .shouldForbiddenOverseaApp(downloadEventInfo))
        }

        private fun initDownload(context: Context) {
            // Console logging is enabled only when LogUtil logging is on.
            if (LogUtil.isEnable()) {
                Util.enableConsoleLog()
            }
            val connectionFactory = DlInsOkHttp3Connection.Factory()
            val okDownload = OkDownload.Builder(context)
                .downloadStore(Util.createDefaultDatabase(context))
                .callbackDispatcher(CallbackDispatcher())
                .downloadDispatcher(DownloadDispatcher())
                .connectionFactory(connectionFactory)
                .outputStreamFactory(DownloadUriOutputStream.Factory())
                .processFileStrategy(ProcessFileStrategy())
                .downloadStrategy(DownloadStrategy())
                .build()

            try {
                // Failure to install the singleton is only logged, so construction continues with
                // whatever OkDownload instance is already in place.
                OkDownload.setSingletonInstance(okDownload)
            } catch (e: Throwable) {
                DlInstLog.i(TAG, e.message)
            }
            // SSL sessions pass only when host and session are both non-null and the platform's
            // default hostname verifier accepts them.
            Util.setDownloadSslCheck { host, session ->
                host != null && session != null
                        && HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)
            }
            // Routes library logs through DlInstLog with an [OkDownload] prefix on each tag; error
            // logs pass only the message on.
            Util.setLogger(object : Util.Logger {

                private val OKDOWNLOAD_TAG = "[OkDownload]"

                override fun i(tag: String, msg: String) {
                    DlInstLog.i(OKDOWNLOAD_TAG + tag, msg)
                }

                override fun d(tag: String, msg: String) {
                    DlInstLog.d(OKDOWNLOAD_TAG + tag, msg)
                }

                override fun w(tag: String, msg: String) {
                    DlInstLog.w(OKDOWNLOAD_TAG + tag, msg)
                }

                override fun e(tag: String, msg: String, e: Exception) {
                    DlInstLog.e(OKDOWNLOAD_TAG + tag, msg)
                }
            })
        }
    }
}
