/*
 * Stops, cancels or resumes download tasks in bulk. Each operation builds a flow on Dispatchers.IO
 * that emits the tasks, either from TaskManager.taskMap or from the entries loaded by
 * DownloadDataHelper, and acts on each one in the collector. Stop paths set isPollNext to false on
 * every task they touch. The resume path runs in one background job: overlapping calls return
 * early while that job is active, and the Mutex serializes the job bodies.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.utils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.XDownload
import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import com.hihonor.gamecenter.download.task.BaseDownloadTask
import com.hihonor.gamecenter.download.task.DownloadTask
import com.hihonor.gamecenter.download.task.TaskManager
import com.hihonor.gamecenter.download.utils.Constants
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.gamecenter.download.utils.isWifiNetWork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.ThreePartLogger
import unnamed.TwoPartLogger

object DownloadAllTaskManager {
    /**
     * Held for the whole body of each continueAll job, so two resume passes never run their flows
     * at the same time.
     */
    private val mMutex = Mutex()
    /**
     * continueAll returns early while this job is active, and the job's onCompletion sets it back
     * to null.
     */
    private var mResumeAllJob: Job? = null
    /**
     * isDel true cancels and false pauses; controlType, which defaults to -1, is written into
     * every task's param before the call.
     */
    private suspend fun pauseOrCancelAll(isDel: Boolean, controlType: Int = -1) {
        flow {
            TaskManager.taskMap.forEach {
                emit(it.value)
            }
        }.flowOn(Dispatchers.IO).collect { task ->
            TwoPartLogger.log(task.param.tag(), " pauseOrCancel", "XDownload")
            // This cast throws ClassCastException if any entry in taskMap is not a DownloadTask.
            task as DownloadTask
            task.param.isPollNext = false
            task.param.controlType = controlType
            task.pauseOrCancel(isDel)
        }
    }

    suspend fun cancelAll() = pauseOrCancelAll(true)
    suspend fun pauseAll(controlType: Int) = pauseOrCancelAll(false, controlType)

    /**
     * When isFilterManualControl is true, tasks with controlType 1 are skipped and keep running.
     */
    suspend fun pauseAllSilentUpdate(isFilterManualControl: Boolean = true) {
        flow {
            val taskMap = TaskManager.taskMap
            taskMap.forEach {
                val pmd = it.value.param
                // Only tasks with downloadType "3" are paused here; all other tasks are left
                // alone.
                if (pmd.downloadType == "3") {
                    if (isFilterManualControl && pmd.controlType == 1) {
                        ThreePartLogger.log(
                            "pauseAllSilentUpdate manual control ",
                            pmd.pkgVerName,
                            " no pause",
                            "XDownload"
                        )
                        return@forEach
                    }
                    emit(it.value)
                }
            }
        }.flowOn(Dispatchers.IO).onCompletion {
            // onCompletion runs after collection ends, whether it finishes normally or fails. With
            // a maxRunningTaskCount of 3, TaskManager.pollNext is called three times.
            val maxCount = Constants.maxRunningTaskCount
            for (i in 0 until maxCount) {
                TaskManager.pollNext()
            }
        }.collect { task ->
            TwoPartLogger.log(task.param.tag(), " ,pause silent update", "XDownload")
            task as DownloadTask
            task.param.isPollNext = false
            // Calls batchPause rather than pauseOrCancel, and controlType is not changed.
            task.batchPause()
        }
    }

    suspend fun continueAll(
        isAutoControlAll: Boolean,
        canSilentUpdateBasic: () -> Boolean,
        canSilentUpdateAdvanced: () -> Boolean
    ) {
        // Off Wi-Fi nothing is resumed and no database rows are changed.
        if (!isWifiNetWork()) {
            GCLog.e("XDownload", "continueAll return, not wifiNetwork!")
            return
        }
        if (mResumeAllJob != null && mResumeAllJob!!.isActive) {
            GCLog.e("XDownload", "continueAll executing return")
            return
        }
        // The job runs in a fresh scope that is not tied to the caller, so continueAll returns
        // right after the launch.
        mResumeAllJob = CoroutineScope(Dispatchers.IO).launch {
            mMutex.withLock {
                GCLog.i("XDownload", "continueAll start")
                flow {
                    val tempList = ArrayList<DownloadInfoEntity>()
                    // Both callbacks are read once per pass, before any entry is checked.
                    val isBasicWifiNetWork = canSilentUpdateBasic()
                    val isAdvancedWifiNetWork = canSilentUpdateAdvanced()
                    DownloadDataHelper.loadAll()?.run {
                        forEach {
                            // An entry qualifies if it is in START state but has no live task in
                            // taskMap, or if canReStart or needDirectInstall accepts it.
                            if ((it.state == DownloadStatus.START.status && !TaskManager.taskMap.containsKey(
                                    it.pkgVerName
                                )) || (canReStart(it.state, it.errorCode) || needDirectInstall(it))
                            ) {
                                // For example, basic true, advanced false and isReplacedUp true
                                // give true; when basic is false the result is always false.
                                val isSilentOtaAndWifi = (isBasicWifiNetWork
                                        && (isAdvancedWifiNetWork || it.isReplacedUp))
                                // A non-manual entry of type "3" that fails this check is written
                                // back as PAUSED and is not resumed.
                                if (it.downloadType == "3"
                                    && it.isManualControl.not() && !isSilentOtaAndWifi
                                ) {
                                    GCLog.d("XDownload", "$it ,continue")
                                    //静默更新非wifi，数据库修改为暂停状态
                                    it.state = DownloadStatus.PAUSED.status
                                    it.update()
                                    return@forEach
                                }
                                // Under auto control, entries that were paused by hand stay
                                // paused.
                                if (isAutoControlAll && it.isManualControl
                                    && it.state == DownloadStatus.PAUSED.status
                                ) {
                                    GCLog.d("XDownload", "${it.pkgVerName} manual control type state=${it.state} ,continue")
                                    return@forEach
                                }
                                val priority = getTaskPriority(it)
                                it.priority = priority
                                tempList.add(it)
                            }
                        }
                    }
                    if (tempList.isEmpty()) {
                        // Ending the flow early still triggers onCompletion, which clears
                        // mResumeAllJob.
                        return@flow
                    }
                    // Same priority: higher progress first; otherwise ascending priority
                    val comparator = { first: DownloadInfoEntity, second: DownloadInfoEntity ->
                        if (first.priority == second.priority) {
                            second.progress.compareTo(first.progress)
                        } else if (first.priority != null && second.priority != null) {
                            first.priority!!.compareTo(second.priority!!)
                        } else {
                            400
                        }
                    }
                    tempList.sortWith(comparator)
                    tempList.forEach {
                        emit(it)
                    }
                }.flowOn(Dispatchers.IO).onCompletion {
                    GCLog.i("XDownload", "continueAll end")
                    mResumeAllJob?.cancelAndJoin()
                    // Clearing the reference lets the next continueAll call launch a new job.
                    mResumeAllJob = null
                }.collect {
                    // Once the job is cancelled, the remaining entries are skipped without
                    // starting them.
                    if (!isActive) {
                        return@collect
                    }
                    TwoPartLogger.log(it.pkgVerName, " resume download", "XDownload")
                    // If download returns null, the entry is skipped. For non-manual entries,
                    // controlType becomes 0 when isAutoControlAll is true and 1 otherwise; manual
                    // entries keep their value.
                    XDownload.get().download(it.pkgName, it.versionCode)?.run {
                        if (it.isManualControl.not()) {
                            (this as BaseDownloadTask).param.controlType =
                                if (isAutoControlAll) 0 else 1
                        }
                        start()
                    }
                }
            }
        }
    }


}
