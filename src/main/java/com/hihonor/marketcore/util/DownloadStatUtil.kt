/*
 * Records wait-queue statistics on download tasks. buildStatWaitInfo stores per-priority counts of
 * the waiting queue, plus one running task's dlId, in a worker's response. setStatWaitInfo then
 * copies them into a task's extReportMap, and clearStatWaitInfo removes the same keys. A separate
 * pair of methods stamps a batch of tasks with a shared assignment id and rank, and later strips
 * them.
 */
package com.hihonor.marketcore.util

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.marketcore.bean.DlInstResponse
import com.hihonor.marketcore.dispatcher.WorkerWrapper
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue

/**
 * 下载统计，状态保存工具类
 */
object DownloadStatUtil {
    private const val TAG = "DownloadStatUtil"

    fun buildStatWaitInfo(
        workerWrapper: WorkerWrapper,
        mRunningWorkers: ConcurrentHashMap<String, WorkerWrapper>? = null,
        waittingQueue: PriorityBlockingQueue<WorkerWrapper>
    ) {

        // 遍历等待队列，记录各优先级的数量，并组装为{ 优先级 : 数量 }的map
        val priMap = HashMap<Int, Int>()
        // Counts tasks per priority, e.g. waiting priorities 5, 5, 100 give {5: 2, 100: 1}; an
        // empty queue leaves an empty map.
        waittingQueue.forEach { queWorker ->
            queWorker.event.getContext().getDownloadEventInfo().downloadPriority
                .let {
                    priMap[it] = priMap.getOrDefault(it, 0) + 1
                }
        }

        // 从运行中队列取最后一个满足条件的worker
        val syncWorker = mRunningWorkers
            ?.filterValues { worker ->
                worker?.event?.response != null &&
                        worker.event?.response?.step != 2 &&
                        worker.event?.response?.code != 0
            }?.entries?.lastOrNull()?.value

        // The chosen running worker is the last match in the ConcurrentHashMap's iteration order,
        // which is not insertion order; with no match or no map, syncDlId is null. setStatWaitInfo
        // and clearStatWaitInfo read these response fields.
        workerWrapper.event.getResponse().apply {
            this.priorityQueueMap = priMap
            this.syncDlId = syncWorker?.event?.context?.downloadEventInfo?.dlId
        }
    }

    fun clearStatWaitInfo(
        response: DlInstResponse,
        downloadEventInfo: DownloadEventInfo
    ) {
        response.priorityQueueMap?.forEach { priMap ->
            downloadEventInfo.extReportMap.remove("pri_${priMap.key}")
        }
        // sync_dl_id is touched only when the recorded dlId belongs to another task, which mirrors
        // the condition in setStatWaitInfo.
        if (response?.syncDlId != null &&
            response.syncDlId != downloadEventInfo.dlId) {
            downloadEventInfo.extReportMap.remove("sync_dl_id")
        }
    }

    fun generateTaskId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * All tasks in one call share one random UUID, and assign_rank is each task's zero-based
     * position in the list.
     */
    fun putStatAssign(downloadList: List<DownloadEventInfo>) {
        val assignId = generateTaskId()
        downloadList.forEachIndexed { index, item ->
            item.extReportMap["assign_id"] = assignId
            item.extReportMap["assign_rank"] = index.toString()
        }
    }

    fun resetStatAssign(downloadEventInfo: DownloadEventInfo) {
        if (downloadEventInfo.extReportMap.containsKey("assign_id")) {
            downloadEventInfo.extReportMap.remove("assign_id")
        }
        if (downloadEventInfo.extReportMap.containsKey("assign_rank")) {
            downloadEventInfo.extReportMap.remove("assign_rank")
        }
    }

    fun setStatWaitInfo(
        response: DlInstResponse,
        downloadEventInfo: DownloadEventInfo
    ) {
        // Keys are "pri_" followed by the priority, and values are the count as text.
        response.priorityQueueMap?.forEach { priMap ->
            downloadEventInfo.extReportMap.put("pri_${priMap.key}", "${priMap.value}")
        }
        if (response?.syncDlId != null &&
            response.syncDlId != downloadEventInfo.dlId) {
            downloadEventInfo.extReportMap.put("sync_dl_id", response.syncDlId)
        }
    }
}
