/*
 * Adapts every IPowerKitProxy call onto one PowerKitApi built from the given context and
 * connection. Most calls pass the stored mContext, but the fps and resolution calls use the
 * caller's context, and notifyCallingModules uses the caller's package name. Each apply/unapply
 * pair shares one API method, chosen by a true/false flag. The unregistering forms fill the timing
 * or timeout arguments they don't take with -1. Listener calls go through SinkCompat's 5.x sink,
 * so registerListener has to come before unregisterListener. Power-usage records are copied field
 * by field into PowerUsageStateWrapper.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.proxy

import android.content.Context
import android.os.RemoteException
import com.hihonor.cloudservice.distribute.powerkit.compat.PowerKitConnection
import com.hihonor.cloudservice.distribute.powerkit.compat.adapter.PowerKitApi

/**
 * Proxy that forwards PowerKit calls to the 5.x adapter API.
 */
class PowerKit5xProxy(
    private var mContext: Context,
    powerKitConnection: PowerKitConnection
) : IPowerKitProxy {

    /**
     * Built once at construction from the context as passed in. Every later call reuses this
     * instance.
     */
    private val mApi: PowerKitApi = PowerKitApi(mContext, powerKitConnection)

    /**
     * Rebinding is not done here. The proxy only reports binder death to the API and leaves
     * recovery to it.
     */
    override fun tryRebind() {
        mApi.onBinderDied()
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
        // enableStateEvent receives whatever initSink5x returns. unregisterListener later tests
        // sink.sink5x to decide whether a registration exists.
        val sink5x = sink.initSink5x()
        return mApi.enableStateEvent(sink5x, stateType)
    }

    @Throws(RemoteException::class)
    override fun unregisterListener(sink: SinkCompat, stateType: Int): Boolean {
        // A sink whose sink5x is still null is rejected before disableStateEvent is called.
        // Callers therefore see this case as the same RemoteException type as a remote failure.
        if (sink.sink5x == null) {
            throw RemoteException("didn't registered Listener  needn't unregister")
        }
        // initSink5x is called again here to get the sink object passed to disableStateEvent.
        return mApi.disableStateEvent(sink.initSink5x(), stateType)
    }

    @Throws(RemoteException::class)
    override fun getAppPowerUsage(
        module: String,
        startTime: Long,
        endTime: Long
    ): List<PowerUsageStateWrapper> {
        val appPowerUsages = mApi.getAppPowerUsage(mContext, module, startTime, endTime)
        // Each record becomes one wrapper, in the same order. An empty result gives an empty list.
        return appPowerUsages.map {
            PowerUsageStateWrapper(
                mName = it.mName,
                mFgTime = it.mFgTime,
                mBgTime = it.mBgTime,
                mFgTotalPower = it.mFgTotalPower,
                mBgTotalPower = it.mBgTotalPower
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
        // The same API method as applyForAlarmExemption, with the flag false to withdraw the
        // exemption.
        return mApi.applyForAlarmExemption(mContext, actions, false)
    }

    @Throws(RemoteException::class)
    override fun applyForAlarmAdjustInterval(actions: List<String>, interval: Long): Boolean {
        return mApi.applyForAlarmAdjustInterval(mContext, actions, true, interval)
    }

    @Throws(RemoteException::class)
    override fun unApplyForAlarmAdjustInterval(actions: List<String>, interval: Long): Boolean {
        // The interval is still forwarded when withdrawing, alongside the false flag.
        return mApi.applyForAlarmAdjustInterval(mContext, actions, false, interval)
    }

    @Throws(RemoteException::class)
    override fun getCurrentFps(context: Context): Int? {
        // Uses the context supplied by the caller, not mContext. The API's nullable result is
        // passed through unchanged.
        return mApi.getCurrentFps(context)
    }

    @Throws(RemoteException::class)
    override fun setFps(context: Context, fps: Int): Int? {
        return mApi.setFps(context, fps)
    }

    @Throws(RemoteException::class)
    override fun getCurrentResolutionRatio(context: Context): Float? {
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
        // Withdrawing sends timeout INVALID_VALUE and no reason. The overload below differs only
        // in forwarding a reason.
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
        // The API receives the caller context's package name, not mContext.
        val compact = context.packageName
        return mApi.notifyCallingModules(compact, self, callingModules)
    }

    @Throws(RemoteException::class)
    override fun getPowerOptimizeType(): Int? {
        return mApi.getPowerOptimizeType(mContext)
    }

    @Throws(RemoteException::class)
    override fun getPowerMode(): Int? {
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
         * powerKitJarVersion returns this fixed string whatever the connected service reports.
         */
        private const val POWER_KIT_JAR_VERSION = "10.0.0.301"
    }
}
