/*
 * Holds one resource-use application. Expiry is read live from elapsedRealtime, so the same object
 * turns from valid to expired over time, and toString reports its state at that moment.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.proxy

import android.os.SystemClock
import com.hihonor.cloudservice.distribute.powerkit.compat.work.IWorker

/**
 * A resource-use application, valid until [endTime] on the elapsed-realtime clock.
 */
data class PowerKitApplyInfo(
    val reason: String,
    var resourceType: Int,
    val endTime: Long,
    val isHighPriority: Boolean = false,
    val worker: IWorker? = null
) {

    /**
     * Strictly greater, so at exactly endTime the application still counts as valid.
     */
    internal fun isExpired() = SystemClock.elapsedRealtime() > endTime

    internal fun isValidity() = !isExpired()

    override fun toString() =
        "PowerKitApplyInfo(reason='$reason', resourceType=$resourceType ${
            PowerKitProxy.applyTypeDescribe(resourceType)
        }, isExpired=${isExpired()}, isHighPriority=$isHighPriority)"
}
