/*
 * Lazily creates shared executors and maps that are reused process-wide. Each property is built on
 * first access and then reused. The single-thread executor runs tasks one at a time in submission
 * order, while the cached pool grows as needed. MainThreadExecutor routes work onto the Android
 * main looper.
 */
package com.flyjingfish.android_aop_core.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AppExecutors {
    @JvmStatic
    val mSingleIO: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    @JvmStatic
    val mPoolIO: ExecutorService by lazy { Executors.newCachedThreadPool() }

    /**
     * Keys and values are untyped, so callers must agree on what they store; ConcurrentHashMap
     * rejects null keys and values.
     */
    @JvmStatic
    val mScheduledHandlerMap: ConcurrentHashMap<Any, Any> by lazy { ConcurrentHashMap<Any, Any>() }

    @JvmStatic
    val mScheduledExecutorMap: ConcurrentHashMap<Any, Any> by lazy { ConcurrentHashMap<Any, Any>() }

    @JvmStatic
    val mMainThread: MainThreadExecutor by lazy { MainThreadExecutor() }

    /** The scheduled executors of pending @Delay / @Scheduled runs, by id. */
    @JvmStatic
    fun scheduledExecutorMap(): ConcurrentHashMap<Any, Any> = mScheduledExecutorMap

    /** The main-thread handlers of pending @Delay / @Scheduled runs, by id. */
    @JvmStatic
    fun scheduledHandlerMap(): ConcurrentHashMap<Any, Any> = mScheduledHandlerMap


    /**
     * Executes commands on the main thread, inline if the caller is already there.
     */
    class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // Running inline when already on the main looper avoids an extra queue hop and keeps
            // execution synchronous for main-thread callers.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(command)
            } else {
                command.run()
            }
        }
    }
}
