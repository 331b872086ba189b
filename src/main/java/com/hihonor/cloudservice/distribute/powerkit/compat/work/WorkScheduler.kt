/*
 * Tracks live workers by workSpecId and decides, for each system job id, whether that job should
 * keep existing. schedule registers a worker only after SystemJobScheduler accepts it. cancel
 * drops the worker and cancels the job only if no other worker on the same job id still wants to
 * run. onStart waits two seconds and then cancels the job if no worker claims it, while onDestroy
 * reschedules the job when a worker still does. A worker claims a job by returning true from
 * onStop.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.work

import com.hihonor.cloudservice.distribute.powerkit.compat.alive.SystemJobScheduler
import com.hihonor.cloudservice.distribute.powerkit.compat.log.PowerKitLog
import com.hihonor.cloudservice.distribute.powerkit.compat.powerkitScope
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object WorkScheduler {

    private const val TAG = "WorkScheduler"

    /**
     * Read outside the synchronized schedule and cancel, including from coroutines, so it relies
     * on ConcurrentHashMap for concurrent access.
     */
    internal val mWorkerMap = ConcurrentHashMap<String, WorkParameters>()

    /**
     * 如果mWorkerMap中存在其它非stop中任务,则无需执行cancel
     * */
    private fun findRunningWorker(jobId: Int, stopParameters: StopParameters): WorkParameters? {
        PowerKitLog.i(TAG, "findRunningWorker: mWorkerMap size: ${mWorkerMap.size}")
        // The && short-circuits, so onStop is called only on workers whose derived job id matches.
        // The search stops at the first worker that returns true, so later workers on that job are
        // not asked.
        return mWorkerMap.values.firstOrNull { v ->
            (jobId == with(SystemJobScheduler) { v.jobId } && v.worker.onStop(stopParameters))
        }
    }

    /**
     * The Check reason lets needContinueRun poll workers through onStop without stopping them.
     */
    private val mCheckStopParameter = StopParameters(StopReason.Check)

    internal fun needContinueRun(jobId: Int): Boolean {
        return findRunningWorker(jobId, mCheckStopParameter) != null
    }

    /**
     * 真正执行cancel操作
     */
    internal fun reallyCancel(param: WorkParameters) {
        val jobId = with(SystemJobScheduler) { param.jobId }
        PowerKitLog.i(TAG, "reallyCancel() called, $jobId")
        SystemJobScheduler.cancel(param.workSpecId, jobId, StopReason.ActiveCancel)
    }

    /**
     * 重新调度该worker对应的job
     */
    internal fun reschedule(param: WorkParameters) {
        val scheduled = SystemJobScheduler.schedule(param)
        PowerKitLog.i(TAG, "reschedule: result = $scheduled")
    }

    @Synchronized
    fun schedule(param: WorkParameters): Boolean {
        val scheduled = SystemJobScheduler.schedule(param)
        if (scheduled) {
            val workSpecId = param.workSpecId
            // A previous entry with the same workSpecId is replaced, and this removal only logs
            // it.
            mWorkerMap.remove(workSpecId)?.let {
                PowerKitLog.i(TAG, "schedule: not null, $it")

            }
            mWorkerMap.put(workSpecId, param)
        } else {

            PowerKitLog.w(TAG, "schedule: failed, $param")
        }
        return scheduled
    }

    fun cancel(param: WorkParameters): Boolean {
        synchronized(this) {
            val workSpecId: String = param.workSpecId
            mWorkerMap.remove(workSpecId)
            val jobId = with(SystemJobScheduler) { param.jobId }
            // This runs after the removal, so the cancelled worker is not asked. For example, if
            // two workers share job 7 and the other returns true, job 7 stays alive.
            val continueRun = needContinueRun(jobId)
            if (!continueRun) {
                powerkitScope.launch(Dispatchers.IO) {
                    reallyCancel(param)
                }
            }
        }
        // Returns true even when the job stays scheduled for other workers.
        return true
    }

    /**
     * 在job停止时调用,如果仍有worker需要运行,则重新调度本job.
     */
    fun onDestroy(jobId: Int, workSpecId: String, stopParameters: StopParameters) {
        PowerKitLog.i(
            TAG,
            "onStop() called with: jobId = $jobId, workSpecId = $workSpecId, stopParameters = $stopParameters"
        )
        // Here workers receive the real stop reason, not Check.
        val runningWorker = findRunningWorker(jobId, stopParameters)
        if (runningWorker == null) {
            PowerKitLog.i(TAG, "onStop: any worker is not need running")
        } else {
            powerkitScope.launch {
                reschedule(runningWorker)
            }
        }
    }


    /**
     * 决定对应的jobId的pending job是否需要运行.
     */
    fun onStart(jobId: Int, workSpecId: String) {
        PowerKitLog.i(TAG, "onStart() called with: jobId = $jobId, workSpecId = $workSpecId")
        powerkitScope.launch(Dispatchers.IO) {
            // 等待2s后,如果没有worker需要运行则取消该job
            delay(2000)
            PowerKitLog.i(TAG, "onStart() mWorkerMap size = ${mWorkerMap.size}")
            // With an empty map, no worker is polled and the job is cancelled.
            val needContinueRun = mWorkerMap.isNotEmpty() && needContinueRun(jobId)
            if (!needContinueRun) {
                PowerKitLog.w(
                    TAG,
                    "delay start, job is canceled: jobId = $jobId, workSpecId = $workSpecId"
                )
                SystemJobScheduler.cancel(workSpecId, jobId, StopReason.DelayStart)
            }
        }
    }
}
