/*
 * Runs a WorkTask over and over on a Timer that this object owns. The interval comes from a minute
 * count, or falls back to 60 seconds. Each call tears down the previous timer and task before it
 * builds new ones, so only one schedule is ever live.
 */
package com.hihonor.gamecenter.bu_mine.setting.jacoco

import com.hihonor.base_logger.GCLog
import unnamed.LogRegistryHelper
import java.util.Timer
import java.util.concurrent.TimeUnit

object PublicJacocoGenFileTask {

    const val TAG = "PublicJacocoGenFileTask"

    fun jacocoTaskCheck(versionName: String, needUpload: Boolean = false, originMinute: Long = -1) {

        // timer设置的周期时间，强制程序最快是60秒
        var period = if (originMinute > 0) {
            // 根据分钟转换
            TimeUnit.MINUTES.toMillis(originMinute)
        } else {
            defaultJacocoTimeInterval
        }
        LogRegistryHelper.logInfoLong("period:", period, TAG)

        // The interval must be at least 60000 ms. For example, originMinute = 2 gives 120000,
        // which passes; originMinute = 0 or -1 falls back to 60000, which also passes.
        if (defaultJacocoTimeInterval in 0..period) {
            // The old timer and task are cancelled before they are replaced, so the earlier
            // schedule stops firing once the new one starts.
            timer?.cancel()
            task?.cancel()
            timer?.purge()
            timer = Timer()
            val workTask = WorkTask(versionName,needUpload)
            task = workTask
            try {
                // A delay of 0 makes the first run happen at once, and then it repeats every
                // period ms.
                timer?.schedule(workTask, 0, period)
            } catch (e: Exception) {
                GCLog.e(TAG, e)
            }
        } else {
            GCLog.e(TAG, "task period < 60")
        }
    }


    // 60秒，防止频繁执行
    private const val defaultJacocoTimeInterval: Long = 60 * 1000

    private var timer: Timer? = null

    var task: WorkTask? = null
}
