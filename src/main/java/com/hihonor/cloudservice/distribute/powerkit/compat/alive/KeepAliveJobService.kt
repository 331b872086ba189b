/*
 * An Android JobService that keeps the JobParameters of running jobs keyed by job id, passes each
 * job start to WorkScheduler, and on destroy gives WorkScheduler the last stopped job. It
 * registers itself with SystemJobScheduler as an ExecutionListener in onCreate and unregisters in
 * onDestroy, so cancel and alreadyScheduled reach it only while it exists. Both onStopJob and
 * cancel overwrite the same last-stop fields, and only onDestroy reads them. Every
 * KeepAliveReporter event of one instance shares that instance's trace id.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.alive

import android.annotation.SuppressLint
import android.app.job.JobParameters
import android.app.job.JobService
import android.os.Build
import android.os.SystemClock

import androidx.annotation.RequiresApi

import com.hihonor.cloudservice.distribute.powerkit.compat.powerkitScope
import com.hihonor.cloudservice.distribute.powerkit.compat.alive.report.KeepAliveReporter
import com.hihonor.cloudservice.distribute.powerkit.compat.log.PowerKitLog
import com.hihonor.cloudservice.distribute.powerkit.compat.work.StopParameters
import com.hihonor.cloudservice.distribute.powerkit.compat.work.StopReason
import com.hihonor.cloudservice.distribute.powerkit.compat.work.WorkScheduler

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.launch

@SuppressLint("SpecifyJobSchedulerIdRange")
class KeepAliveJobService : JobService(), ExecutionListener {

    /**
     * Jobs still running: added in onStartJob, removed by onStopJob or cancel, and cleared in
     * onDestroy.
     */
    private val mJobParameters: ConcurrentHashMap<Int, JobParameters> = ConcurrentHashMap()

    /**
     * One id per service instance links its create, start, stop and destroy reports.
     */
    private val traceId = UUID.randomUUID().toString()
    private var startTime = 0L
    /**
     * Each stop or cancel overwrites these, so onDestroy sees only the latest one; -1 and null
     * mean nothing was recorded.
     */
    private var lastStopJobId = -1
    private var lastWorkSpecId: String? = null
    private var lastStopReason: StopReason? = null

    override fun onCreate() {
        super.onCreate()
        PowerKitLog.i(TAG, "onCreate: service:${hashCode()}")
        // Registration lets SystemJobScheduler route cancel and alreadyScheduled calls to this
        // instance.
        SystemJobScheduler.addExecutionListener(this)
        startTime = SystemClock.elapsedRealtime()
        KeepAliveReporter.onCreateJob(traceId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // For example, created at 1000 ms and destroyed at 6000 ms of elapsed realtime gives a
        // runtime of 5000.
        val runtime = SystemClock.elapsedRealtime() - startTime
        PowerKitLog.i(TAG, "onDestroy: runtime = $runtime, service:${hashCode()}")
        KeepAliveReporter.onDestroy(traceId, runtime, lastStopReason)
        SystemJobScheduler.removeExecutionListener(this)
        mJobParameters.clear()

        val jobId = lastStopJobId
        val workSpecId = lastWorkSpecId
        val reason = lastStopReason

        // If neither onStopJob nor cancel recorded a stop, jobId is still -1 and WorkScheduler is
        // not told; a job id of 0 is skipped as well.
        if (jobId > 0 && workSpecId != null && workSpecId.isNotEmpty() && reason != null) {
            WorkScheduler.onDestroy(jobId, workSpecId, StopParameters(reason))
        } else {
            PowerKitLog.i(
                TAG, "onDestroy: invalid parameters $jobId, $workSpecId, $reason"
            )
        }
    }

    override fun onStartJob(parameters: JobParameters?): Boolean {
        PowerKitLog.i(
            TAG,
            "onStartJob: parameters:$parameters, jobId = ${parameters?.jobId}, service:${hashCode()}"
        )

        // The report is launched before the null check, so a null parameters call is still
        // reported, with job id -1.
        powerkitScope.launch {
            reportStartJob(parameters)
        }

        parameters ?: run {
            PowerKitLog.w(TAG, "onStartJob: parameters is null")
            return false
        }

        val jobId = parameters.jobId
        // Reads the id that SystemJobInfoConverter.put wrote into the job extras.
        val workSpecId = with(SystemJobInfoConverter) { parameters.getWorkSpecId() }

        // 记录JobParameters,后续操作
        mJobParameters[jobId] = parameters

        // The job stays held even without a work spec id; only the WorkScheduler start is skipped.
        if (workSpecId != null) {
            powerkitScope.launch {
                WorkScheduler.onStart(jobId, workSpecId)
            }
        } else {
            PowerKitLog.w(TAG, "onStartJob: work spec id is null")
        }

        // True keeps the job running after this returns, until cancel calls jobFinished or the
        // system stops it.
        return true
    }

    override fun onStopJob(parameters: JobParameters?): Boolean {
        PowerKitLog.i(
            TAG,
            "onStopJob(): parameters:$parameters, jobId = ${parameters?.jobId}, service:${hashCode()}"
        )

        parameters?.let {
            KeepAliveReporter.onStopJob(traceId, it.jobId)
        }

        parameters ?: run {
            PowerKitLog.w(TAG, "onStopJob: parameters is null")
            return false
        }
        mJobParameters.remove(parameters.jobId)

        val workSpecId = with(SystemJobInfoConverter) { parameters.getWorkSpecId() }
        // With no work spec id nothing is recorded, so onDestroy will not report this job.
        workSpecId ?: run { return false }

        // Stop reasons are read only on API 31 and above; older versions, and codes
        // StopReason.fromCode does not know, become Unknown.
        val reason = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val jobReason = Api31Impl.getStopReason(parameters)
            StopReason.fromCode(jobReason) ?: StopReason.Unknown
        } else {
            StopReason.Unknown
        }

        lastStopJobId = parameters.jobId
        lastWorkSpecId = workSpecId
        lastStopReason = reason

        // False asks the system not to reschedule the stopped job.
        return false
    }

    override fun cancel(workSpecId: String, jobId: Int, reason: StopReason): Boolean {
        PowerKitLog.i(TAG, "cancel() called with: jobId = $jobId reason=$reason")
        // Removing first means a repeated cancel for the same job returns false and does not call
        // jobFinished again.
        val jobParameters = mJobParameters.remove(jobId)
        if (jobParameters != null) {
            lastWorkSpecId = workSpecId
            lastStopJobId = jobId
            lastStopReason = reason
            jobFinished(jobParameters, false)
            return true
        } else {
            PowerKitLog.i(TAG, "cancel: job parameters is null")
        }
        return false
    }

    override fun alreadyScheduled(jobId: Int): Boolean {
        // True only between onStartJob for this id and its stop, cancel or the service's destroy.
        return mJobParameters.entries.any { it.key == jobId && it.value != null }
    }

    /**
     * Keeps the API 31 stopReason access in a method marked RequiresApi, which is called only
     * behind the SDK check in onStopJob.
     */
    private object Api31Impl {

        @RequiresApi(Build.VERSION_CODES.S)
        fun getStopReason(jobParameters: JobParameters): Int {
            return stopReason(jobParameters.stopReason)
        }

        fun stopReason(jobReason: Int): Int {
            PowerKitLog.i(TAG, "stopReason: job reason = $jobReason")
            return jobReason
        }
    }

    companion object {
        private const val TAG = "KeepAliveJobService"
        /**
         * Job extras keys read by reportStartJob: a priority flag and the schedule time in elapsed
         * realtime.
         */
        const val SCHEDULE_IS_HIGH_PRIORITY = "schedule_is_high_priority"
        const val EXTRA_SCHEDULE_REALTIME = "schedule_realtime"
    }

    // Reports how long the job waited since scheduling: -1 without parameters, -2 without a
    // schedule time, -3 when reading the extras failed.
    private fun reportStartJob(parameters: JobParameters?) {
        var waitDuration = -1L
        parameters ?: run {
            PowerKitLog.i(TAG, "report: job parameters is null")
        }
        try {
            parameters ?: return
            waitDuration = parameters.extras.getLong(EXTRA_SCHEDULE_REALTIME, -2)
            if (waitDuration != -2L) {
                // For example, scheduled at 10000 ms and started at 12500 ms gives a wait of 2500.
                waitDuration = SystemClock.elapsedRealtime() - waitDuration
            }
        } catch (e: Throwable) {
            PowerKitLog.e(TAG, "report: throwable $e")
            waitDuration = -3L
        } finally {
            // Runs on every path, including the early return for null parameters, which reports
            // job id -1 and priority false.
            KeepAliveReporter.onStartJob(traceId,
                parameters?.jobId ?: -1, waitDuration,
                parameters?.extras?.getBoolean(SCHEDULE_IS_HIGH_PRIORITY, false) ?: false
            )
        }

    }
}
