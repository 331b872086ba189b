/*
 * Routes download, pause, cancel, resume and suspend requests for app download tasks onto a single
 * core handler thread, where DownloadTaskHelper does the work, so task changes run one at a time
 * in posting order. A lazily built singleton owns two handler threads: the core one for task work
 * and a second one handed to the helper for download callbacks. Batch resume and suspend are
 * coordinated through the helper's batchState, a delayed resume message and the PendAllRun
 * runnable. Switching to mobile data checks each resumable task against the traffic download
 * interface, resumes those allowed and posts a tip event for the rest.
 */
package com.hihonor.marketcore.core.prox

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.hihonor.appmarket.download.DownloadFileUtil
import com.hihonor.appmarket.download.DownloadStatusManager
import com.hihonor.appmarket.download.ICancelTaskCallback
import com.hihonor.appmarket.download.IDlInstInterface
import com.hihonor.appmarket.download.IDlReserve
import com.hihonor.appmarket.download.IRequestCallback
import com.hihonor.appmarket.download.ITrafficDownload
import com.hihonor.appmarket.download.ResumeDlConfig
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.network.data.AdAppReport
import com.hihonor.appmarket.utils.GsonUtil
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.cloudclient.utils.livebus.XEventBus
import com.hihonor.marketcore.bean.DlInstResponse
import com.hihonor.marketcore.cache.DataHolder
import com.hihonor.marketcore.core.DlInstEvent
import com.hihonor.marketcore.core.DlInstHandlerInterceptor
import com.hihonor.marketcore.core.DlInstHandlerInterceptorManager
import com.hihonor.marketcore.core.appDownloadUtil
import com.hihonor.marketcore.core.getBizDownloadEventCallback
import com.hihonor.marketcore.core.getDlReportManage
import com.hihonor.marketcore.core.getExternalService
import com.hihonor.marketcore.event.MobileDLTipEvent
import com.hihonor.marketcore.event.MobileDLTipEventData
import com.hihonor.marketcore.garbage.GarbageTaskHelper
import com.hihonor.marketcore.handlers.CheckReadyHandler
import com.hihonor.marketcore.manager.DownloadRatioConfigManager
import com.hihonor.marketcore.repo.AppRepoQuery
import com.hihonor.marketcore.system.support.DownloadSysSettingHelper
import com.hihonor.marketcore.util.DlInstLog
import com.hihonor.marketcore.util.DownloadInfoUtil
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.EncoderFactoryHelper

/**
 * Implements IDlInstInterface; callers reach it through get(), so every request shares the same
 * two handlers and the same DownloadTaskHelper.
 */
class DownloadInstallProxy: IDlInstInterface {

    companion object {
        private const val TAG = "DownloadInstallProxy"
        private const val DownloadThreadName = "DownloadCallback"
        /**
         * What the core handler receives for a delayed "resume all tasks"; at most one is kept
         * pending, because resumeAllTaskInner removes any queued one first.
         */
        private const val MSG_RESUME_ALL_TASK = 1

        /**
         * Stays null until setiTrafficDownload runs; while it is null, wifi-only tasks are never
         * resumed on mobile data, and getCorrectWifiOnlyFlag maps -1 to 1.
         */
        var sITrafficDownload: ITrafficDownload? = null

        /**
         * 预约下载接口
         */
        @JvmField
        var iDlReserve: IDlReserve? = null

        /**
         * The SYNCHRONIZED lazy builds one instance even under concurrent first calls, so the
         * handler threads and the interceptor are created only once.
         */
        private val instance: DownloadInstallProxy by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DownloadInstallProxy() }

        @JvmStatic
        fun get() = instance

        /**
         * Stores the same object in CheckReadyHandler and in this class, so both use the same
         * traffic setting checks.
         */
        fun setiTrafficDownload(iTrafficDownload: ITrafficDownload) {
            CheckReadyHandler.sITrafficDownloadInterface = iTrafficDownload
            sITrafficDownload = iTrafficDownload
        }
    }

    interface DownloadSilentFilter{
        fun filte(dInfo: DownloadEventInfo?): Boolean
    }

    /**
     * The status manager that cancelAllDownloads notifies with code 4 for each cancelled task.
     */
    private val mDownloadStatusManager: DownloadStatusManager = DownloadStatusManager.getInstance()
    private val mPendAllRun: PendAllRun
    /**
     * Posted with a 2000 ms delay by switchToMobile. It then runs executeSwitchToMobile on the
     * core thread.
     */
    private val mSwitchRun = Runnable { executeSwitchToMobile() }
    private val mDataHolder = DataHolder.getHolder()
    private var mDownloadTaskHelper : DownloadTaskHelper = DownloadTaskHelper()

    private val mCoreHandler: Handler
    private val mDownloadCallbackHandler: Handler

    /**
     * PendAllRun must be built before the handlers exist. The helper gets both handlers here, so
     * it can run task work on the core thread and callbacks on the second thread.
     */
    init {
        mPendAllRun = PendAllRun(mDownloadTaskHelper)
        val newHandlerThread = EncoderFactoryHelper.newHandlerThread(TAG)
        mCoreHandler = InnerHandler(newHandlerThread.getLooper())
        mDownloadTaskHelper.setHandler(mCoreHandler)

        val handlerThread = HandlerThread(DownloadThreadName)
        handlerThread.start()
        mDownloadCallbackHandler = InnerHandler(handlerThread.getLooper())
        mDownloadTaskHelper.setDownloadCallbackHandler(mDownloadCallbackHandler)
        // Adds an interceptor, registered with the value 2, that stops an event with result 301
        // when the reserve interface says its app is already installed. Events with no context or
        // no event info, and any event while iDlReserve is null, pass.
        DlInstHandlerInterceptorManager.addInterceptor(2, object : DlInstHandlerInterceptor{
            override fun intercept(event: DlInstEvent): DlInstHandlerInterceptor.Result {
                val info = event.context?.downloadEventInfo ?: return DlInstHandlerInterceptor.Result.PASS
                if (iDlReserve?.checkDlReserveInstalled(info) == true) {
                    return DlInstHandlerInterceptor.Result(301, "Interceptor checkDlReserveInstalled true")
                }
                return DlInstHandlerInterceptor.Result.PASS
            }

        })
    }

    /**
     * Every task change in this class goes through here, so the work runs on the core thread in
     * the order it was posted.
     */
    private fun post(runnable: Runnable) {
        mCoreHandler.post(runnable)
    }

    override fun startDownload(
        pkgName: String,
        from: String,
        onlyWifi: Int,
        channel: Int,
        subChannel: String?,
        isAd: Boolean,
        apkSign: String?,
        callerAppName: String?,
        callerPkgName: String?,
        callerPkgProcessName: String?,
        callerRequestId: String?,
        launcherInstallType: Int,
        extraData: String,
        adReport: AdAppReport?,
        partner: String,
        referrer: String,
        clickAdTime: Long,
        requestCallback: IRequestCallback?,
        extraParams: Map<String, String>?,
        isCheckDownloadEvent: Boolean,
        extCallbackParams: String?,
        delayDpLink: String?,
        marketingCopy: String?
    ) {
        // Runs on the caller's thread, not the core handler. Only the wifi flag is resolved here;
        // the rest goes straight to appDownloadUtil, with this proxy passed in as the interface to
        // use.
        DlInstLog.i(TAG, "startDownload")
        val correctWifiOnlyFlag = getCorrectWifiOnlyFlag(onlyWifi)
        appDownloadUtil.downloadAppByPkg(
            pkgName,
            from,
            correctWifiOnlyFlag,
            channel,
            subChannel,
            isAd,
            apkSign,
            callerAppName,
            callerPkgName,
            callerPkgProcessName,
            callerRequestId,
            launcherInstallType,
            extraData,
            adReport,
            partner,
            referrer,
            clickAdTime,
            this, requestCallback,
            extraParams,
            isCheckDownloadEvent,
            extCallbackParams,
            delayDpLink,
            marketingCopy,
        )
    }

    /**
     * Public delayed form of post; removeCallbacks with the same Runnable undoes it.
     */
    fun post(runnable: Runnable, delayMillis: Long) {
        mCoreHandler.postDelayed(runnable, delayMillis)
    }

    override fun startDownload(
        eventInfo: DownloadEventInfo,
        auto: Boolean,
        isWifiDownload: Int,
        updateCache: Boolean
    ) {
        // The whole start runs on the core thread. Events with an empty package name are reported
        // with their md5, meta path and URL, and are never enqueued.
        post {
            if (TextUtils.isEmpty(eventInfo.pkgName)) {
                DlInstLog.i(TAG, "pkg is null")
                val md5 = eventInfo.md5
                val downMetaPath = eventInfo.downMetaPath
                val downloadUrl = eventInfo.downloadUrl
                val reportInfo = StringBuilder().apply {
                    append("md5: ")
                        .append(md5)
                        .append(" , downMetaPath: ")
                        .append(downMetaPath)
                        .append(" ,downloadUrl:")
                        .append(downloadUrl)
                }.toString()
                getDlReportManage().reportDownloadInfoError("pkg is null", reportInfo)
                return@post
            }
            DlInstLog.i(TAG, "startDownload ${eventInfo.toStateString()}")
            DlInstLog.d(TAG, "eventInfo toJson: ${GsonUtil.toJson(eventInfo)}")
            DownloadSysSettingHelper.printLog()

            // isWifiDownload is 1 for wifi only, -1 for keep the event's flag, and any other value
            // for allow mobile. Example: with a stored flag of true and isWifiDownload 0,
            // onlyDownInWifi is false and wifiFlagChanged is true, so the flag becomes false. With
            // -1 the flag never changes.
            val onlyDownInWifi = isWifiDownload == 1
            val wifiFlagChanged = eventInfo.isOnlyDownInWifi != onlyDownInWifi && isWifiDownload != -1

            if (wifiFlagChanged) {
                eventInfo.isOnlyDownInWifi = onlyDownInWifi
            }
            eventInfo.isAutoInstall = auto
            // A changed wifi flag forces the cache update even when updateCache is false, so the
            // new flag is stored.
            mDownloadTaskHelper.enqueue(eventInfo, null, updateCache || wifiFlagChanged)
        }
    }

    private fun executeSwitchToMobile() {
        val resumeTasks = AppRepoQuery.getResumeDlList()
        DlInstLog.i(TAG, "switch to mobile network download，downloadingNumber = ${resumeTasks.size}")
        // Runs on the core thread. It returns early when nothing is resumable, which also means no
        // tip event is posted.
        if (resumeTasks.isEmpty()) return

        val invalidTasks = ArrayList<DownloadEventInfo>()
        val availableTasks = ArrayList<DownloadEventInfo>()
        // Tasks not limited to wifi are always allowed. A wifi-only task is held back when there
        // is no traffic interface or its traffic setting check fails.
        for (task in resumeTasks) {
            if (task.isOnlyDownInWifi) {
                if (sITrafficDownload == null) {
                    invalidTasks.add(task)
                    continue
                }
                if (!sITrafficDownload!!.checkTrafficSettingSatisfied(task)) {
                    invalidTasks.add(task)
                    continue
                }
            }
            availableTasks.add(task)
        }
        // When no task is held back, the normal delayed batch resume is used instead of resuming
        // the list directly.
        if (invalidTasks.isEmpty()) {
            recoverDownloads(ResumeDlConfig("SwitchToMobile"))
            return
        }

        recoverDownloadsByTaskList(ResumeDlConfig("mobileTaskList"), availableTasks)

        val toDownloadSize = DownloadInfoUtil.getTotalToDownloadSize(invalidTasks)
        // The tip names only the first held-back task, together with the count and total remaining
        // size of all held-back tasks. The !! throws if that task has no app name.
        val firstTaskName = invalidTasks[0].appName!!
        val taskCounts = invalidTasks.size
        val event = MobileDLTipEvent(
            MobileDLTipEventData(
                firstTaskName, taskCounts, toDownloadSize
            )
        )
        XEventBus.postEvent(event)
    }

    fun checkDownloading(eventInfo: DownloadEventInfo): Boolean {
        return mDownloadTaskHelper.checkDownloading(eventInfo)
    }

    /**
     * 根据手机流量下载设置，判断使用哪种下载方式
     */
    fun getCorrectWifiOnlyFlag(onlyWifi: Int): Int {
        val correctWifiOnlyFlag: Int
        if (onlyWifi == -1) {
            var trafficSetting = 1
            if ((sITrafficDownload != null) && !sITrafficDownload!!.isEveryRemind()) {
                trafficSetting = 0
            }
            if (trafficSetting == 1) {
                correctWifiOnlyFlag = 1
            } else {
                correctWifiOnlyFlag = 0
            }
        } else {
            correctWifiOnlyFlag = onlyWifi
        }
        return correctWifiOnlyFlag
    }

    fun getCountAbovePriority(priority: Int) : Int {
        return mDownloadTaskHelper.getCountAbovePriority(priority)
    }

    /**
     * Turns a boolean requirement into the 1 or 0 form used by the wifi-only flag.
     */
    fun getDlInstallSDKWifiOnlyFlag(wifiRequired: Boolean): Int {
        return if (wifiRequired) {
            1
        } else {
            0
        }
    }

    fun getDownloadingTaskSize(downloadSilentFilter: DownloadSilentFilter?=null): Int {
        return mDownloadTaskHelper.getDownloadingTaskSize(downloadSilentFilter)
    }

    fun getInstallingList(): ArrayList<String> {
        return mDownloadTaskHelper.installingList
    }

    fun getMaxPriorityForTask(): Int {
        return mDownloadTaskHelper.getMaxPriorityForTask()
    }

    /**
     * Runs the runnable at once on the caller's thread; it is not posted to the core handler.
     */
    fun initCallback(runnable: Runnable) {
        runnable.run()
    }

    override fun isDlTaskRunning(): Boolean {
        return mDownloadTaskHelper.isTaskRunning()
    }

    /**
     * Called directly, not posted. Event info is put into the response before onCheckReady reads
     * it.
     */
    fun onCheckReady(response: DlInstResponse) {
        mDownloadTaskHelper.putEventInfoToResponse(response)
        mDownloadTaskHelper.onCheckReady(response)
    }

    override fun batchPauseDownload(
        eventInfoList: List<DownloadEventInfo>,
        cancelInstall: Boolean,
    ) {
        // The list is copied before posting, so changes the caller makes to its list afterwards do
        // not change which events are paused.
        val newArr = ArrayList(eventInfoList)
        post {
            mDownloadTaskHelper.batchPauseTask(newArr, cancelInstall)
        }
    }

    override fun batchStartDownload(
        eventInfoList: List<DownloadEventInfo>,
        auto: Boolean,
        isWifiDownload: Int,
        updateCache: Boolean
    ) {
        DlInstLog.d(TAG, "batchStartDownload, size: ${eventInfoList.size}")
        // Each event is posted as its own runnable through startDownload, so they are enqueued one
        // by one in list order.
        eventInfoList.forEach { event ->
            startDownload(event, auto, isWifiDownload, updateCache)
        }
    }

    override fun cancelAllDownloads(callback: ICancelTaskCallback?, from: String) {
        // Everything below runs on the core thread. Installed events are skipped. Each other event
        // is cancelled with its file deleted, tagged with the cancel source, reported with status
        // 4 and sent to the external service. Then all held data and files are cleared, and the
        // callback runs last on this same thread.
        post(Runnable {
            getBizDownloadEventCallback().onCancelAllDownload()
            val holder = mDataHolder
            val list = holder.allUserEvents
            DlInstLog.e(TAG, "cancelAllDownloads ${list.size}")
            for (event in list) {
                if (event.isInstalled) {
                    DlInstLog.i(TAG, "cancelAllDownloads, ${event.taskId} is installed.")
                    continue
                }
                event.cancelEvent()
                event.cancelSource = from
                mDownloadTaskHelper.cancelTask(event, true)

                mDownloadStatusManager.notifyDownloadChange(event, 4)
                getExternalService().postEvent(event, true, 100)
            }
            DataHolder.getHolder().clearAllData()
            DownloadFileUtil.deleteAllFiles()
            callback?.onCancelTaskDone()
        })
    }

    override fun cancelDownload(eventInfo: DownloadEventInfo, delFile: Boolean) {
        post(Runnable {
            mDownloadTaskHelper.cancelTask(eventInfo, delFile)
        })
    }

    override fun pauseDownload(eventInfo: DownloadEventInfo, reason: String?) {
        post(Runnable {
            mDownloadTaskHelper.pauseTask(eventInfo, null, reason)
        })
    }

    override fun recoverDownloads(resumeDlConfig: ResumeDlConfig?) {
        DlInstLog.i(TAG, "recoverDownloads: " + resumeDlConfig)
        post(Runnable {
            // With batchState 2, a queued PendAllRun is only removed and no resume is scheduled.
            // Any other state schedules a delayed resume.
            val batchState = mDownloadTaskHelper.batchState
            DlInstLog.i(TAG, "batchState $batchState")
            when (batchState) {
                1 -> {
                    resumeAllTaskInner(resumeDlConfig)
                }
                2 -> mCoreHandler.removeCallbacks(mPendAllRun)
                else -> {
                    resumeAllTaskInner(resumeDlConfig)
                }
            }
        })
    }

    /**
     * Resumes only the given tasks right away, without the batch state check or the boot delay,
     * and then asks GarbageTaskHelper to recover invalid tasks.
     */
    fun recoverDownloadsByTaskList(resumeDlConfig: ResumeDlConfig?, availableArray: ArrayList<DownloadEventInfo>) {
        DlInstLog.i(TAG, "recoverDownloads: $resumeDlConfig")
        post(Runnable {
            mDownloadTaskHelper.resumeDownloadByTaskList(resumeDlConfig, availableArray)
            GarbageTaskHelper.recoverInvalidDownloadTask(resumeDlConfig)
        })
    }

    fun removeCallbacks(runnable: Runnable) {
        mCoreHandler.removeCallbacks(runnable)
    }

    fun setResumeTaskCallback(resumeTaskCallback: DownloadTaskHelper.ResumeTaskCallback) {
        mDownloadTaskHelper.mResumeTaskCallback = resumeTaskCallback
    }

    override fun suspendAllDownload(suspendReason: String?) {
        // With batchState 1, a pending resume message is dropped. With 2, PendAllRun runs 200 ms
        // later with this reason. Otherwise it is posted to run next, and reason is not updated.
        post(Runnable {
            val batchState = mDownloadTaskHelper.batchState
            DlInstLog.i(TAG, "suspendAllDownload batchState:" + batchState)
            when (batchState) {
                1 -> mCoreHandler.removeMessages(MSG_RESUME_ALL_TASK)
                2 -> {
                    mPendAllRun.reason = suspendReason
                    post(mPendAllRun, 200)
                }
                else -> post(mPendAllRun)
            }
        })
    }

    fun switchToMobile() {
        // Drops any pending batch resume so that the mobile check decides which tasks resume.
        // Calling this again posts another delayed run rather than replacing the first one.
        mCoreHandler.removeMessages(MSG_RESUME_ALL_TASK)
        post(mSwitchRun, 2000)
    }

    fun syncAfterAppInstalled(pkgName: String) {
        post(Runnable {
            mDownloadTaskHelper.callbackDispatcher.installSuccessFromExternal(pkgName)
        })
    }

    /**
     * Removing old messages before sending keeps a single resume pending, and it always uses the
     * latest config. Example: with 30000 ms left in the boot window the delay is 30200 ms; outside
     * the window it is 200 ms.
     */
    private fun resumeAllTaskInner(resumeDlConfig: ResumeDlConfig?) {
        val resumeMessage = mCoreHandler.obtainMessage(MSG_RESUME_ALL_TASK, resumeDlConfig)
        val delay = getRealtimeToFiveMin(resumeDlConfig) + 200
        mCoreHandler.removeMessages(MSG_RESUME_ALL_TASK)
        mCoreHandler.sendMessageDelayed(resumeMessage, delay)
    }

    private fun getRealtimeToFiveMin(resumeDlConfig: ResumeDlConfig?): Long {
        // A config that asks to ignore cellular once resumes with no boot delay and is not marked
        // as a power-on resume.
        if (resumeDlConfig != null && resumeDlConfig.ignoreCellularOnce()) {
            return 0
        }
        // 开机后五分钟内启动任务时，延时一段时间再开始
        val realtimeToFiveMin = DownloadRatioConfigManager.getElapsedRealtimeToFiveMin()
        // A positive value marks the config with isPower; a null config simply gets the delay.
        if (realtimeToFiveMin > 0) {
            MarketLog.i(TAG, "resumeAllTaskInner,realtimeToFiveMin: $realtimeToFiveMin")
            resumeDlConfig?.isPower = true
        }
        return realtimeToFiveMin
    }

    @NBSInstrumented
    class PendAllRun(val downloadTaskHelper: DownloadTaskHelper) : Runnable {
        var reason: String? = null

        override fun run() {
            downloadTaskHelper.pendAllTask(reason)
        }
    }

    @NBSInstrumented
    private inner class InnerHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_RESUME_ALL_TASK -> {
                    val resumeDlConfig: ResumeDlConfig? = msg.obj as ResumeDlConfig?
                    mDownloadTaskHelper.resumeAllTask(resumeDlConfig)
                    // The resume-all runs first, and then recovery of invalid tasks runs with the
                    // same config, on the core thread.
                    GarbageTaskHelper.recoverInvalidDownloadTask(resumeDlConfig)
                }
            }
        }
    }
}
