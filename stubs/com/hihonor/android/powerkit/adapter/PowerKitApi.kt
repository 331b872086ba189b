/* Stand-in for the device's power kit SDK (com.hihonor.android.powerkit): the device's power service
 * is not rebuilt. The connection never reports connected and every service call fails with
 * RemoteException, as a binder call to a missing service does. */
package com.hihonor.android.powerkit.adapter

import android.content.Context
import android.os.RemoteException
import com.hihonor.android.powerkit.PowerKitConnection
import com.hihonor.android.powerkit.Sink

class PowerKitApi(private val context: Context, private val connection: PowerKitConnection) {

    /** There is no service to bind again. */
    fun binderDied() {
    }

    private fun unavailable(): Nothing = throw RemoteException("power kit service not available")

    fun getPowerKitVersion(context: Context): String? = unavailable()

    fun enableStateEvent(sink: Sink?, stateType: Int): Boolean = unavailable()

    fun disableStateEvent(sink: Sink, stateType: Int): Boolean = unavailable()

    fun getAppPowerUsage(context: Context, module: String, startTime: Long, endTime: Long): List<PowerUsageState> =
        unavailable()

    fun getAppsUnusedTime(context: Context): Map<String, Long> = unavailable()

    fun applyForAlarmExemption(context: Context, actions: List<String>, apply: Boolean): Boolean = unavailable()

    fun applyForAlarmAdjustInterval(context: Context, actions: List<String>, apply: Boolean, interval: Long): Boolean =
        unavailable()

    fun getCurrentFps(context: Context): Int = unavailable()

    fun setFps(context: Context, fps: Int): Int = unavailable()

    fun getCurrentResolutionRatio(context: Context): Float = unavailable()

    fun setActiveState(context: Context, stateType: Int, eventType: Int): Boolean = unavailable()

    fun registerMaintenanceTime(
        context: Context, register: Boolean, module: String, inactiveTime: Long, activeTime: Long
    ): Boolean = unavailable()

    fun applyForResourceUse(
        context: Context, apply: Boolean, module: String, resourceType: Int, timeoutInMs: Long, reason: String?
    ): Boolean = unavailable()

    fun notifyCallingModules(pkg: String, self: String, callingModules: List<String>): Boolean = unavailable()

    fun getPowerOptimizeType(context: Context): Int = unavailable()

    fun getPowerMode(context: Context): Int = unavailable()

    fun isUserSleeping(context: Context): Boolean = unavailable()

    fun setPowerOptimizeType(context: Context, state: Int, appType: Int, optimizeType: Int): Boolean = unavailable()
}
