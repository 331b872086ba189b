/*
 * Submits keep-alive work to Android's JobScheduler as a singleton scheduler that targets
 * KeepAliveJobService, with the Context injected lazily through Koin. Each WorkParameters maps to
 * one of two fixed job ids by priority, so a new submit replaces any pending job with the same id.
 * Registered ExecutionListeners say whether a job id is already running and receive cancel
 * requests. Two maps keyed by job id hold the last submit time and last priority, and schedule
 * uses them to skip repeated submits that come too close together.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.alive

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import android.os.SystemClock
import com.hihonor.cloudservice.distribute.powerkit.compat.alive.report.KeepAliveReporter
import com.hihonor.cloudservice.distribute.powerkit.compat.config.PowerKitRemoteConfig
import com.hihonor.cloudservice.distribute.powerkit.compat.log.PowerKitLog
import com.hihonor.cloudservice.distribute.powerkit.compat.work.StopReason
import com.hihonor.cloudservice.distribute.powerkit.compat.work.WorkParameters
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.LazyThreadSafetyMode
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.JobOutcomeHelper

/**
 * 基于[android.app.job.JobScheduler]的调度器实现，用于将工作本地化
 *
 */
internal object SystemJobScheduler : Scheduler, KoinComponent {
    private const val NORMAL_JOB_ID = 2002
    private const val HIGH_PRIORITY_JOB_ID = 2003

    private const val TAG = "SystemJobScheduler"
    private val contextLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.inject<Context>().value
    }
    private val context: Context
        get() = contextLazy.value
    /**
     * True when any registered listener reports the id; with no listeners it is always false, so
     * only the waitStartMillis check can throttle.
     */
    private fun alreadyScheduled(jobId: Int) = executionListenerList.any { it.alreadyScheduled(jobId) }
    private val executionListenerList = CopyOnWriteArrayList<ExecutionListener>()
    /**
     * Holds the elapsedRealtime of the last submit per job id; it is set to 0 after a failed
     * submit so the next call is not throttled.
     */
    private val scheduleTimeRecord = HashMap<Int, Long>()
    /**
     * Holds the priority of the last schedule per job id.
     */
    private val taskTypeRecord = HashMap<Int, Boolean>()
    internal fun addExecutionListener(listener: ExecutionListener) {
        executionListenerList.add(listener)
    }

    internal fun removeExecutionListener(listener: ExecutionListener) {
        executionListenerList.remove(listener)
    }

    /**
     * 根据任务优先级生成不同的任务 id
     */
    internal val WorkParameters.jobId: Int
        get() {
            return if (this.isHighPriority) {
                HIGH_PRIORITY_JOB_ID
            } else {
                NORMAL_JOB_ID
            }
        }

    /**
     * 通过 JobScheduler 进行本地调度
     */
    override fun schedule(workParameters: WorkParameters): Boolean {
        val jobId = workParameters.jobId
        val isHighPriority = workParameters.isHighPriority
        val preType = taskTypeRecord[jobId]
        // Because the id is derived from the priority, the stored value is either absent or equal
        // to isHighPriority, so typeChange is true only on the first schedule of each id, which
        // skips throttling.
        val isSameType = preType == isHighPriority
        val typeChange = !isSameType
        taskTypeRecord[jobId] = isHighPriority

        PowerKitLog.i(TAG, "$jobId schedule job, type change:$typeChange")

        if (!typeChange) {
            // A missing record counts as 0, making the interval the whole time since boot, which
            // is normally far above both limits.
            val scheduleTimeInterval = SystemClock.elapsedRealtime() - (scheduleTimeRecord[jobId] ?: 0L)
            // 1. 同类型的任务连续拉起的间隔过小
            val isRunning = alreadyScheduled(jobId)
            // Example: last submit at 10000 ms and now 10500 ms gives 500; if a listener reports
            // the job running and 500 is below jobScheduleMinInterval, nothing is submitted.
            if (isRunning && scheduleTimeInterval < PowerKitRemoteConfig.jobScheduleMinInterval) {
                PowerKitLog.d(
                    TAG,
                    "job is running, time interval limit, $scheduleTimeInterval"
                )
                // Returning true makes callers treat the skip as success, and leaving the record
                // unchanged keeps the window measured from the last real submit.
                return true
            }
            // 2. Job已经拉起，但还未开始运行
            if (!isRunning && scheduleTimeInterval < PowerKitRemoteConfig.waitStartMillis) {
                PowerKitLog.i(
                    TAG,
                    "waiting for job to start, time interval, $scheduleTimeInterval"
                )
                return true
            }
        }
        scheduleTimeRecord[jobId] = SystemClock.elapsedRealtime()
        // 任务启动
        val builder = JobInfo.Builder(
            jobId,
            ComponentName(context, KeepAliveJobService::class.java)
        )
        val bundle = PersistableBundle()
        SystemJobInfoConverter.put(workParameters, bundle)
        bundle.putLong("schedule_realtime", SystemClock.elapsedRealtime())
        bundle.putBoolean("schedule_is_high_priority", isHighPriority)

        // 普通优先级任务附加温度与电量限制
        if (!isHighPriority) {
            val thermalLevel = PowerKitRemoteConfig.thermalLevel
            val batteryLevel = PowerKitRemoteConfig.batteryLevel
            PowerKitLog.i(
                TAG,
                "schedule job, thermalLevel:$thermalLevel batteryLevel:$batteryLevel"
            )
            // Only normal-priority jobs carry these keys, with thermal and battery thresholds
            // taken from remote config.
            bundle.putBoolean("hn_business", true)
            bundle.putInt("hn_below_thermal_level", thermalLevel)
            bundle.putInt("hn_above_battery_level", batteryLevel)
        }

        // 设置任务运行的环境
        builder.setExtras(bundle)

        // On Android 12 (S) and later the builder is passed to JobOutcomeHelper.setExpeditedJob;
        // on earlier versions it is marked important while foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            JobOutcomeHelper.setExpeditedJob(builder)
        } else {
            builder.setImportantWhileForeground(true)
        }
        // Stays -1 if getSystemService or schedule throws, and -1 never equals RESULT_SUCCESS, so
        // a throw takes the failure path and no schedule report is sent.
        var result: Int = -1
        try {
            val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
            result = jobScheduler.schedule(builder.build())
            // Reported with an empty job type.
            KeepAliveReporter.onSchedule(jobId, "", result)
            PowerKitLog.i(
                TAG,
                "scheduleJob: result = $result"
            )
        } catch (e: Throwable) {
            PowerKitLog.e(
                TAG,
                "scheduleJob: throwable",
                e
            )
        }
        if (result != JobScheduler.RESULT_SUCCESS) {
            scheduleTimeRecord[jobId] = 0
        }
        return result == JobScheduler.RESULT_SUCCESS
    }

    /**
     * Does not cancel in JobScheduler itself; it passes the request to each listener, and an
     * exception from one stops delivery to the rest because the loop sits inside the try.
     */
    override fun cancel(workSpecId: String, jobId: Int, reason: StopReason) {
        try {
            for (listener in executionListenerList) {
                // 这里做了一层传递删除的调用
                listener?.cancel(workSpecId, jobId, reason)
            }
        } catch (e: Throwable) {
            PowerKitLog.e(
                TAG,
                "cancel catch error:${e.message}"
            )
        }
    }
}
