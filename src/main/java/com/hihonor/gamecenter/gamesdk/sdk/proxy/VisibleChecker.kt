/*
 * Runs blocks against a visible activity: at once if the tracked activity is visible, otherwise
 * later once it becomes visible. Queued blocks wait in pendingBlocks while a main-looper runnable
 * polls ActivityTracker every 1000 ms. The checking flag keeps at most one poll loop active. pause
 * ends the loop at its next run, and resume restarts it if blocks remain. Queued blocks run on the
 * main thread; immediate ones run on the caller's thread.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger

class VisibleChecker {
    private val pendingBlocks = mutableListOf<(Activity) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Guarded by the object's lock. It is true from scheduleCheck until the loop runs the tasks or
     * stops.
     */
    private var checking = false
    /**
     * Read and written without the lock; pause takes effect only when the next poll runs.
     */
    private var stopped = false
    private lateinit var mCheckActivityRunnable: Runnable

    init {
        // Polls every second until a visible activity is available, then runs the queued blocks
        mCheckActivityRunnable = Runnable {
            GcpLogger.logInfo("VisibleChecker", "checking activity")
            // Returning here ends the polling loop. resume() posts the check again while blocks
            // are still queued.
            if (stopped) {
                GcpLogger.logInfo("VisibleChecker", "stop")
                synchronized(this@VisibleChecker) {
                    checking = false
                }
                return@Runnable
            }
            val activity = getTopVisibleActivity()
            val provider = activity
            if (provider == null) {
                // For example, if a block is queued at 0 s and an activity becomes visible at 2.5
                // s, the block runs on the poll at about 3 s.
                handler.postDelayed(mCheckActivityRunnable, 1000)
            } else {
                runPendingTasks(provider)
            }
        }
    }

    @Synchronized
    fun runWhenVisible(block: (Activity) -> Unit) {
        val visibleActivity = getTopVisibleActivity()
        if (visibleActivity != null) {
            // Runs on the caller's thread while holding this object's lock.
            block(visibleActivity)
        } else {
            GcpLogger.logInfo("VisibleChecker", "add ${block.hashCode()} to task")
            pendingBlocks.add(block)
            scheduleCheck()
        }
    }

    private fun runPendingTasks(activityProvider: Activity) {
        // The queue is copied and cleared under the lock, then run outside it. Because checking is
        // reset here, a block added during the run starts a new check instead of joining this
        // batch.
        val tasks = mutableListOf<(Activity) -> Unit>()
        synchronized(this) {
            checking = false
            tasks.addAll(pendingBlocks)
            pendingBlocks.clear()
        }
        val iterator = tasks.iterator()
        GcpLogger.logInfo("VisibleChecker", "task size:${tasks.size}")
        while (iterator.hasNext()) {
            val block = iterator.next()
            GcpLogger.logInfo("VisibleChecker", "remove ${block.hashCode()} from task")
            iterator.remove()
            block(activityProvider)
        }
    }

    /**
     * Callers hold the lock. A call while a loop is active only logs, because the running loop
     * will pick up the new block.
     */
    private fun scheduleCheck() {
        if (checking) {
            GcpLogger.logInfo("VisibleChecker", "waiting activity")
            return
        }
        checking = true
        handler.post(mCheckActivityRunnable)
    }

    fun resume() {
        stopped = false
        synchronized(this) {
            if (pendingBlocks.isNotEmpty()) {
                scheduleCheck()
            }
        }
    }

    fun pause() {
        stopped = true
    }

    /**
     * Visible means the last created activity is still referenced, neither finishing nor
     * destroyed, and its decor view is VISIBLE; in any other case the result is null.
     */
    private fun getTopVisibleActivity(): Activity? {
        ActivityTracker.currentActivity?.get()?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed || activity.window.decorView.visibility != View.VISIBLE) {
                GcpLogger.logInfo("VisibleChecker", "top activity invisible -> $activity")
            } else {
                GcpLogger.logInfo("VisibleChecker", "top activity visible -> $activity")
                return activity
            }
        }
        return null
    }

    companion object {
        val instance: VisibleChecker = VisibleChecker()
    }
}
