/*
 * Contract for scheduling work from WorkParameters and for cancelling a job by work spec id, job
 * id and stop reason.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.alive

import com.hihonor.cloudservice.distribute.powerkit.compat.work.StopReason
import com.hihonor.cloudservice.distribute.powerkit.compat.work.WorkParameters

interface Scheduler {
    /**
     * Schedule WorkSpecs.
     */
    fun schedule(workParameters: WorkParameters): Boolean

    fun cancel(workSpecId: String, jobId: Int, reason: StopReason)
}
