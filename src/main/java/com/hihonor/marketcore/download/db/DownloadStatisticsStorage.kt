package com.hihonor.marketcore.download.db

import com.hihonor.marketcore.download.DownloadStatistics
import com.hihonor.marketcore.download.toDownloadState

/**
 * Inside apply, bare names resolve to the bean's own properties. The this@toDatabaseBean labels
 * are needed so each field reads from the source object rather than assigning the bean to itself.
 */
internal fun DownloadStatistics.toDatabaseBean(): DownloadStatisticsBean {
    return DownloadStatisticsBean().apply {
        taskId = this@toDatabaseBean.taskId
        currState = this@toDatabaseBean.currState.value
        preFinishState = this@toDatabaseBean.preFinishState.value
        beginTimestamp = this@toDatabaseBean.beginTimestamp
        currStateTimestamp = this@toDatabaseBean.currStateTimestamp
        pauseForWaitingTime = this@toDatabaseBean.pauseForWaitingTime
        pauseForNetworkTime = this@toDatabaseBean.pauseForNetworkTime
        pauseByUserTime = this@toDatabaseBean.pauseByUserTime
        deadTime = this@toDatabaseBean.deadTime
        downloadTime = this@toDatabaseBean.downloadTime
        totalTime = this@toDatabaseBean.totalTime
        progress = this@toDatabaseBean.progress
        totalSize = this@toDatabaseBean.totalSize
    }
}

internal fun DownloadStatisticsBean.toUserData(): DownloadStatistics {
    return DownloadStatistics(
        taskId = taskId,
        currState = currState.toDownloadState(),
        preFinishState = preFinishState.toDownloadState(),
        beginTimestamp = beginTimestamp,
        currStateTimestamp = currStateTimestamp,
        pauseForWaitingTime = pauseForWaitingTime,
        pauseForNetworkTime = pauseForNetworkTime,
        pauseByUserTime = pauseByUserTime,
        deadTime = deadTime,
        downloadTime = downloadTime,
        totalTime = totalTime,
        progress = progress,
        totalSize = totalSize,
    )
}

object DownloadStatisticsStorage {
    
    /**
     * Acts as an upsert keyed on taskId. The lookup and the write are two separately locked calls,
     * not one step. If the database is unavailable, find returns null and the insert then does
     * nothing.
     */
    fun save(downloadStatistics: DownloadStatistics) {
        val bean = downloadStatistics.toDatabaseBean()
        val manager = DownloadStatisticsDbManager.get()
        if (manager.find(downloadStatistics.taskId) == null) {
            manager.insert(bean)
        } else {
            manager.update(bean)
        }
    }
    
    fun all(): List<DownloadStatistics> {
        val downloadList = DownloadStatisticsDbManager.get().findAll()
        // A null result, from a failed or unavailable query, and an empty table both yield an
        // empty list.
        if (!downloadList.isNullOrEmpty()) {
            val result: MutableList<DownloadStatistics> = mutableListOf()
            for (item in downloadList) {
                result.add(item.toUserData())
            }
            return result
        }
        return emptyList()
    }
}
