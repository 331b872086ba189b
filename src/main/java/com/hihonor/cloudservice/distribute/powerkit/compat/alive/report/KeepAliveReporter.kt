/*
 * Builds the event payloads for the keep-alive job lifecycle and hands them to the reporter from
 * getEventReporter(), doing nothing when that returns null. Each method fills an insertion-ordered
 * map of strings under fixed keys and sends it under its own event id. SystemJobScheduler calls
 * onSchedule after each submit that does not throw. The trace id ties the create, start, stop and
 * destroy events of one job together.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.alive.report

import android.app.job.JobScheduler
import com.hihonor.cloudservice.distribute.powerkit.compat.getEventReporter
import com.hihonor.cloudservice.distribute.powerkit.compat.work.StopReason

/**
 * 拉活任务上报
 */
internal object KeepAliveReporter {
    // 88110000197
    private const val EVENT_ID_CREATE_JOB = "88110000197"

    // 88110000198
    private const val EVENT_ID_STOP_JOB = "88110000198"

    // 88110000199
    private const val EVENT_ID_DESTROY_JOB = "88110000199"

    // 88110000180
    /**
     * 调度任务
     */
    private const val EVENT_ID_SCHEDULE_JOB = "88110000180"
    // 88110000182

    private const val EVENT_ID_START_JOB = "88110000182"

    /**
     * These keys are shared across events; ERROR_CODE and ERROR_MSG carry a stop reason in
     * onDestroy and the scheduler result in onSchedule.
     */
    private const val TRACE_ID = "trace_id"
    private const val KEY_JOB_ID = "job_id"
    private const val KEY_JOB_TYPE = "job_type"
    private const val RUN_TIME = "run_time"
    private const val KEY_SCHEDULE_DELAY_TIME = "schedule_delay_time"
    private const val SCHEDULE_TYPE_IS_HIGH_PRIORITY = "schedule_type_is_high_priority"
    private const val ERROR_CODE = "error_code"
    private const val ERROR_MSG = "error_msg"

    /**
     * 任务创建上报
     */
    fun onCreateJob(traceId: String) {
        val params = linkedMapOf<String, String>()
        params[TRACE_ID] = traceId
        getEventReporter()?.reportEvent(EVENT_ID_CREATE_JOB, params)
    }

    /**
     * 上报任务结束时的诊断数据
     * @param traceId 一直跟随任务的唯一标识
     * @param runtime 任务运行时间
     * @param reason 任务取消或执行失败时的原因
     */
    fun onDestroy(traceId: String, runtime: Long, reason: StopReason?) {
        val params = linkedMapOf<String, String>()
        params[TRACE_ID] = traceId
        params[RUN_TIME] = runtime.toString()
        // A null reason sends only trace id and runtime, without error keys.
        if (reason != null) {
            params[ERROR_CODE] = reason.code.toString()
            params[ERROR_MSG] = reason.message
        }
        getEventReporter()?.reportEvent(EVENT_ID_DESTROY_JOB, params)
    }

    /**
     * 调度上报
     * @param jobId 任务 id
     * @param jobType 任务类型
     * @param result 调度结果
     */
    fun onSchedule(jobId: Int, jobType: String, result: Int) {
        val params = linkedMapOf<String, String>()
        params[KEY_JOB_ID] = jobId.toString()
        params[KEY_JOB_TYPE] = jobType
        params[ERROR_CODE] = result.toString()
        // Example: result 1 (RESULT_SUCCESS) gives error_code "1" and "succeed"; result 0 gives
        // "0" and "failed".
        params[ERROR_MSG] = if (result == JobScheduler.RESULT_SUCCESS) "succeed" else "failed"
        getEventReporter()?.reportEvent(EVENT_ID_SCHEDULE_JOB, params)
    }

    /**
     * 任务开始上报
     * @param traceId 一直跟随任务的唯一标识
     * @param jobId 任务 id
     * @param scheduleDelayMills 调度延迟时间
     * @param isHighPriority 是否为高优先级任务
     */
    fun onStartJob(traceId: String, jobId: Int, scheduleDelayMills: Long, isHighPriority: Boolean) {
        val params = linkedMapOf<String, String>()
        params[TRACE_ID] = traceId
        params[KEY_JOB_ID] = jobId.toString()
        // The delay is sent as the decimal string of the millisecond value passed in.
        params[KEY_SCHEDULE_DELAY_TIME] = scheduleDelayMills.toString()
        params[SCHEDULE_TYPE_IS_HIGH_PRIORITY] = isHighPriority.toString()
        getEventReporter()?.reportEvent(EVENT_ID_START_JOB, params)
    }

    /**
     * 任务停止上报
     * @param traceId 一直跟随任务的唯一标识
     * @param jobId 任务 id
     */
    fun onStopJob(traceId: String, jobId: Int) {
        // The stop event carries only the trace id and job id, with no reason or runtime.
        val params = linkedMapOf<String, String>()
        params[TRACE_ID] = traceId
        params[KEY_JOB_ID] = jobId.toString()
        getEventReporter()?.reportEvent(EVENT_ID_STOP_JOB, params)
    }
}
