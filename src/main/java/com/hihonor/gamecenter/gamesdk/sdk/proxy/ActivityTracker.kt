/*
 * Keeps a weak reference to the most recently created activity and passes activity start, stop and
 * destroy events to one optional StatusListener. Creation updates the reference, a start calls
 * onStarted, a stop calls onFinish(false) and a destroy calls onFinish(true). On destroy, the
 * reference is cleared first, but only when it points to the destroyed activity.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import java.lang.ref.WeakReference

object ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Weak, so the tracker does not keep a dead activity alive. It is set on creation, not on
     * resume, so it is the last created activity and may already be stopped or hidden.
     */
    var currentActivity: WeakReference<Activity>? = null
        private set



    interface StatusListener {
        fun onFinish(isFinishAll: Boolean)
        fun onStarted()
    }

    /**
     * Holds a single listener, and each call to setStatusListener replaces the previous one.
     */
    private var statusListener: StatusListener? = null

    fun setStatusListener(statusListener: StatusListener) {
        this.statusListener = statusListener
    }

    private fun notifyStatus(isFinish: Boolean) {
        statusListener?.onFinish(isFinish)
    }

    fun finishCurrentActivity() {
        currentActivity?.get()?.finish()
    }

    private fun notifyStarted() {
        statusListener?.onStarted()
    }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        GcpLogger.logDebug("AST", "onActivityCreated")
        currentActivity = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        notifyStarted()
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        notifyStatus(false)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        GcpLogger.logDebug("AST", "onActivityDestroyed")
        // Cleared only when the tracked activity itself is destroyed.
        if (currentActivity?.get() === activity) currentActivity = null
        notifyStatus(true)
    }
}
