/*
 * Keeps per-task download statistics in an in-memory map, filled once from storage on first use,
 * and writes changed records to storage on a background handler thread. Callers report each state
 * through onStateOccurred, which creates a record for an unseen task, lets the record update
 * itself, and queues a copy for saving. getDownloadStatistics hands out copies, so callers never
 * hold the live map entry. All map and init access is guarded by this object's monitor.
 */
package com.hihonor.marketcore.download

import android.os.Handler
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.marketcore.download.db.DownloadStatisticsStorage
import unnamed.EncoderFactoryHelper

object DownloadStatisticsManager {

    private const val TAG = "DownloadStatisticsManager"

    /**
     * Posts run one after another on the looper of the thread created here, so saves reach storage
     * in the order they were queued and never block the caller.
     */
    private val handler: Handler by lazy {
        val handlerThread = EncoderFactoryHelper.newHandlerThread("DownloadStatisticsManager")
        Handler(handlerThread.looper)
    }

    /**
     * Set before loading and read only under the lock, so storage is read at most once even when
     * several threads call first at the same time.
     */
    private var isInitial = false

    private val statisticsMap = mutableMapOf<String, DownloadStatistics>()

    private fun initIfNeeded() {
        synchronized(this) {
            if (!isInitial) {
                isInitial = true
                DownloadStatisticsStorage.all().forEach {
                    statisticsMap[it.taskId] = it
                }
            }
        }
    }

    /**
     * Failures are logged and swallowed, so a failed write leaves the in-memory record as it is.
     */
    private fun save(downloadStatistics: DownloadStatistics){
        handler.post {
            runCatching {
                MarketLog.i(TAG, "save: data=${downloadStatistics}")
                DownloadStatisticsStorage.save(downloadStatistics)
            }.onFailure {
                MarketLog.e(TAG, "save: data= exception ", it)
            }
        }
    }

    fun getDownloadStatistics(taskId: String): DownloadStatistics? {
        initIfNeeded()
        synchronized(this) {
            return statisticsMap[taskId]?.copy()
        }
    }

    fun onStateOccurred(taskId: String, state: DownloadState) {
        initIfNeeded()
        synchronized(this) {
            if (!statisticsMap.containsKey(taskId)) {
                statisticsMap[taskId] = DownloadStatistics(taskId)
            }
            statisticsMap[taskId]?.let { statistics ->
                val pre = statistics.copy()
                statistics.onStateOccurred(state)
                if (statistics != pre) {
                    // Throttles progress writes: with the last save at 1000 and a new downloading
                    // timestamp of 9000, the gap is 8000, so nothing is saved; at 12000 the gap is
                    // 11000, so it is saved.
                    if (statistics.currState is DownloadingState
                        && pre.currState is DownloadingState
                        && statistics.currStateTimestamp - pre.saveTimeStamp < 10_000
                    ) {
                        // If currState is DownloadingState and pre is DownloadingState
                        // while time < 10s, ignore
                    } else {
                        statistics.saveTimeStamp = statistics.currStateTimestamp
                        // Saves a copy so the background write sees a fixed snapshot while the map
                        // entry keeps changing.
                        save(statistics.copy())
                    }
                }
            }
        }
    }
}
