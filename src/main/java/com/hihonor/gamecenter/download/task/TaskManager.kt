/*
 * Keeps one process-wide registry of download tasks and decides when they run. offerDownloadTask
 * creates or reuses a task by parameter tag in taskMap. A task that isTaskWaiting holds back goes
 * into the FIFO waiting queue. runningMap's size caps concurrency at
 * Constants.maxRunningTaskCount. poll starts the queue head with doWork when a slot is free, and
 * remove takes a task out of all three collections and may poll the next one. Task creation locks
 * on taskMapLock, while queue offering and polling lock on the object itself.
 */
package com.hihonor.gamecenter.download.task

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.bean.DownloadParam
import com.hihonor.gamecenter.download.listener.ITask
import com.hihonor.gamecenter.download.utils.Constants
import com.hihonor.gamecenter.download.utils.isNetworkAvailable
import com.hihonor.gamecenter.download.utils.isWifiNetWork
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue

internal object TaskManager : ITask {
    private val taskMapLock = Any()
    /**
     * Holds every known task keyed by tag; offerDownloadTask keeps at most one task per key.
     */
    val taskMap = ConcurrentHashMap<String, BaseDownloadTask>()
    private val mWaitingQueue = LinkedBlockingQueue<BaseDownloadTask>()
    val runningMap = ConcurrentHashMap<String, BaseDownloadTask>()

    override operator fun <T : BaseDownloadTask> get(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        return taskMap[key] as T?
    }

    fun isExist(pkgVerName: String): Boolean {
        return taskMap.containsKey(pkgVerName)
    }

    fun isRunningMax(): Boolean {
        return runningMap.size >= Constants.maxRunningTaskCount
    }

    fun isRunningTask(pkgVerName: String): Boolean {
        return runningMap.containsKey(pkgVerName)
    }

    fun isTaskWaiting(param: DownloadParam): Boolean {
        val isRunningMax = isRunningMax()
        val isWifiConn = isWifiNetWork()
        // The task waits when running slots are full, or when it is Wi-Fi only and Wi-Fi is down;
        // for example, a full runningMap gives true whatever the network.
        var isWaiting = isRunningMax
        if (param.downloadInWifi) {
            isWaiting = isWaiting || !isWifiConn
        }
        GCLog.i(
            "XDownload",
            "${param.pkgVerName} task waiting? ,isRunningMax=$isRunningMax ,isWifiConn=$isWifiConn " +
                    ",downloadInWifi=${param.downloadInWifi}"
        )
        return isWaiting
    }

    fun isWaitingTask(baseDownloadTask: BaseDownloadTask): Boolean {
        return mWaitingQueue.contains(baseDownloadTask)
    }


    override fun offerDownloadTask(downloadParam: DownloadParam): BaseDownloadTask {
        synchronized(taskMapLock) {
            val key = downloadParam.tag()
            val existing = if (taskMap.containsKey(key)) taskMap[key] else null
            if (existing != null) {
                // A reused task takes the new parameters, so callers get the same instance for a
                // given tag.
                existing.param = downloadParam
                return existing
            }
            val task = DownloadTask(downloadParam)

            taskMap[key] = task
            GCLog.i("XDownload", "offer download task: $key")
            return task
        }
    }

    override fun <T : BaseDownloadTask> offerWaitingQueue(task: T): Boolean {
        synchronized(this) {
            // A duplicate is a task equal by tag, so queuing the same download again returns false
            // and the task keeps its place in line.
            if (mWaitingQueue.contains(task)) {
                return false
            }
            GCLog.i("XDownload", "offer waiting task: ${task.param.pkgVerName}")
            return mWaitingQueue.offer(task)
        }
    }

    override fun poll(pkgVerName: String): Boolean {
        synchronized(this) {
            if (!isRunningMax()) {
                mWaitingQueue.poll()?.let {
                    // A completed or canceled head is dropped and false is returned without trying
                    // the next waiter.
                    if (!it.stateMachine().isCompleted() && !it.stateMachine().isCanceled()) {
                        val result = if (pkgVerName.isEmpty()) {
                            // wifi -> 3/4G 需要轮询下个等待中的下载任务
                            true
                        } else {
                            // 页面点击下载
                            pkgVerName == it.param.pkgVerName
                        }
                        // The head starts even when its name differs from pkgVerName; for example,
                        // poll("a") with head "b" starts b and returns false.
                        it.doWork()
                        return result
                    }
                }
            }
            return false
        }
    }

    /**
     * 轮询等待池等待任务
     */
    fun pollNext() {
        if (mWaitingQueue.isNotEmpty()) {
            poll()
        }
    }

    fun putRunningTask(pkgVerName: String, baseDownloadTask: BaseDownloadTask) {
        // An existing entry for the name is never overwritten, so the running count rises only
        // once per name.
        if (!runningMap.containsKey(pkgVerName)) {
            runningMap[pkgVerName] = baseDownloadTask
            GCLog.i(
                "XDownload",
                "putRunningTask pkgVerName=${pkgVerName}, runningCount: ${runningMap.size}"
            )
        }
    }

    /**
     * 移除当前下载任务
     */
    override fun remove(task: BaseDownloadTask) {
        val key = task.param.tag()
        val pollNext = task.param.isPollNext
        GCLog.i("XDownload", "remove task=$key ,isPollNext=$pollNext")
        // release runs before the task leaves the collections; removing a task that is absent from
        // a collection does nothing.
        task.release()
        taskMap.remove(key)
        runningMap.remove(key)
        mWaitingQueue.remove(task)
        // The freed slot goes to the next waiter only when the task's parameters ask for it and a
        // network is available.
        if (pollNext && isNetworkAvailable()) {
            poll()
        }
    }

    override fun removeByPkgName(pkgVerName: String) {
        GCLog.i("XDownload", "removeByPkgName pkgVerName=$pkgVerName")
        // The given name is used to look up taskMap, which is keyed by tag; if no task is found,
        // nothing is removed.
        taskMap[pkgVerName]?.let { remove(it) }
    }
}
