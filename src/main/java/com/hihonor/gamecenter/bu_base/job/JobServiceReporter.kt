/*
 * Reports the schedule, start and stop of background jobs, all under one event id and told apart
 * by report type 1, 2 or 3. The public report methods run the empty annotated methods inside
 * runCatching, so a reporting failure never reaches the caller. The start and stop reports read a
 * trace id and a schedule time from the job's extras, which must be stored under TRACE_ID_KEY and
 * SCHEDULE_TIME_KEY when the job is built.
 */
package com.hihonor.gamecenter.bu_base.job

import android.app.job.JobParameters
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint

object JobServiceReporter {

    const val TRACE_ID_KEY = "traceId"
    const val SCHEDULE_TIME_KEY = "scheduleTime"

    /**
     * Codes passed as callFrom to reportScheduleJob.
     */
    const val CALL_FROM_INNER_RESCHEDULE = 1
    const val CALL_FROM_APPLICATION = 2
    const val CALL_FROM_WIFI_CHANGE = 3
    const val CALL_FROM_PUSH = 4
    const val CALL_FROM_SCREEN_OFF = 5
    const val CALL_FROM_ENTER_BACKGROUND = 6
    const val CALL_FROM_DOWNLOAD = 7
    const val CALL_FROM_SILENT_CHECK = 8

    const val STOP_TYPE_COMPLETE = 1
    const val STOP_TYPE_EXCEPTION = 2

    /**
     * These separate the three reports that share one event id.
     */
    private const val REPORT_TYPE_SCHEDULE = 1
    private const val REPORT_TYPE_START = 2
    private const val REPORT_TYPE_STOP = 3

    private const val TAG = "JobServiceReporter"

    // The body stays empty: the report is woven in from the parameter names by the AOP annotation
    @AopKeep
    @GCVarReportPoint(eventId = "88100000116")
    fun reportOnJobSchedule(
        status: Int,
        trace_id: String,
        call_from: Int,
        result: Int?,
        ext_msg: String? = null
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "88100000116")
    fun reportOnJobStarted(
        status: Int,
        trace_id: String,
        time: Long?,
        ignored: Boolean?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "88100000116")
    fun reportOnJobStopped(
        status: Int,
        trace_id: String,
        time: Long?,
        stop_type: Int?
    ) {
    }

    fun reportScheduleJob(
        traceId: String,
        callFrom: Int,
        result: Int,
        extMsg: String? = null
    ) {
        runCatching {
            reportOnJobSchedule(
                REPORT_TYPE_SCHEDULE,
                traceId,
                callFrom,
                result,
                extMsg
            )
        }
    }

    fun reportStartJob(parameters: JobParameters, oldParameters: JobParameters?) {
        runCatching {
            // A job without a trace id in its extras is not reported.
            val traceId = parameters.extras.getString(TRACE_ID_KEY)
            // getLong gives 0 when the key is missing, so the elapsed time then equals the current
            // epoch milliseconds.
            val scheduleTime = parameters.extras.getLong(SCHEDULE_TIME_KEY)
            if (traceId != null) {
                reportOnJobStarted(
                    REPORT_TYPE_START,
                    traceId,
                    System.currentTimeMillis() - scheduleTime,
                    oldParameters != null
                )
            }
        }
    }

    fun reportStopJob(parameters: JobParameters, stopType: Int) {
        runCatching {
            val traceId = parameters.extras.getString(TRACE_ID_KEY)
            // The stop report uses the same elapsed-time rule as the start report.
            val scheduleTime = parameters.extras.getLong(SCHEDULE_TIME_KEY)
            if (traceId != null) {
                reportOnJobStopped(
                    REPORT_TYPE_STOP,
                    traceId,
                    System.currentTimeMillis() - scheduleTime,
                    stopType
                )
            }
        }
    }
}
