/*
 * Schedules a WorkTask on a Timer, either at the caller's minute interval or at a 60-second
 * default. The timer and the current task live in this object and are shared across calls. Calling
 * it again replaces the running schedule instead of adding another one.
 */
package com.hihonor.gamecenter.bu_mine.setting.jacoco

import com.hihonor.base_logger.GCLog
import unnamed.LogRegistryHelper
import java.util.Timer
import java.util.concurrent.TimeUnit

/**
 * 定时执行 [WorkTask] 的定时器
 */
object PublicJacocoTask {

    const val TAG = "PublicJacocoTask"

    /**
     * needUpload has no default here, so callers must pass it. originMinute of zero or less means
     * the 60-second default is used.
     */
    fun jacocoTaskCheck(versionName: String, needUpload: Boolean, originMinute: Long = -1) {

        // timer设置的周期时间，强制程序最快是60秒
        val period = if (originMinute > 0) {
            // 根据分钟转换
            TimeUnit.MINUTES.toMillis(originMinute)
        } else {
            defaultJacocoTimeInterval
        }

        LogRegistryHelper.logInfoLong("period:", period, TAG)

        // For example, originMinute = 5 gives 300000 ms, which is at least 60000, so the task is
        // scheduled. A non-positive value gives exactly 60000, which also passes.
        if (defaultJacocoTimeInterval in 0..period) {
            timer?.cancel()
            task?.cancel()
            timer?.purge()
            timer = Timer()
            val workTask = WorkTask(versionName, needUpload)
            task = workTask
            try {
                // The first run happens right away, and then it repeats every period ms. Any
                // exception from schedule is logged and not rethrown.
                timer?.schedule(workTask, 0, period)
            } catch (e: Exception) {
                GCLog.e(TAG, e)
            }
        } else {
            // 60秒，防止频繁执行
            GCLog.e(TAG, "task period < 60")
        }
    }

    private const val defaultJacocoTimeInterval: Long = 60 * 1000

    private var timer: Timer? = null

    var task: WorkTask? = null

    var uploadTimeInterval: Long = 5
}
