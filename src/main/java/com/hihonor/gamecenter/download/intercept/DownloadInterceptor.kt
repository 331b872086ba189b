/*
 * Decides whether a task starts now or is queued: running tasks, and high-priority ones while the
 * pool has room, start directly; others go through the waiting queue and continue down the chain
 * only when poll succeeds.
 */
package com.hihonor.gamecenter.download.intercept

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.task.TaskManager

/**
 * queue pool interceptor
 */
class DownloadInterceptor : BaseInterceptor() {

    /**
     * State to show when poll fails: WAITING if TaskManager still reports the task as waiting,
     * otherwise FAILED.
     */
    private fun getFailedState(): DownloadStatus {
        return if (TaskManager.isTaskWaiting(task.param)) {
            DownloadStatus.WAITING
        } else {
            DownloadStatus.FAILED
        }
    }

    override suspend fun intercept(xChain: XInterceptor.XChain) {
        super.intercept(xChain)
        GCLog.d(TAG, "pkgName:" + pkgVerName + " hand task")
        if (TaskManager.isRunningTask(pkgVerName)) {
            GCLog.d(TAG, "pkgName:" + pkgVerName + " mobile change wifi, direct doWork")
            task.doWork()
            return
        }
        val poolFull = TaskManager.isRunningMax()
        if (!poolFull && task.param.isDirectDoWork) {
            GCLog.d(TAG, "pkgName:" + pkgVerName + " high priority, direct doWork")
            task.doWork()
            return
        }
        // A false offer ends the call without changing state; the log treats it as an earlier
        // offer of the same task.
        if (!TaskManager.offerWaitingQueue(task)) {
            GCLog.e(TAG, "$pkgVerName already offer")
            return
        }
        val isRemoveTask = TaskManager.poll(pkgVerName)
        if (!isRemoveTask) {
            val state = getFailedState()
            GCLog.e(TAG, "$pkgVerName poll failed, curState: $state")
            // Syncs only when the state would actually change.
            if (state !== task.stateMachine().currentState) {
                xChain.syncState(state)
            }
            return
        }
        xChain.proceed(task)
    }
}
