/*
 * Drives one download's lifecycle: doWork picks a start state, syncs it, then hands off to the
 * downloader. Pause and cancel are passed to the downloader through pauseOrCancel, and
 * doPauseOrCancel writes the final paused, failed or canceled record and removes the task.
 * syncState persists the entity, then, under a mutex, updates the state machine, publishes the
 * state through DownloadDataHelper, and registers or removes the task in TaskManager. The
 * mIsCanceling flag is shared by these paths: while a cancel runs, every non-cancel status is
 * dropped. start builds the interceptor chain once and runs it on this task.
 */
package com.hihonor.gamecenter.download.task

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.bean.DownloadParam
import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.core.StateMachine
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import com.hihonor.gamecenter.download.factory.DownloaderFactory
import com.hihonor.gamecenter.download.factory.IFacDownloader
import com.hihonor.gamecenter.download.intercept.ChainHelper
import com.hihonor.gamecenter.download.intercept.DownloadInterceptor
import com.hihonor.gamecenter.download.intercept.InstalledInterceptor
import com.hihonor.gamecenter.download.intercept.VerifyInterceptor
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.gamecenter.download.utils.DownloadErrorCode
import com.hihonor.gamecenter.download.utils.downloadParamTransEntity
import com.hihonor.gamecenter.download.utils.getSdAvailableSize
import com.hihonor.gamecenter.download.utils.isDownloadingFile
import com.hihonor.gamecenter.download.utils.isNetworkAvailable
import com.hihonor.gamecenter.download.utils.isSdAvailableForDownload

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 下载任务实现
 * ```
 * 职责:
 * 1. 负责触发管理器或外部的下载操作
 * 2. 负责状态机的维护，其中包含任务状态同步，并且发送消息给消息中心通知状态
 * 3. pause资源释放，cancel释放和删除数据库记录
 * ```
 *
 */
class DownloadTask(param: DownloadParam) : BaseDownloadTask(param) {

    /**
     * 取消中标记。
     * doPauseOrCancel执行取消时标记被置为true。此后非取消状态不进行数据库以及状态机的更新，处理完成后，
     * 标记被置为false。
     *
     */
    private var mIsCanceling = false

    /**
     * 任务责任链
     */
    private var mChainHelper: ChainHelper? = null

    /**
     * 下载器，初始化DownloadTask就会同步创建
     */
    var downloader: IFacDownloader = DownloaderFactory.createDownloader(this)

    /**
     * Created on first access and kept for the task's lifetime; every state change in this class
     * goes through update on it.
     */
    private val mStateMachine: StateMachine by lazy { StateMachine() }
    /**
     * Serializes the entity-based syncState, so the state machine update, the publish and the
     * TaskManager registration or removal finish together before another call starts.
     */
    private val mMutex = Mutex()

    /**
     * 返回任务状态机
     */
    override fun stateMachine(): StateMachine = mStateMachine

    /**
     * 根据任务状态更新数据库实体，并同步到状态机。
     */
    suspend fun syncState(
        downloadStatus: DownloadStatus,
        isDefault: Boolean = true,
        isReport: Boolean = true
    ) {
        // Checked before any database read, so no non-cancel status is written while a cancel is
        // in progress; only CANCELED passes.
        if (cancelingIntercept(downloadStatus.status)) {
            GCLog.e(TAG, "pkgName:" + param.pkgVerName + " Canceling")
            return
        }

        // With isDefault true, a missing row is replaced by an entity built from param; with
        // false, a missing row stops the sync here. doWork passes false.
        val downloadInfoEntity = getDownloadInfoDb(isDefault) ?: return

        downloadInfoEntity.state = downloadStatus.status
        // Clears the error code on every non-FAILED state, so an old failure code does not remain
        // on a later START or PAUSED record.
        if (downloadInfoEntity.state != DownloadStatus.FAILED.status) {
            downloadInfoEntity.errorCode = ""
        }

        val debugStr = "syncState state = ${downloadInfoEntity.state} progress = ${downloadInfoEntity.progress}"

        // 无下载中文件时，开始下载将进度恢复为0
        if (param.isGCDownloadLib && downloadInfoEntity.state == DownloadStatus.START.status) {
            // Progress is reset only for GC-lib starts that have no partial file on disk; a
            // resumed file keeps its stored progress.
            if (!isDownloadingFile(downloadInfoEntity.pkgName, downloadInfoEntity.versionCode)) {
                GCLog.i("DownloadTask", "$debugStr -> 0 ")
                downloadInfoEntity.progress = 0
            }
        }

        // Speed is zeroed on every status change; only the progress path sets a real speed.
        downloadInfoEntity.speed = 0F
        downloadInfoEntity.isReport = isReport
        // The record is persisted before the state machine sees the change; the overload below
        // checks the canceling flag again.
        downloadInfoEntity.update()
        syncState(downloadInfoEntity)
    }

    /**
     * 同步下载状态到数据库和状态机
     */
    suspend fun syncState(downloadInfoEntity: DownloadInfoEntity) {
        mMutex.withLock {
            // Checked again under the lock because doPauseOrCancel may have set mIsCanceling after
            // the first check in the other overload.
            if (cancelingIntercept(downloadInfoEntity.state)) {
                GCLog.e(TAG, "pkgName:" + param.pkgVerName + " Canceling ," + downloadInfoEntity.state + " ," + mStateMachine.currentState)
                return@withLock
            }
            mStateMachine.update(downloadInfoEntity.state)

            val emit = DownloadDataHelper.updateAllState(downloadInfoEntity)
            // A false result is only logged; the state machine and the task registration are still
            // updated below.
            if (!emit) {
                GCLog.e(
                    TAG,
                    "pkgName:" + param.pkgVerName + "," + downloadInfoEntity.state + "," +
                            downloadInfoEntity.progress + " tryEmit false "
                )
            }

            when {
                // A started task is registered as running under param.tag().
                mStateMachine.isStarted() -> {
                    TaskManager.putRunningTask(param.tag(), this)
                }

                mStateMachine.isRemoved() -> {
                    // A failed task whose downloader still reports that it is downloading is kept;
                    // every other removed state releases the downloader and drops the task.
                    if (mStateMachine.isFailed()) {
                        if (!downloader.isDownloadingStatus()) {
                            removeTask()
                        } else {
                            GCLog.e(TAG, "pkgName:" + param.pkgVerName + " fail, but downloading")
                        }
                    } else {
                        removeTask()
                    }
                }

                else -> {
                    //更新进度以及Pause时在此处理
                }
            }
        }
    }

    /**
     * 取消下载拦截 (canceling 状态 只允许 cancel 任务)
     */
    private fun cancelingIntercept(status: Int) =
        mIsCanceling && status != DownloadStatus.CANCELED.status

    /**
     * A task already running restarts as START, a task TaskManager holds as waiting becomes
     * WAITING, and any other task gets START.
     */
    private fun getStartState() = when {
        TaskManager.isRunningTask(param.pkgVerName) -> {
            DownloadStatus.START
        }

        TaskManager.isTaskWaiting(param) -> {
            DownloadStatus.WAITING
        }

        else -> {
            DownloadStatus.START
        }
    }

    /**
     * Only these two download types count as silent, and only silent GC-lib tasks get the space
     * check in doWork.
     */
    private fun isSilentTask(downloadType: String) = downloadType == "1_1" || downloadType == "3"

    /**
     * 释放下载器并从任务管理器中移除任务
     */
    private fun removeTask() {
        // The downloader is released before the task leaves TaskManager.
        downloader.release()
        TaskManager.remove(this)
    }

    /**
     * Runs in the caller's coroutine and suspends until done, unlike pause and cancel, which
     * launch in taskIoScope and return at once.
     */
    override suspend fun batchPause() {
        pauseOrCancel(false, false)
    }

    override fun cancel() {
        taskIoScope.launch {
            pauseOrCancel(true, false)
        }
    }

    /**
     * 任务暂停/取消 处理
     */
    suspend fun doPauseOrCancel(isCancel: Boolean, isSpace: Boolean = false) {
        // Set first so that concurrent syncState calls drop non-cancel states. It is reset to
        // false on each of the three exit paths.
        mIsCanceling = isCancel

        // Reads only an existing record; if none exists, the task is removed without publishing
        // any state.
        val downloadInfoEntity = getDownloadInfoDb(false)
        if (downloadInfoEntity == null) {
            GCLog.e(TAG, "pkgName:" + param.pkgVerName + ",db null removeTask")
            removeTask()
            mIsCanceling = false
            return
        }

        GCLog.e(
            TAG,
            "doPauseOrCancel pkgName:" + param.pkgVerName + " state:" +
                    downloadInfoEntity.state + " isCancel: " + isCancel
        )

        if (!isCancel) {
            when {
                // 无足够空间触发的暂停
                isSpace -> {
                    downloadInfoEntity.state = DownloadStatus.FAILED.status
                    // 没有空间，任务cancel。
                    downloadInfoEntity.errorCode = DownloadErrorCode.DOWNLOAD_FAILED_TASK_CANCELED.code
                    downloadInfoEntity.errorMsg = "start_by_no_space_" + getSdAvailableSize()
                }

                // 网络可用时置为暂停
                isNetworkAvailable() -> {
                    downloadInfoEntity.state = DownloadStatus.PAUSED.status
                }

                // 等待中且网络不可用时将任务置为FAILED
                TaskManager.isWaitingTask(this) -> {
                    downloadInfoEntity.state = DownloadStatus.FAILED.status
                    downloadInfoEntity.errorCode =
                        DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_WAITING_TASK_PAUSE.code
                }

                else -> {
                    downloadInfoEntity.state = DownloadStatus.PAUSED.status
                }
            }
            // This path does not go through syncState, so the state machine is not updated here;
            // the state is persisted, published, and then the task is removed.
            downloadInfoEntity.controlType = param.controlType
            downloadInfoEntity.update()
            DownloadDataHelper.updateAllState(downloadInfoEntity)
            removeTask()
            mIsCanceling = false
            return
        }

        // Size and progress are zeroed and the row is updated, then deleted. The entity is still
        // published, so observers receive CANCELED with progress 0.
        downloadInfoEntity.state = DownloadStatus.CANCELED.status
        downloadInfoEntity.errorCode = ""
        downloadInfoEntity.curSize = 0L
        downloadInfoEntity.progress = 0
        downloadInfoEntity.update()
        downloadInfoEntity.delete()
        DownloadDataHelper.updateAllState(downloadInfoEntity)

        removeTask()
        mIsCanceling = false
    }

    /**
     * 开启任务的入口。
     * 遇到取消中的任务直接放弃。
     */
    override fun doWork() {
        // A task with a cancel in progress refuses to start.
        if (mIsCanceling) {
            GCLog.e(TAG, "doWork pkgName:" + param.pkgVerName + " Canceling")
            return
        }
        val startState = getStartState()

        GCLog.d(
            TAG,
            "pkgName:" + param.pkgVerName
                    + " doWork ,curState=" + startState
                    + " ,downloadInWifi=" + param.downloadInWifi
        )
        // Report stays true for WAITING. For START, the task is registered as running under
        // pkgVerName before the coroutine launches, and it reports only if it is a GC-lib
        // download.
        var report = true
        if (startState == DownloadStatus.START) {
            TaskManager.putRunningTask(param.pkgVerName, this@DownloadTask)
            report = param.isGCDownloadLib
        }

        taskIoScope.launch {
            // isDefault is false, so without a stored record nothing is synced.
            this@DownloadTask.syncState(startState, false, report)

            // Checked again after the sync suspends, because a cancel may have begun in the
            // meantime.
            if (startState == DownloadStatus.START && !mIsCanceling) {
                if (param.isGCDownloadLib) {
                    // For a silent GC-lib task, a failed space check for the total file size takes
                    // the no-space pause path instead of downloading.
                    if (isSilentTask(param.downloadType) &&
                        !isSdAvailableForDownload(param.totalFileSize(), 0)
                    ) {
                        GCLog.e(TAG, "check Space failed and pause to download")
                        pauseOrCancel(false, true)
                    } else {
                        GCLog.i(TAG, "taskFromUser or check Space Success and start to download")
                        // 检查空间通过（或是taskFromUser），到此执行真正的下载。
                        downloader.download()
                    }
                } else {
                    // Non-GC-lib downloads start without any space check.
                    downloader.download()
                }
            }
        }
    }

    /**
     * 在任务IO作用域中移除任务
     */
    fun exRemoveTask() {
        // Removal runs in taskIoScope, so the caller returns before the downloader is released.
        taskIoScope.launch {
            removeTask()
        }
    }

    /**
     * 数据库如果为空则使用param封装一个实体返回
     */
    fun getDownloadInfoDb(isDefault: Boolean = true): DownloadInfoEntity? {
        // Looked up by package name and version code.
        val downloadInfoEntity =
            DownloadDataHelper.findDownloadInfo(param.pkgName, param.versionCode)
        return if (isDefault && downloadInfoEntity == null) {
            downloadParamTransEntity(param)
        } else {
            downloadInfoEntity
        }
    }

    /**
     * 暂停下载
     */
    override fun pause() {
        taskIoScope.launch {
            pauseOrCancel(false, false)
        }
    }

    /**
     * 暂停或取消下载。
     */
    suspend fun pauseOrCancel(isCancel: Boolean, isSpace: Boolean = false) {
        GCLog.i(TAG, "pauseOrCancel pkgName:" + param.pkgVerName + " isCancel: " + isCancel)
        // Pause and cancel are both delegated to the downloader, with the no-space flag passed
        // through.
        downloader.pauseOrCancelDownload(isCancel, isSpace)
    }

    /**
     * release：释放任务并取消任务IO作用域
     */
    override fun release() {
        // The base release runs first. After the scope is canceled, later pause, cancel or doWork
        // launches in it are canceled before they do any work.
        super.release()
        try {
            if (taskIoScope.isActive) {
                taskIoScope.cancel()
            }
        } catch (e: ClosedSendChannelException) {
            GCLog.e(TAG, "release Exception:" + e.message)
        } catch (e: Exception) {
            GCLog.e(TAG, "release Exception:" + e.message)
        }
    }

    /**
     * 启动下载，首先初始化责任链，之后执行责任链
     */
    override suspend fun start() {
        // The chain is built on the first start and reused; interceptors run in the order added:
        // installed, verify, then download.
        if (mChainHelper == null) {
            mChainHelper = ChainHelper.Builder()
                .addInterceptor(InstalledInterceptor())
                .addInterceptor(VerifyInterceptor())
                .addInterceptor(DownloadInterceptor())
                .build()
        }
        mChainHelper?.execute(this)
    }

    companion object {
        private const val TAG = "DownloadTask"
    }
}
