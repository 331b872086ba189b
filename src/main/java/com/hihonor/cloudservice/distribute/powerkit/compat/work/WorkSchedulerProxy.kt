/*
 * Builds WorkParameters from a PowerKitApplyInfo's reason, high-priority flag and worker, then
 * hands them to WorkScheduler to schedule or cancel work. A request without a worker is turned
 * away: a warning is logged and false is returned without reaching WorkScheduler. Otherwise the
 * result is whatever WorkScheduler returns.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.work

import com.hihonor.cloudservice.distribute.powerkit.compat.log.PowerKitLog
import com.hihonor.cloudservice.distribute.powerkit.compat.proxy.PowerKitApplyInfo

internal object WorkSchedulerProxy {
    private const val TAG = "WorkSchedulerProxy"

    fun cancel(applyInfo: PowerKitApplyInfo): Boolean {
        with(applyInfo) {
            // The worker is read once into a local so the null check applies to the same value
            // passed to WorkParameters below.
            val worker = worker
            if (worker == null) {
                PowerKitLog.w(TAG, "schedule: RES_TYPE_UNFREEZE must had worker")
                return false
            }
            val workParameters = WorkParameters(reason, isHighPriority, worker)
            return WorkScheduler.cancel(workParameters)
        }
    }

    fun schedule(applyInfo: PowerKitApplyInfo): Boolean {
        with(applyInfo) {
            val worker = worker
            if (worker == null) {
                PowerKitLog.w(TAG, "schedule: RES_TYPE_UNFREEZE must had worker")
                return false
            }
            val workParameters = WorkParameters(reason, isHighPriority, worker)
            return WorkScheduler.schedule(workParameters)
        }
    }
}
