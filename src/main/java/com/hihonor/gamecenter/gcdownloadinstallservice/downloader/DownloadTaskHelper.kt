/*
 * Coordinates app downloads around the XDownload engine, its TaskManager task table and the
 * DownloadDataHelper database. init must run first: it stores the Application, builds the engines,
 * and then collects the engine's state flow for as long as the flow is active. Public start,
 * pause, stop and delete calls are moved onto one IO coroutine scope, so they return before the
 * work is done. Read calls turn database records into DownloadInfoTransfer objects, and stale
 * partial downloads may be reset on the way. Failed downloads get a longer error message, a toast
 * and cleanup, and retries are counted per pkgVerName in a map shared by the install and diff
 * retry paths.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import android.app.Application
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.amdownload.AMDownloadManager
import com.hihonor.gamecenter.base_installer.utils.isRetryByInstallErrorCode
import com.hihonor.gamecenter.base_report.constant.isReverseType
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.com_utils.utils.SdCardHelper
import com.hihonor.gamecenter.download.XDownload
import com.hihonor.gamecenter.download.bean.DownloadParam
import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import com.hihonor.gamecenter.download.task.BaseDownloadTask
import com.hihonor.gamecenter.download.task.TaskManager
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.gamecenter.download.utils.DownloadErrorCode
import com.hihonor.gamecenter.download.utils.XAppContext
import com.hihonor.gamecenter.download.utils.deleteFile as deleteDownloadFile
import com.hihonor.gamecenter.download.utils.div
import com.hihonor.gamecenter.download.utils.isDownloadingFile
import com.hihonor.gamecenter.download.utils.isWifiNetWork
import com.hihonor.gamecenter.gcdownloadinstallservice.amdinterceptor.InstallVerifyInterceptor
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.DownloadInstallToastUtils
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.GcDownloadInstallConstant
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.GcDownloadInstallSPHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.TransferEntityUtils
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.getOuterInstalledMsg
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.isSilentTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.LogRegistryHelper

object DownloadTaskHelper {
    /**
     * Base retry delay in milliseconds. Install retries multiply it by retryNum + 1, so the first
     * waits 1000 ms and the second 2000 ms; diff-to-full retries always wait 1000 ms.
     */
    private const val RETRY_INTERVAL_TIME = 1000L
    /**
     * At most this many install-error retries are scheduled per pkgVerName.
     */
    private const val INSTALL_ERROR_RETRY_MAX = 2
    /**
     * At most this many diff-to-full retries are scheduled per pkgVerName.
     */
    private const val PATCH_RETRY_MAX = 5

    val TAG: String = DownloadTaskHelper::class.java.simpleName

    /**
     * Every asynchronous operation in this object is launched here, so callers get no result and
     * no completion signal.
     */
    private val mIoScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Replaced on every init call, including calls that hit the already-initialized guard.
     */
    internal var mApplication: Application? = null
    /**
     * Retry counts keyed by pkgName div versionCode. Inside this object only takeRetry changes
     * them, under a lock on this map, and it only raises them.
     */
    internal val mRetryDownloadNumMap = hashMapOf<String, Int>()
    private var mIsInitialized = false
    /**
     * Stays null until a caller sets it, and while it is null onPublishRemoteIpc drops its events.
     */
    var publishRemoteIpcFlow: MutableSharedFlow<DownloadInfoEntity>? = null

    /**
     * 初始化操作
     */
    fun init(
        application: Application,
        isDownload: Boolean = true,
        canSilentUpdateBasic: () -> Boolean,
        canSilentUpdateAdvanced: () -> Boolean
    ) {
        // Both contexts are assigned before the guard, so a repeated init still updates them but
        // starts nothing new.
        XAppContext.appContext = application
        this.mApplication = application
        if (mIsInitialized) {
            GCLog.e(TAG, "initialized return！")
            return
        }
        mIsInitialized = true
        // initXDownload must finish before addProgressFlow, because the flow comes from
        // XDownload.get(). Since collect does not return, this coroutine stays busy for as long as
        // the flow is active.
        mIoScope.launch {
            initXDownload(application, isDownload)
            addProgressFlow()
        }
        // Not ordered against the launch above, so this may run before the engines are built.
        mIoScope.launch {
            if (isDownload) {
                continueAllDown(null, true, canSilentUpdateBasic, canSilentUpdateAdvanced)
            }
        }
    }

    internal suspend fun addProgressFlow() {
        // collect never returns while the flow is active, which is why this runs in its own launch
        // inside init. Each entity gets its enriched errorMsg before it is published; failures,
        // PowerKit and the install of a completed download are handled after publishing.
        XDownload.get().allStateFlow().collect(DownloadTaskHelperAddProgressFlow2)
    }

    /**
     * Returns true only after it has paused one running non-priority task and started
     * originalParam directly in its place. It returns false if originalParam is not a priority
     * task, if the running slots are not full, or if every running task is a priority task.
     */
    internal suspend fun adjustTaskPriority(originalParam: DownloadParam): Boolean {
        if (!isNeedPriorityTask(originalParam)) {
            return false
        }

        if (!TaskManager.isRunningMax()) {
            return false
        }

        GCLog.i(TAG, "adjustTaskPriority start")

        var needPauseTask: BaseDownloadTask? = null
        // return@run ends the forEach at the first non-priority task, so only one task is chosen,
        // the first one in runningMap's iteration order.
        run {
            TaskManager.runningMap.forEach {
                val task = it.value
                if (!isNeedPriorityTask(task.param)) {
                    needPauseTask = task
                    return@run
                }
            }
        }
        if (needPauseTask == null) {
            return false
        }

        needPauseTask?.let {
            // The paused task's param has isPollNext false while it is paused and true again when
            // it is re-submitted below.
            it.param.isPollNext = false
            it.pause()
            // Waits 200 ms after the pause before the priority task starts, and waits again before
            // the paused task is re-submitted.
            delay(200L)
            GCLog.i(TAG, "original task download ,${originalParam.pkgVerName}")

            // 直接下，不加入等待队列
            originalParam.isDirectDoWork = true
            val originTask = XDownload.get().download(originalParam)
            originTask?.start()

            delay(200L)
            val pauseTaskParam = it.param
            pauseTaskParam.isPollNext = true
            LogRegistryHelper.logInfoString("adjustTask startDown ,", pauseTaskParam.pkgVerName, TAG)
            // Re-submits the paused task with its own param, now with isPollNext set back to true.
            val pauseTask = XDownload.get().download(pauseTaskParam)
            pauseTask?.start()

            return true
        }
        return false
    }

    /**
     * && binds tighter than ||, so the last term is "com.hihonor.id" on a non-Honor device. A
     * reserve download type or this app's own package also qualifies.
     */
    private fun isNeedPriorityTask(originalParam: DownloadParam): Boolean {
        return isReverseType(originalParam.downloadType) ||
            originalParam.pkgName == AppContext.appContext.packageName ||
            originalParam.pkgName == "com.hihonor.id" && !DeviceUtils.isHonorDevice()
    }

    /**
     * A diff download on Wi-Fi that fails with UNKNOWN_HOST is first handed to
     * retryDiffTaskToFull. If a retry is scheduled, the method returns at once, with no toast and
     * no cleanup. After 5 retries it falls through to the normal handling.
     */
    internal suspend fun dealDownloadFailed(downloadInfoEntity: DownloadInfoEntity) {
        // 网络 UNKNOWN_HOST 如果diff下载失败，走全量下载
        if (isWifiNetWork() && downloadInfoEntity.errorCode == DownloadErrorCode.DOWNLOAD_FAILED_UNKNOWN_HOST.code &&
            !TextUtils.isEmpty(downloadInfoEntity.diffDownloadUrl)
        ) {
            val retryTask =
                retryDiffTaskToFull(downloadInfoEntity.pkgName, downloadInfoEntity.versionCode)
            if (retryTask) {
                return
            }
        }

        // Non-silent tasks always get a toast. Silent tasks get one only while the process is in
        // the foreground.
        if (!isSilentTask(downloadInfoEntity.downloadType) || ProcessHelper.isProcessOnForeground(mApplication)) {
            DownloadInstallToastUtils.showDownloadErrorTip(downloadInfoEntity.errorCode)
        }

        when (downloadInfoEntity.errorCode) {
            DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_INSTALLED_HIGH_VERSION.code -> {
                // The record is rewritten as INSTALLED, with its id, progress and type cleared,
                // and saved. Its file is then deleted and the record published, so observers see
                // it as installed rather than failed.
                delay(100L)
                // 已经安装高版本
                downloadInfoEntity.state = DownloadStatus.INSTALLED.status
                downloadInfoEntity.downloadId = 0
                downloadInfoEntity.progress = 0
                downloadInfoEntity.downloadType = ""
                downloadInfoEntity.update()
                // 已经安装的安装包应该删除
                deleteDownloadFile(downloadInfoEntity)

                onPublish(downloadInfoEntity)
            }
            // For the replace-apk cases only the file is removed, and the record stays as it is.
            DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_SAME_UNINSTALLED_REPLACE_APK.code,
            DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_DIFF_UNINSTALLED_REPLACE_TARGET_APK.code -> {
                // 删除文件
                deleteDownloadFile(downloadInfoEntity)
            }
            else -> {}
        }
    }

    /**
     * Returns null for a DOWNLOADING, PAUSED or FAILED record with curSize above 0 that is neither
     * an AM download lib record nor a file being downloaded. For example, a PAUSED non-AM record
     * with 5 MB written and no active file gives null, and later its file is deleted and curSize
     * and progress are saved as 0 while its state stays PAUSED. All other records are converted
     * unchanged.
     */
    private fun downloadDBFilter(downloadInfoEntity: DownloadInfoEntity): DownloadInfoTransfer? {
        // 下载中、暂停或失败且已有下载进度的记录需要校验文件
        if ((downloadInfoEntity.state == DownloadStatus.DOWNLOADING.status ||
                downloadInfoEntity.state == DownloadStatus.PAUSED.status ||
                downloadInfoEntity.state == DownloadStatus.FAILED.status) &&
            downloadInfoEntity.curSize > 0
        ) {
            // 如果不是新下载库  && 不是下载中的文件  ， 则异步移除文件  ，修正状态
            if (!downloadInfoEntity.isAMDownloadLib &&
                !isDownloadingFile(downloadInfoEntity.pkgName, downloadInfoEntity.versionCode)
            ) {
                // The reset runs asynchronously, so the caller's null comes before the record is
                // changed.
                mIoScope.launch {
                    deleteDownloadFile(downloadInfoEntity)
                    downloadInfoEntity.curSize = 0L
                    downloadInfoEntity.progress = 0
                    downloadInfoEntity.update()
                }
                return null
            }
        }
        return TransferEntityUtils.transferDownloadInfo(downloadInfoEntity)
    }

    /**
     * The running limit and thread count are read from saved settings each time this runs, so
     * values written by setDownloadConfig apply only on a later call. Both engines get the same
     * maxRunningNumber.
     */
    internal fun initXDownload(application: Application, isDownload: Boolean) {
        GCLog.i(TAG, "initXDownload,$isDownload ,${GcDownloadInstallConstant.PULL_ACTIVE_IS_DOWNLOAD}")
        val download = XDownload.Builder()
            .setCoroutinesNumber(GcDownloadInstallSPHelper.coroutinesNumber)
            .setMaxRunningNumber(GcDownloadInstallSPHelper.maxRunningNumber)
            .build()
        XDownload.init(download, application)
        AMDownloadManager
            .init(application)
            .setMaxRunningNumber(GcDownloadInstallSPHelper.maxRunningNumber)
            .addInstallVerifyInterceptor(InstallVerifyInterceptor())
    }

    /**
     * Changes only FAILED records. It adds a suffix chosen by error code, for example "timeout"
     * with an unlisted code becomes "timeout_netType=" plus the current network type.
     */
    internal fun transferDownloadErrorMsg(downloadInfoEntity: DownloadInfoEntity) {
        if (downloadInfoEntity.state == DownloadStatus.FAILED.status) {
            val sbError = StringBuffer(downloadInfoEntity.errorMsg.toString())
            when (downloadInfoEntity.errorCode) {
                DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_INSTALLED_HIGH_VERSION.code -> {
                    val calendarPackageName = downloadInfoEntity.calendarPackageName
                    val pkgName =
                        calendarPackageName.ifEmpty { downloadInfoEntity.pkgName }
                    sbError.append("_" + getOuterInstalledMsg(mApplication, pkgName))
                }
                DownloadErrorCode.DOWNLOAD_FAILED_TASK_CANCELED.code,
                DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_DOWNLOAD_NOT_ENOUGH_SPACE.code -> {
                    sbError.append("_SdAvailableSize=" + SdCardHelper.getSDAvailableSizeFormat(AppContext.appContext))
                }
                else -> {
                    sbError.append("_netType=" + NetworkHelper.getCurrNetworkType())
                }
            }
            if (sbError.isNotEmpty()) {
                GCLog.e(TAG, "transferDownloadErrorMsg: $sbError")
                downloadInfoEntity.errorMsg = sbError.toString()
            }
        }
    }

    /**
     * Saves the transfer asynchronously and does not publish it.
     */
    fun update(transfer: DownloadInfoTransfer) {
        mIoScope.launch {
            syncUpdate(transfer)
        }
    }

    /**
     * Converts the entity and pushes it through XDownloadTransfer.updateAllState. A false result
     * is only logged and is not retried.
     */
    fun onPublish(downloadInfoEntity: DownloadInfoEntity) {
        val downloadInfoTransfer = TransferEntityUtils.transferDownloadInfo(downloadInfoEntity)
        val ret = XDownloadTransfer.updateAllState(downloadInfoTransfer)
        if (!ret) {
            GCLog.e(TAG, "onPublish pkgName:${downloadInfoTransfer.pkgVerName}," +
                    "${downloadInfoTransfer.state}," +
                    "${downloadInfoTransfer.progress} tryEmit $ret ")
        }
    }

    /**
     * Sends a minimal entity that carries only the package name (a null becomes "") and the code
     * as a string. emit can suspend while the shared flow's buffer is full.
     */
    suspend fun onPublishRemoteIpc(pkgName: String?, code: Int) {
        publishRemoteIpcFlow?.let {
            val entity = DownloadInfoEntity()
            entity.pkgName = pkgName ?: ""
            entity.errorCode = code.toString()
            it.emit(entity)
        }
    }

    fun startDown(request: DownloadRequest) {
        mIoScope.launch {
            // download may return null, and then nothing is started.
            XDownload.get().download(TransferEntityUtils.transferDownloadParam(request))?.start()
        }
    }

    fun pauseDown(request: DownloadRequest?) {
        request?.let {
            mIoScope.launch {
                // Tasks are looked up by pkgName div versionCode, the same key used for retry
                // counts. If no task is found, nothing happens.
                TaskManager.taskMap[it.pkgName div it.versionCode]?.pause()
            }
        }
    }

    fun stopDown(request: DownloadRequest?) {
        request?.let {
            mIoScope.launch {
                // The task is paused and its database record deleted, but the downloaded file is
                // left in place.
                TaskManager.taskMap[it.pkgName div it.versionCode]?.pause()
                delete(it.pkgName, it.versionCode)
            }
        }
    }

    /**
     * Only the given requests are started, each through startDown's own launch. A null list does
     * nothing.
     */
    fun continueAllDown(
        requestList: List<DownloadRequest>?,
        isAutoControlAll: Boolean,
        canSilentUpdateBasic: () -> Boolean,
        canSilentUpdateAdvanced: () -> Boolean
    ) {
        mIoScope.launch {
            requestList?.forEach {
                startDown(it)
            }
        }
    }

    /**
     * 继续下载 预定下载
     */
    suspend fun resumeReserveDownload() {
        // Each waiting reserve-type task first tries to take a running slot through
        // adjustTaskPriority, and is re-submitted normally only if no swap was made. Because
        // adjustTaskPriority suspends, the tasks are handled one at a time.
        TaskManager.taskMap.entries.forEach {
            val pkgName = it.key
            val task = it.value
            if (task.stateMachine().isWaiting()) {
                if (isReverseType(task.param.downloadType)) {
                    LogRegistryHelper.logInfoString("resumeReserveDownload pkgName:", pkgName, TAG)
                    val resultAdjust = adjustTaskPriority(task.param)
                    if (!resultAdjust) {
                        val currentTask = XDownload.get().download(task.param)
                        currentTask?.start()
                    }
                }
            }
        }
    }

    /**
     * Needs a retryable install error code and Wi-Fi. If either is missing, no retry is counted.
     * For example, the first call gets retryNum 0 and restarts after 1000 ms, the second gets 1
     * and restarts after 2000 ms, and the third gets 2 and returns false.
     */
    fun retryDownloadInstall(pkgVerName: String, installErrorCode: Int): Boolean {
        if (isRetryByInstallErrorCode(installErrorCode) && isWifiNetWork()) {
            val retryNum = takeRetry(pkgVerName, INSTALL_ERROR_RETRY_MAX)
            if (retryNum < INSTALL_ERROR_RETRY_MAX) {
                mIoScope.launch {
                    delay(RETRY_INTERVAL_TIME * (retryNum + 1))
                    TaskManager.taskMap[pkgVerName]?.let { task ->
                        XDownload.get().download(task.param)?.start()
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Allows up to PATCH_RETRY_MAX attempts. Returns true once the retry is scheduled, before the
     * record is changed. The count is written before the coroutine is launched.
     */
    fun retryDiffTaskToFull(pkgName: String, versionCode: Int): Boolean {
        val pkgVerName = pkgName div versionCode
        val retryNum = takeRetry(pkgVerName, PATCH_RETRY_MAX)
        // Calls one to five get retryNum 0 to 4 and schedule a retry, and the sixth gets 5 and
        // returns false.
        if (retryNum < PATCH_RETRY_MAX) {
            mIoScope.launch {
                // 清除差分地址，改为全量下载
                DownloadDataHelper.findDownloadInfo(pkgName, versionCode)?.let { entity ->
                    entity.diffDownloadUrl = ""
                    entity.update()
                }
                delay(RETRY_INTERVAL_TIME)
                TaskManager.taskMap[pkgVerName]?.let { task ->
                    XDownload.get().download(task.param)?.start()
                }
            }
            return true
        }
        return false
    }

    /**
     * Takes one retry for pkgVerName while fewer than max were taken, and returns the count from
     * before. The read and the raise share one lock, so two failures at once can't both take the
     * last retry.
     */
    private fun takeRetry(pkgVerName: String, max: Int): Int = synchronized(mRetryDownloadNumMap) {
        val num = mRetryDownloadNumMap[pkgVerName] ?: 0
        // At the limit the count stays unchanged, so later calls keep getting max back.
        if (num < max) mRetryDownloadNumMap[pkgVerName] = num + 1
        num
    }

    /**
     * Each request goes through stopDown, so tasks are paused and records deleted while files
     * stay. A null list does nothing.
     */
    fun cancelAllDown(requestList: List<DownloadRequest>?) {
        mIoScope.launch {
            requestList?.forEach {
                stopDown(it)
            }
        }
    }

    fun pauseAllDown(requestList: List<DownloadRequest>?, isAutoControlAll: Boolean) {
        mIoScope.launch {
            // A null list pauses every task in taskMap, and a list pauses only its own entries.
            if (requestList == null) {
                TaskManager.taskMap.values.forEach { it.pause() }
            } else {
                requestList.forEach { pauseDown(it) }
            }
        }
    }

    fun deleteAll() {
        mIoScope.launch {
            // For each record the file is deleted before its database row.
            DownloadDataHelper.loadAll()?.forEach {
                deleteDownloadFile(it)
                DownloadDataHelper.delete(it)
            }
        }
    }

    /**
     * Deletes only the file and keeps the database record, so its sizes are unchanged.
     */
    fun deleteFile(request: DownloadRequest?) {
        mIoScope.launch {
            request?.let {
                DownloadDataHelper.findDownloadInfo(it.pkgName, it.versionCode)?.let { entity ->
                    deleteDownloadFile(entity)
                }
            }
        }
    }

    /**
     * Returns null for a missing record, for a record rejected by downloadDBFilter, or on any
     * Throwable, which is logged. Callers cannot tell these cases apart.
     */
    fun findDownloadInfo(request: DownloadRequest?): DownloadInfoTransfer? {
        return try {
            val downloadInfoEntity =
                DownloadDataHelper.findDownloadInfo(request?.pkgName, request?.versionCode)
            // 判断 是否需要，移除无用的缓存文件
            downloadInfoEntity?.let {
                downloadDBFilter(it)
            }
        } catch (ex: Throwable) {
            LogRegistryHelper.logErrorThrowable("findDownloadInfo onFailure: ", ex, TAG)
            null
        }
    }

    /**
     * Same lookup and filter as findDownloadInfo, but keyed by a pkgVerName string.
     */
    fun findDownloadInfoByPkgVer(pkgVerName: String?): DownloadInfoTransfer? {
        return try {
            val downloadInfoEntity = DownloadDataHelper.findDownloadInfoByPkgVer(pkgVerName)
            // 判断 是否需要，移除无用的缓存文件
            downloadInfoEntity?.let {
                downloadDBFilter(it)
            }
        } catch (ex: Throwable) {
            LogRegistryHelper.logErrorThrowable("findDownloadInfoByPkgVer onFailure: ", ex, TAG)
            null
        }
    }

    /**
     * No stale-file filter is applied. If an exception is thrown partway, the items already added
     * are still returned.
     */
    suspend fun loadAllByCalendarPackageName(calendarPackageName: String?): MutableList<DownloadInfoTransfer> {
        val resultList = mutableListOf<DownloadInfoTransfer>()
        try {
            val downloadInfoList =
                DownloadDataHelper.loadAllByCalendarPackageName(calendarPackageName)
            downloadInfoList?.forEach {
                resultList.add(TransferEntityUtils.transferDownloadInfo(it))
            }
        } catch (ex: Throwable) {
            LogRegistryHelper.logErrorThrowable("loadAllByCalendarPackageName onFailure: ", ex, TAG)
        }
        return resultList
    }

    /**
     * Same as loadAllByCalendarPackageName, but keyed by the replace-target package name.
     */
    suspend fun loadAllByReplaceTargetPackageName(
        replaceTargetPackageName: String?
    ): MutableList<DownloadInfoTransfer> {
        val resultList = mutableListOf<DownloadInfoTransfer>()
        try {
            val downloadInfoList =
                DownloadDataHelper.loadAllByReplaceTargetPackageName(replaceTargetPackageName)
            downloadInfoList?.forEach {
                resultList.add(TransferEntityUtils.transferDownloadInfo(it))
            }
        } catch (ex: Throwable) {
            LogRegistryHelper.logErrorThrowable("loadAllByReplaceTargetPackageName onFailure: ", ex, TAG)
        }
        return resultList
    }

    /**
     * With isFilter false every record is converted. With isFilter true, records rejected by
     * downloadDBFilter are dropped. An INSTALLED record whose package is no longer installed is
     * dropped and deleted asynchronously. A record with an empty apksJson is left out of the
     * result but kept in the database.
     */
    suspend fun loadAll(isFilter: Boolean): MutableList<DownloadInfoTransfer> {
        val resultList = mutableListOf<DownloadInfoTransfer>()
        try {
            val downloadInfoList = DownloadDataHelper.loadAll()
            downloadInfoList?.forEach {
                if (isFilter) {
                    // 判断 是否需要，移除无用的缓存文件
                    val downloadTransferFilter = downloadDBFilter(it)
                    if (downloadTransferFilter != null) {
                        if (downloadTransferFilter.state == DownloadStatus.INSTALLED.status) {
                            // 添加安装的过滤无用的数据库缓存
                            val installedInstalled =
                                PackageHelper.checkApkIsInstalledWithPkg(downloadTransferFilter.pkgName)
                            if (!installedInstalled) {
                                // 异步删除数据库无用缓存
                                mIoScope.launch {
                                    DownloadDataHelper.delete(it)
                                }
                                // Skips only this record, and the loop continues with the next
                                // one.
                                return@forEach
                            }
                        }
                        if (!TextUtils.isEmpty(downloadTransferFilter.apksJson)) {
                            resultList.add(downloadTransferFilter)
                        }
                    }
                } else {
                    resultList.add(TransferEntityUtils.transferDownloadInfo(it))
                }
            }
        } catch (ex: Throwable) {
            LogRegistryHelper.logErrorThrowable("loadAll onFailure: ", ex, TAG)
        }
        return resultList
    }

    /**
     * Only update database records and do not listen for
     */
    suspend fun syncUpdate(transfer: DownloadInfoTransfer) {
        // Any failure in converting or saving is logged and not rethrown.
        try {
            val downloadInfoEntity =
                TransferEntityUtils.transferDownloadEntity(transfer)
            DownloadDataHelper.update(downloadInfoEntity)
        } catch (ex: Throwable) {
            LogRegistryHelper.logErrorThrowable("update onFailure: ", ex, TAG)
        }
    }

    /**
     * Removes only the database record, and a missing record is ignored.
     */
    suspend fun delete(pkgName: String, versionCode: Int) {
        try {
            DownloadDataHelper.findDownloadInfo(pkgName, versionCode)?.let {
                DownloadDataHelper.delete(it)
            }
        } catch (ex: Throwable) {
            LogRegistryHelper.logErrorThrowable("delete onFailure: ", ex, TAG)
        }
    }

    /**
     * Pauses only tasks whose download type counts as silent.
     */
    fun pauseAllSilentUpdate(isFilterManualControl: Boolean) {
        mIoScope.launch {
            TaskManager.taskMap.values.forEach {
                if (isSilentTask(it.param.downloadType)) {
                    it.pause()
                }
            }
        }
    }

    fun setDownloadConfig(maxRunningNumber: Int, downloadThreadNum: Int, downloadLibType: Int) {
        GCLog.i(
            TAG,
            "save maxRunningNumber:$maxRunningNumber ," +
                "downloadThreadNum:$downloadThreadNum ,downloadLibType:$downloadLibType"
        )
        // Written asynchronously to saved settings, which initXDownload reads when it runs.
        mIoScope.launch {
            GcDownloadInstallSPHelper.maxRunningNumber = maxRunningNumber
            GcDownloadInstallSPHelper.coroutinesNumber = downloadThreadNum
            GcDownloadInstallSPHelper.downloadLibType = downloadLibType
        }
    }
}
