/*
 * Adapts every IPowerKitProxy call onto one 6.x PowerKitApi, forwarding arguments and results
 * unchanged. Most calls pass the stored mContext, but the fps and resolution calls use the
 * caller's context, and notifyCallingModules uses the caller's package name. Each apply/unapply
 * pair shares one API method, chosen by a true/false flag. The unregistering forms fill the
 * arguments they don't take with -1. Listeners go through SinkCompat's 6.x sink, which must be set
 * up by registerListener before unregisterListener can succeed. Usage records are mapped from the
 * 6.x field names into PowerUsageStateWrapper.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.proxy

import android.content.Context
import android.os.RemoteException
import com.hihonor.android.powerkit.PowerKitConnection
import com.hihonor.android.powerkit.adapter.PowerKitApi

/**
 * Proxy that forwards PowerKit calls to the 6.x adapter API.
 */
class PowerKit6xProxy(
    private var mContext: Context,
    powerKitConnection: PowerKitConnection
) : IPowerKitProxy {

    /**
     * The API is given the application context, not the passed one. mContext still holds the
     * original context, and that is what the later calls pass.
     */
    private val mApi: PowerKitApi = PowerKitApi(mContext.applicationContext, powerKitConnection)

    override fun tryRebind() {
        // This only reports binder death to the API. Any rebinding happens inside it.
        mApi.binderDied()
    }

    @Throws(RemoteException::class)
    override fun powerKitVersion(): String? {
        return mApi.getPowerKitVersion(mContext)
    }

    override fun powerKitJarVersion(): String {
        return POWER_KIT_JAR_VERSION
    }

    @Throws(RemoteException::class)
    override fun registerListener(sink: SinkCompat, stateType: Int): Boolean {
        // initSink6x is called for its effect only. enableStateEvent then receives sink.sink6x as
        // read afterwards.
        sink.initSink6x()
        return mApi.enableStateEvent(sink.sink6x, stateType)
    }

    @Throws(RemoteException::class)
    override fun unregisterListener(sink: SinkCompat, stateType: Int): Boolean {
        // A null sink6x means there is nothing to unregister. The call fails with RemoteException
        // instead of reaching the API.
        val sink6x = sink.sink6x
            ?: throw RemoteException("didn't registered Listener  needn't unregister")
        return mApi.disableStateEvent(sink6x, stateType)
    }

    @Throws(RemoteException::class)
    override fun getAppPowerUsage(
        module: String,
        startTime: Long,
        endTime: Long
    ): List<PowerUsageStateWrapper> {
        val appPowerUsages = mApi.getAppPowerUsage(mContext, module, startTime, endTime)
        // The 6.x record fields name, fgTime, bgTime, fgPower and bgPower map onto the wrapper's
        // m-prefixed fields. An empty result maps to an empty list.
        return appPowerUsages.map {
            PowerUsageStateWrapper(
                mName = it.name,
                mFgTime = it.fgTime,
                mBgTime = it.bgTime,
                mFgTotalPower = it.fgPower,
                mBgTotalPower = it.bgPower
            )
        }
    }

    @Throws(RemoteException::class)
    override fun getAppsUnusedTime(): Map<String, Long> {
        return mApi.getAppsUnusedTime(mContext)
    }

    @Throws(RemoteException::class)
    override fun applyForAlarmExemption(actions: List<String>): Boolean {
        return mApi.applyForAlarmExemption(mContext, actions, true)
    }

    @Throws(RemoteException::class)
    override fun unApplyForAlarmExemption(actions: List<String>): Boolean {
        return mApi.applyForAlarmExemption(mContext, actions, false)
    }

    @Throws(RemoteException::class)
    override fun applyForAlarmAdjustInterval(actions: List<String>, interval: Long): Boolean {
        return mApi.applyForAlarmAdjustInterval(mContext, actions, true, interval)
    }

    @Throws(RemoteException::class)
    override fun unApplyForAlarmAdjustInterval(actions: List<String>, interval: Long): Boolean {
        // The interval is forwarded even when withdrawing, alongside the false flag.
        return mApi.applyForAlarmAdjustInterval(mContext, actions, false, interval)
    }

    @Throws(RemoteException::class)
    override fun getCurrentFps(context: Context): Int {
        // Uses the caller's context, not mContext. The return type here is a non-null Int.
        return mApi.getCurrentFps(context)
    }

    @Throws(RemoteException::class)
    override fun setFps(context: Context, fps: Int): Int {
        return mApi.setFps(context, fps)
    }

    @Throws(RemoteException::class)
    override fun getCurrentResolutionRatio(context: Context): Float {
        return mApi.getCurrentResolutionRatio(context)
    }

    override fun getContext(): Context {
        return mContext
    }

    @Throws(RemoteException::class)
    override fun setActiveState(stateType: Int, eventType: Int): Boolean {
        return mApi.setActiveState(mContext, stateType, eventType)
    }

    @Throws(RemoteException::class)
    override fun registerMaintenanceTime(
        module: String,
        inactiveTime: Long,
        activeTime: Long
    ): Boolean {
        return mApi.registerMaintenanceTime(mContext, true, module, inactiveTime, activeTime)
    }

    @Throws(RemoteException::class)
    override fun unRegisterMaintenanceTime(module: String): Boolean {
        // Unregistering takes no times, so both time arguments are INVALID_VALUE.
        return mApi.registerMaintenanceTime(
            mContext,
            false,
            module,
            INVALID_VALUE,
            INVALID_VALUE
        )
    }

    @Throws(RemoteException::class)
    override fun applyForResourceUse(
        module: String,
        resourceType: Int,
        timeoutInMs: Long,
        reason: String?
    ): Boolean {
        return mApi.applyForResourceUse(
            mContext,
            true,
            module,
            resourceType,
            timeoutInMs,
            reason
        )
    }

    @Throws(RemoteException::class)
    override fun unApplyForResourceUse(module: String, resourceType: Int): Boolean {
        // Withdrawing sends timeout INVALID_VALUE and no reason. The overload below also forwards
        // a reason.
        return mApi.applyForResourceUse(
            mContext,
            false,
            module,
            resourceType,
            INVALID_VALUE,
            null
        )
    }

    @Throws(RemoteException::class)
    override fun unApplyForResourceUse(
        module: String,
        resourceType: Int,
        reason: String?
    ): Boolean {
        return mApi.applyForResourceUse(
            mContext,
            false,
            module,
            resourceType,
            INVALID_VALUE,
            reason
        )
    }

    @Throws(RemoteException::class)
    override fun notifyCallingModules(
        context: Context,
        self: String,
        callingModules: List<String>
    ): Boolean {
        // The API receives the caller context's package name rather than mContext.
        val compact = context.packageName
        return mApi.notifyCallingModules(compact, self, callingModules)
    }

    @Throws(RemoteException::class)
    override fun getPowerOptimizeType(): Int {
        return mApi.getPowerOptimizeType(mContext)
    }

    @Throws(RemoteException::class)
    override fun getPowerMode(): Int {
        return mApi.getPowerMode(mContext)
    }

    @Throws(RemoteException::class)
    override fun isUserSleeping(): Boolean {
        return mApi.isUserSleeping(mContext)
    }

    @Throws(RemoteException::class)
    override fun setPowerOptimizeType(state: Int, appType: Int, optimizeType: Int): Boolean {
        return mApi.setPowerOptimizeType(mContext, state, appType, optimizeType)
    }

    companion object {
        /**
         * -1 fills the time and timeout arguments that the unregister and unapply calls do not
         * use.
         */
        private const val INVALID_VALUE: Long = -1
        /**
         * powerKitJarVersion returns this fixed string regardless of the service.
         */
        private const val POWER_KIT_JAR_VERSION = "10.0.0.301"
    }
}
