package com.hihonor.cloudservice.distribute.powerkit.compat.alive

import com.hihonor.cloudservice.distribute.powerkit.compat.work.StopReason

/**
 * Registered with SystemJobScheduler by KeepAliveJobService from onCreate to onDestroy, so jobs
 * the service holds can be finished from outside it.
 */
internal interface ExecutionListener {

    /**
     * Finishes the running job [jobId] of the work [workSpecId] and records why it stopped.
     *
     * @param workSpecId The id of the work whose job is stopped
     * @param jobId The {@link android.app.job.JobInfo} id corresponding to the job that was stopped
     * @param reason The reason the work was stopped
     * @return true if the job was running and has been finished
     */
    fun cancel(workSpecId: String, jobId: Int, reason: StopReason): Boolean

    /**
     * Returns whether a job with [jobId] is currently held by this listener.
     */
    fun alreadyScheduled(jobId: Int): Boolean
}
