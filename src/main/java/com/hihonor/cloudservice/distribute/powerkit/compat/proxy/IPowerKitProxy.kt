/*
 * Declares every call a version-specific PowerKit binding must provide: state listeners, app
 * power-usage and unused-time queries, alarm exemptions and interval changes, frame-rate and
 * resolution, active state, maintenance windows, resource-use grants and power-optimisation
 * settings. Register, apply, unApply and set calls return a Boolean, while queries that may have
 * no answer, such as the version, frame rate and power mode, return nullable values.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.proxy

import android.content.Context

/**
 * PowerKit 服务的一个版本的接入：PowerKitProxy 按设备上的 PowerKit 版本选用实现
 */
interface IPowerKitProxy {
    fun tryRebind()

    fun powerKitVersion(): String?

    fun powerKitJarVersion(): String

    /**
     * stateType picks the state the sink listens to; unregisterListener takes the same pair to
     * undo it.
     */
    fun registerListener(sink: SinkCompat, stateType: Int): Boolean

    fun unregisterListener(sink: SinkCompat, stateType: Int): Boolean

    /**
     * startTime and endTime bound the queried window for the given module.
     */
    fun getAppPowerUsage(module: String, startTime: Long, endTime: Long): List<PowerUsageStateWrapper>

    fun getAppsUnusedTime(): Map<String, Long>

    /**
     * unApplyForAlarmExemption takes the same action list to undo this.
     */
    fun applyForAlarmExemption(actions: List<String>): Boolean

    fun unApplyForAlarmExemption(actions: List<String>): Boolean

    /**
     * The interval travels with the action list, and the undo call takes the same pair.
     */
    fun applyForAlarmAdjustInterval(actions: List<String>, interval: Long): Boolean

    fun unApplyForAlarmAdjustInterval(actions: List<String>, interval: Long): Boolean

    fun getCurrentFps(context: Context): Int?

    fun setFps(context: Context, fps: Int): Int?

    fun getCurrentResolutionRatio(context: Context): Float?

    fun getContext(): Context

    fun setActiveState(stateType: Int, eventType: Int): Boolean

    fun registerMaintenanceTime(module: String, inactiveTime: Long, activeTime: Long): Boolean

    fun unRegisterMaintenanceTime(module: String): Boolean

    /**
     * timeoutInMs bounds the grant in milliseconds; the two unApply overloads differ only in the
     * reason.
     */
    fun applyForResourceUse(module: String, resourceType: Int, timeoutInMs: Long, reason: String?): Boolean

    fun unApplyForResourceUse(module: String, resourceType: Int): Boolean

    fun unApplyForResourceUse(module: String, resourceType: Int, reason: String?): Boolean

    fun notifyCallingModules(context: Context, self: String, callingModules: List<String>): Boolean

    fun getPowerOptimizeType(): Int?

    fun getPowerMode(): Int?

    fun isUserSleeping(): Boolean

    fun setPowerOptimizeType(state: Int, appType: Int, optimizeType: Int): Boolean
}
