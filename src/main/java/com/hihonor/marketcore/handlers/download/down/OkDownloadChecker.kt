/*
 * Tracks the speed of one download and marks its running tasks to throw a slow-speed exception
 * once the speed stays below a configured limit for too many samples in a row. It also counts
 * retries and writes download stats into the event's report map. Each call to checkSpeed is one
 * speed sample. Before any task is marked, the samples fill a window that keeps the newest 10.
 * After that, the first 10 samples go into a second queue. composeStat later averages the two
 * queues. All counters and queues live on the instance and carry over between calls.
 */
package com.hihonor.marketcore.handlers.download.down

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.cloudclient.xdownload.DownloadTask
import com.hihonor.marketcore.dispatcher.DownloadStrategyController
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.MiscHelperUtils

class OkDownloadChecker {
    val TAG = "OkDownloadChecker" // SKIP_CHECK
    private val PROGRESS_LIMIT = 97

    private var okDlRetryTotal = 0
    private var appRetryTotal = 0
    var checkLimitCount = 0
    private var isRetried: Boolean = false
    private var speedBeforeQueue: Queue<Long> = LinkedList()
    private var speedAfterQueue: Queue<Long> = LinkedList()


    /**
     * Slow-speed checking is switched off when either the count limit or the speed limit is
     * configured as 0.
     */
    private fun isMeetCondition(): Boolean {
        val config = DownloadStrategyController.downloadDispatchConfig.slowSpeedConfig
        return !(config.slowCountLimit == 0 || config.slowSpeedLimit == 0L)
    }

    fun appRetryAdd(downloadTask: DownloadTask) {
        appRetryTotal++
        okDlRetryTotal += getOkDownloadRetryCount(downloadTask)
    }

    /**
     * Computed as the configured block retry maximum minus the task's current chain retry count.
     * For example, a maximum of 5 and a count of 2 give 3, which appRetryAdd adds to
     * okDlRetryTotal.
     */
    fun getOkDownloadRetryCount(downloadTask: DownloadTask): Int {
        return DownloadStrategyController.downloadDispatchConfig.okDownloadDlConfig
            .blockRetryCountMax - (downloadTask.downloadChainRetryCount.get())
    }

    fun checkSpeed(
        curOkDownloadTasks: CopyOnWriteArrayList<DownloadTask>, dlSpeed: Long,
        downloadEventInfo: DownloadEventInfo, curSize: Long
    ) {
        if (!isMeetCondition()) {
            return
        }
        val slowSpeedConfig = DownloadStrategyController
            .downloadDispatchConfig.slowSpeedConfig
        var progress = 0L
        // A fileSize of 0 throws ArithmeticException from the Long division. The error is logged
        // and progress stays 0, which still passes the below-97 test. For example, curSize 50000
        // of 200000 gives 25.
        kotlin.runCatching {
            progress = curSize * 100 / downloadEventInfo.fileSize
        }.onFailure {
            MiscHelperUtils.logMarketErrorMessage("checkSpeed err: ", it.message, TAG)
        }
        val slowStr = "isRetried: $isRetried cur speed: $dlSpeed "
        val priority = downloadEventInfo.downloadPriority
        val speedLimit = slowSpeedConfig.slowSpeedLimit
        val countLimit = checkLimitCount
        val countLock = slowSpeedConfig.slowCountLimit
        MarketLog.d(
            TAG,
            "$priority $dlSpeed $speedLimit $countLimit $countLock $progress $slowStr"
        )
        // isRetried is only ever set to true in this class, so the before-queue stops growing for
        // good once the tasks have been marked.
        if (!isRetried) {
            speedBeforeQueue.add(dlSpeed)
            if (speedBeforeQueue.size > 10) {
                speedBeforeQueue.poll()
            }
        } else if (speedAfterQueue.size < 10) {
            speedAfterQueue.add(dlSpeed)
        }

        // Priority 3 or lower is never checked, and the check runs at most once per instance.
        if (isRetried || downloadEventInfo.downloadPriority <= 3) {
            return
        }

        // Counts consecutive slow samples. Any sample at or above the limit resets the count.
        if (dlSpeed < slowSpeedConfig.slowSpeedLimit) {
            checkLimitCount++
        } else {
            checkLimitCount = 0
        }
        // The count must go above slowCountLimit, not just reach it. With a limit of 3, the fourth
        // slow sample in a row triggers, and only while progress is below 97 percent.
        if (checkLimitCount > slowSpeedConfig.slowCountLimit && progress < PROGRESS_LIMIT) {
            MarketLog.i(TAG, "task Size:" + curOkDownloadTasks.size + " throw slow speed exception")
            for (i in curOkDownloadTasks) {
                i.isThrowSlowSpeedException = true
            }

            isRetried = true
            checkLimitCount = 0
        }
    }

    fun composeDlChannelCount(downloadEventInfo: DownloadEventInfo, dlChannelCount: Int) {
        downloadEventInfo.extReportMap["dlChannelCount"] = dlChannelCount.toString()
    }

    fun composeRetryCount(downloadEventInfo: DownloadEventInfo) {
        downloadEventInfo.extReportMap["ok_dl_chain_retry_total"] = okDlRetryTotal.toString()
        downloadEventInfo.extReportMap["app_retry_total"] = appRetryTotal.toString()
    }

    /**
     * Channel count and retry totals are always written. velocity_retry is written only when both
     * queues have samples, as integer averages in the form "before_after". For example, before
     * [100, 200] and after [300] give "150_300". The return inside the inline runCatching exits
     * composeStat itself.
     */
    fun composeStat(downloadEventInfo: DownloadEventInfo, dlChannelCount: Int) {
        kotlin.runCatching {
            composeDlChannelCount(downloadEventInfo, dlChannelCount)
            composeRetryCount(downloadEventInfo)
            if (speedBeforeQueue.size == 0 || speedAfterQueue.size == 0) {
                return
            }
            var speedBeforeAvg: Long = 0
            for (i in speedBeforeQueue) {
                speedBeforeAvg += (i ?: 0L)
            }
            speedBeforeAvg /= speedBeforeQueue.size
            var speedAfterAvg: Long = 0
            for (i in speedAfterQueue) {
                speedAfterAvg += (i ?: 0L)
            }
            speedAfterAvg /= speedAfterQueue.size

            downloadEventInfo.extReportMap["velocity_retry"] = "${speedBeforeAvg}_$speedAfterAvg"
            MarketLog.i(
                TAG, "speedBefore avg: $speedBeforeAvg speedAfter avg: $speedAfterAvg "
            )
            MarketLog.i(
                TAG,
                "okDlRetryTotal: $okDlRetryTotal appRetryTotal: $appRetryTotal "
            )
        }.onFailure {
            MarketLog.i(TAG, it.message)
        }
    }
}
