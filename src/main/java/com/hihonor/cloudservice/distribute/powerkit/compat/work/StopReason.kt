package com.hihonor.cloudservice.distribute.powerkit.compat.work

/**
 * 任务停止的原因，在 [IWorker.onStop] 回调时会收到
 *
 */
enum class StopReason(val code: Int, val message: String) {

    /**
     * Indicates that the job was cancelled because it took too long to finish.
     */
    AppTimeout(100, "timeout"),

    /**
     * Indicates that the job was actively cancelled.
     */
    ActiveCancel(101, "active cancel"),

    /**
     * This task is cancelled by the app.  Your worker should stop work.
     */
    CancelledByApp(1, "cancel by app"),

    /** A higher priority task preempted this worker. */
    Preempt(2, "preempt"),

    /**
     * Your task exceeded running time.
     */
    SystemTimeout(3, "system timeout"),

    /**
     * The device state changed and this task was stopped as a result.
     */
    DeviceState(4, "device state"),

    /**
     * A required constraint was not satisfied; The battery is low.
     */
    ConstraintBatterNotLow(
        5, "constraints not satisfied"
    ),

    /**
     * A required constraint was not satisfied; Device is not charging.
     */
    ConstraintCharging(
        6, "constraints charging"
    ),

    /**
     * A required constraint was not satisfied; The required network is not available.
     */
    ConstraintConnectivity(
        7, "constraints connectivity"
    ),

    /**
     * A required constraint was not satisfied; The device is not idle.
     */
    ConstraintDeviceIdle(
        8, "constraints device idle"
    ),

    /**
     * A required constraint was not satisfied; The storage is low.
     */
    ConstraintStorageNotLow(
        9, "constraints storage not low"
    ),

    /**
     * This worker was stopped because the app quota has been exhausted.
     */
    Quota(10, "quota"),

    /**
     * This worker was stopped because of background restrictions.
     */
    BackgroundRestricted(11, "background restricted"),

    /**
     * This worker was stopped because the app is in standby.
     */
    AppStandby(12, "app standby"),

    /**
     * The user has stopped your app.
     */
    UserStop(13, "user stop"),

    /**
     * The system is processing too many requests.
     */
    SystemProcessing(14, "system processing"),

    /**
     * The estimated app launch time changed.
     */
    EstimatedAppLaunchTimeChanged(
        15, "estimated app launch time changed"
    ),

    /**
     * The job was cancelled because no worker needed it after the start delay.
     */
    DelayStart(
        16, "delay start, job is canceled"
    ),

    /**
     * Used to ask a worker whether it still needs to run, without stopping it.
     */
    Check(-1, "check"),

    /**
     * fromCode returns null for an unmatched code, not this entry.
     */
    Unknown(-100, "unknown"),
    ;

    companion object {
        /**
         * Linear scan over entries. All codes are distinct, so at most one entry matches. Check
         * (-1) is the probe WorkScheduler uses to ask workers whether they still need to run
         * without stopping them.
         */
        fun fromCode(code: Int) = StopReason.entries.firstOrNull { it.code == code }
    }
}
