/*
 * Tracks the lifecycle of one download task as a state machine and adds up how long it spends in
 * each kind of state. onStateOccurred looks at the current state and passes the incoming state to
 * the matching transfer function. That function checks whether the move is allowed, updates the
 * time and progress counters, and returns the state to adopt. A move it does not accept is logged
 * and ends in DownloadErrorState. currStateTimestamp marks when the current state began and is the
 * base for every elapsed-time figure. A later DownloadReadyState from None, Success, Fail or Error
 * resets the counters through fillBeginData. The getters return raw milliseconds plus derived
 * seconds, megabytes and speed.
 */
package com.hihonor.marketcore.download

import com.hihonor.appmarket.utils.MarketLog

/**
 * 下载状态变化统计
 */
data class DownloadStatistics(
    internal var taskId: String,                 // 下载任务ID
    internal var currState: DownloadState = DownloadNoneState,  // 当前状态
    internal var preFinishState: DownloadState = DownloadNoneState, // 前一个结束状态
    internal var beginTimestamp: Long = 0L,      // 下载开始时间戳
    internal var currStateTimestamp: Long = 0L,  // 当前状态时间戳
    internal var pauseForWaitingTime: Long = 0L,     // 累计等待时
    internal var pauseForNetworkTime: Long = 0L,     // 累计无网络时
    internal var pauseByUserTime: Long = 0L,         // 累计用户暂停时
    internal var deadTime: Long = 0L,            // 下载无进度累计时间
    internal var downloadTime: Long = 0L,        // 实际下载累计时间，下载无进度除外
    internal var totalTime: Long = 0L,           // 下载总时间，包含暂停、完成
    internal var progress: Int = 0,              // 下载进度
    internal var totalSize: Long = 0L,           // 下载文件总大小，单位字节
    internal var saveTimeStamp: Long = 0L        // 上次任务状态记录存盘时间
) {
    companion object {
        const val DOWNLOAD_SAVE_INTERVAL = 10000L
        private const val TAG = "DownloadStatistics"
        /**
         * Used only by calculateDownloadAndDeadTime. An interval of twice this value (20000 ms) or
         * more between state changes is treated as a stall.
         */
        private const val DEAD_THRESHOLD = 10000L // 10s
    }

    /**
     * 处理新发生的下载状态
     * @param state DownloadState 下载状态
     * */
    fun onStateOccurred(state: DownloadState) {
        // This when has no else branch and is used as an expression, so it must cover every
        // DownloadState subtype. A new state needs its own branch and transfer function here.
        val resultState = when (currState) {
            is DownloadNoneState -> transferDownloadNoneState(state)
            is DownloadReadyState -> transferDownloadReadyState(state)
            is DownloadPauseForWaitingState -> transferDownloadPauseForWaitingState(state)
            is DownloadPauseForNetworkState -> transferDownloadPauseForNetworkState(state)
            is DownloadPauseByUserState -> transferDownloadPauseByUserState(state)
            is DownloadStartState -> transferDownloadStartState(state)
            is DownloadingState -> transferDownloadingState(state)
            is DownloadSuccessState -> transferDownloadSuccessState(state)
            is DownloadFailState -> transferDownloadFailState(state)
            is DownloadErrorState -> transferDownloadErrorState(state)
        }
        // 状态变化，变更当前状态起始时间戳
        if (resultState != currState) {
            // The timestamp is reset only when the resulting state differs from the current one.
            // Repeated reports of the same pause therefore keep measuring from the first report.
            // Downloading-to-Downloading updates reset the timestamp inside
            // transferDownloadingState instead.
            this.currStateTimestamp = System.currentTimeMillis()
        }
        // Assigned even when unchanged; an accepted move into DownloadErrorState also lands here.
        this.currState = resultState
    }

    /**
     * 累计下载时和无进度时
     * @param costTime Long 自上次状态变化到当前的耗时，毫秒
     * */
    private fun calculateDownloadAndDeadTime(costTime: Long) {
        // The elapsed time is split so that downloadTime plus deadTime always grows by exactly
        // costTime. For example, 25000 ms is at least 20000, so downloadTime gains 5000 and
        // deadTime gains 20000. A 15000 ms interval goes entirely to downloadTime.
        if (costTime >= DEAD_THRESHOLD * 2) {
            this.downloadTime += DEAD_THRESHOLD / 2
            this.deadTime += (costTime - DEAD_THRESHOLD / 2)
        } else {
            this.downloadTime += costTime
        }
    }

    /**
     * Starts a fresh measurement: the begin time becomes now and every accumulated counter returns
     * to zero. taskId, preFinishState, saveTimeStamp and currStateTimestamp are left as they are;
     * onStateOccurred updates currStateTimestamp when the state changes.
     */
    private fun fillBeginData() {
        this.beginTimestamp = System.currentTimeMillis()
        this.pauseForWaitingTime = 0L
        this.pauseForNetworkTime = 0L
        this.pauseByUserTime = 0L
        this.deadTime = 0L            // 下载无进度累计时间
        this.downloadTime = 0L        // 实际下载累计时间，下载无进度除外
        this.totalTime = 0L           // 下载总时间，包含暂停、完成
        this.progress = 0             // 下载进度
        this.totalSize = 0L           // 下载文件总大小，单位字节
    }

    /**
     * Runs before onStateOccurred assigns the new state, so preFinishState records the state being
     * left, not the Success or Fail state itself. On failure, progress keeps its last reported
     * value.
     */
    private fun completeDownload(isSuccess: Boolean) {
        if (isSuccess) {
            this.progress = 100
        }
        this.preFinishState = this.currState
        // totalTime spans from the begin time to now, so it includes every pause and stall.
        this.totalTime = System.currentTimeMillis() - this.beginTimestamp
    }

    /**
     * Takes a snapshot of totalTime at the moment of pausing. A later pause or completion
     * overwrites it.
     */
    private fun downloadPaused() {
        // 下载暂停，这部分逻辑与下载完成时类似
        this.totalTime = System.currentTimeMillis() - this.beginTimestamp
    }

    /**
     * From the initial state, only DownloadReadyState is accepted, and it starts a new
     * measurement.
     */
    private fun transferDownloadNoneState(nextState: DownloadState): DownloadState {
        val resultState = when (nextState) {
            is DownloadReadyState -> {
                fillBeginData()
                DownloadReadyState
            }
            else -> {
                MarketLog.e(TAG, "transferDownloadNoneState: invalid state $nextState")
                DownloadErrorState
            }
        }
        return resultState
    }

    /**
     * No elapsed time is credited for time spent in the ready state. Only pause and finish moves
     * update totalTime.
     */
    private fun transferDownloadReadyState(nextState: DownloadState): DownloadState {
        val resultState = when (nextState) {
            is DownloadReadyState,
            is DownloadPauseForWaitingState,
            is DownloadStartState,
            is DownloadingState -> nextState
            is DownloadPauseByUserState,
            is DownloadPauseForNetworkState -> {
                downloadPaused()         // 统计总时间用
                nextState
            }
            is DownloadSuccessState,
            is DownloadFailState -> {
                completeDownload(nextState is DownloadSuccessState)
                nextState
            }
            else -> {
                MarketLog.e(TAG, "transferDownloadReadyState: invalid state $nextState")
                DownloadErrorState
            }
        }
        return resultState
    }

    /**
     * A repeated waiting report returns early and adds nothing. The whole waiting span is added
     * once, when the task leaves for any accepted state, measured from the timestamp of the first
     * waiting report.
     */
    private fun transferDownloadPauseForWaitingState(nextState: DownloadState): DownloadState {
        val costTime = System.currentTimeMillis() - this.currStateTimestamp
        val resultState = when (nextState) {
            is DownloadPauseForWaitingState -> nextState
            is DownloadReadyState,
            is DownloadStartState,
            is DownloadingState -> {
                this.pauseForWaitingTime += costTime
                nextState
            }
            is DownloadPauseByUserState,
            is DownloadPauseForNetworkState -> {
                this.pauseForWaitingTime += costTime
                downloadPaused()         // 统计总时间用
                nextState
            }
            is DownloadSuccessState,
            is DownloadFailState -> {
                this.pauseForWaitingTime += costTime
                completeDownload(nextState is DownloadSuccessState)
                nextState
            }
            else -> {
                MarketLog.e(TAG, "transferDownloadPauseForWaitingState: invalid state $nextState")
                DownloadErrorState
            }
        }
        return resultState
    }

    /**
     * Same pattern as the waiting pause: the no-network span is added only when the task leaves
     * for another accepted state. Here a move to a waiting or user pause counts as leaving, and
     * the span is charged to pauseForNetworkTime.
     */
    private fun transferDownloadPauseForNetworkState(nextState: DownloadState): DownloadState {
        val costTime = System.currentTimeMillis() - this.currStateTimestamp
        val resultState = when (nextState) {
            is DownloadPauseForNetworkState -> nextState
            is DownloadReadyState,
            is DownloadPauseForWaitingState,
            is DownloadPauseByUserState,
            is DownloadStartState,
            is DownloadingState -> {
                this.pauseForNetworkTime += costTime
                nextState
            }
            is DownloadSuccessState,
            is DownloadFailState -> {
                this.pauseForNetworkTime += costTime
                completeDownload(nextState is DownloadSuccessState)
                nextState
            }
            else -> {
                MarketLog.e(TAG,
                    "transferDownloadPauseForNetworkState: invalid state $nextState")
                DownloadErrorState
            }
        }
        return resultState
    }

    /**
     * The user-pause span is charged on leaving, in the same way as the other pause states. A
     * repeated user-pause report keeps the original start timestamp.
     */
    private fun transferDownloadPauseByUserState(nextState: DownloadState): DownloadState {
        val costTime = System.currentTimeMillis() - this.currStateTimestamp
        val resultState = when (nextState) {
            is DownloadPauseByUserState -> nextState
            is DownloadReadyState,
            is DownloadPauseForWaitingState,
            is DownloadPauseForNetworkState,
            is DownloadStartState,
            is DownloadingState -> {
                this.pauseByUserTime += costTime
                nextState
            }
            is DownloadSuccessState,
            is DownloadFailState -> {
                this.pauseByUserTime += costTime
                completeDownload(nextState is DownloadSuccessState)
                nextState
            }
            else -> {
                MarketLog.e(TAG, "transferDownloadPauseByUserState: invalid state $nextState")
                DownloadErrorState
            }
        }
        return resultState
    }

    /**
     * No time is credited while the task is in the start state. The first DownloadingState report
     * seeds progress and totalSize from the event.
     */
    private fun transferDownloadStartState(nextState: DownloadState): DownloadState {
        val resultState = when (nextState) {
            is DownloadStartState -> nextState
            is DownloadReadyState,
            is DownloadPauseForWaitingState -> nextState
            is DownloadPauseByUserState,
            is DownloadPauseForNetworkState -> {
                downloadPaused()         // 统计总时间用
                nextState
            }
            is DownloadingState -> {
                this.progress = nextState.progress
                this.totalSize = nextState.totalSize
                nextState
            }
            is DownloadSuccessState,
            is DownloadFailState -> {
                completeDownload(nextState is DownloadSuccessState)
                nextState
            }
            else -> {
                MarketLog.e(TAG, "transferDownloadStartState: invalid state $nextState")
                DownloadErrorState
            }
        }
        return resultState
    }

    // 对在下载中触发进度变化导致的状态变化做单独处理
    private fun transferDownloadingState(nextState: DownloadState): DownloadState {
        // currTimestamp is captured once, so the interval credited and the new base timestamp
        // agree exactly.
        val currTimestamp = System.currentTimeMillis()
        val costTime = currTimestamp - this.currStateTimestamp
        // Example: progress updates arrive at 0 s, 3 s and 28 s. The first interval adds 3000 ms
        // of download time. The second interval is 25000 ms, which adds 5000 ms of download time
        // and 20000 ms of dead time.
        val resultState = when (nextState) {
            is DownloadReadyState,
            is DownloadPauseForWaitingState,
            is DownloadStartState -> {
                calculateDownloadAndDeadTime(costTime)
                nextState
            }
            is DownloadPauseByUserState,
            is DownloadPauseForNetworkState -> {
                calculateDownloadAndDeadTime(costTime)
                downloadPaused()         // 统计总时间用
                nextState
            }
            is DownloadingState -> {
                this.progress = nextState.progress
                this.totalSize = nextState.totalSize
                // 下载中状态变化统计下载时间
                calculateDownloadAndDeadTime(costTime)
                // Moves the base forward on every progress update, so each interval is measured
                // only once. Without this, a result equal to the current state would leave the old
                // timestamp in place, and the same span would be counted again.
                this.currStateTimestamp = currTimestamp
                nextState
            }
            is DownloadSuccessState,
            is DownloadFailState -> {
                calculateDownloadAndDeadTime(costTime)
                completeDownload(nextState is DownloadSuccessState)
                nextState
            }
            else -> {
                MarketLog.e(TAG, "transferDownloadingState: invalid state $nextState")
                DownloadErrorState
            }
        }
        return resultState
    }

    /**
     * A finished success is sticky: further Success or Fail reports keep DownloadSuccessState and
     * change nothing. Only DownloadReadyState restarts the measurement.
     */
    private fun transferDownloadSuccessState(nextState: DownloadState): DownloadState {
        val resultState = when (nextState) {
            is DownloadSuccessState,
            is DownloadFailState -> DownloadSuccessState
            is DownloadReadyState -> {      // 重新开始下载
                fillBeginData()
                DownloadReadyState
            }
            else -> {
                MarketLog.e(TAG, "transferDownloadSuccessState: invalid state $nextState")
                DownloadErrorState
            }
        }
        return resultState
    }

    /**
     * Mirrors the success state. Repeat finish reports keep DownloadFailState, and
     * DownloadReadyState resets the counters for a retry.
     */
    private fun transferDownloadFailState(nextState: DownloadState): DownloadState {
        val resultState = when (nextState) {
            is DownloadSuccessState,
            is DownloadFailState -> DownloadFailState
            is DownloadReadyState -> {          // 重新开始下载
                fillBeginData()
                DownloadReadyState
            }
            else -> {
                MarketLog.e(TAG, "transferDownloadFailState: invalid state $nextState")
                DownloadErrorState
            }
        }
        return resultState
    }

    /**
     * The error state holds until a DownloadReadyState arrives. Every other report logs again and
     * stays in error.
     */
    private fun transferDownloadErrorState(nextState: DownloadState): DownloadState {
        val resultState = when (nextState) {
            is DownloadReadyState -> {
                fillBeginData()
                DownloadReadyState
            }
            else -> {
                MarketLog.e(TAG, "transferDownloadErrorState: invalid state $nextState")
                DownloadErrorState
            }
        }
        return resultState
    }

    /**
     * The fields are internal and writable within the module; these public getters give read
     * access outside it.
     */
    fun getTaskId(): String = this.taskId

    fun getCurrState(): DownloadState = this.currState

    fun getPreFinishState(): DownloadState = this.preFinishState

    fun getBeginTimestamp(): Long = this.beginTimestamp

    fun getCurrStateTimestamp(): Long = this.currStateTimestamp

    fun getPauseForWaitingTime(): Long = this.pauseForWaitingTime

    fun getPauseForNetworkTime(): Long = this.pauseForNetworkTime

    fun getPauseByUserTime(): Long = this.pauseByUserTime

    fun getDeadTime(): Long = this.deadTime

    fun getDownloadTime(): Long = this.downloadTime

    fun getTotalTime(): Long = this.totalTime

    fun getProgress(): Int = this.progress

    fun getTotalSize(): Long = this.totalSize

    /**
     * progress × totalSize / 100 gives the bytes downloaded, and dividing by 1024 and by seconds
     * gives KB/s. For example, progress 50, totalSize 20971520 and 10 s of download time give
     * 1048576000 / 1024000 = 1024. Less than one full second of download time truncates to zero
     * seconds, which would divide by zero, so it reports 0.
     */
    fun getDownloadSpeed(): Long {
        return if (getDownloadTimeInSecond() <= 0L) {
            0L
        } else {
            this.progress * this.totalSize / (1024 * 100 * getDownloadTimeInSecond())
        }
    }

    /**
     * Integer division truncates, so a file under 1 MB reports 0.
     */
    fun getTotalSizeInMB() = this.totalSize / 1024 / 1024

    /**
     * The seconds conversions below all truncate toward zero, so 1999 ms reports 1.
     */
    fun getPauseForWaitingTimeInSecond() = this.pauseForWaitingTime / 1000

    fun getPauseForNetworkTimeInSecond() = this.pauseForNetworkTime / 1000

    fun getPauseByUserTimeInSecond() = this.pauseByUserTime / 1000

    fun getDeadTimeInSecond() = this.deadTime / 1000

    fun getDownloadTimeInSecond() = this.downloadTime / 1000

    fun getTotalTimeInSecond() = this.totalTime / 1000
}
