/*
 * Creates four shared executors when the object is first accessed and hands them out through
 * getter functions: a single-thread disk queue, a network pool of 16 to 20 threads, a 16-thread
 * scheduler and a main-looper executor. The three thread pools log tasks they reject and drop them
 * instead of throwing. The main-thread executor can wrap a delayed task so its exception is
 * logged. It keeps a map from each task to its wrapper, so removeCallbacks on the original task
 * also cancels the pending wrapper, and both methods that touch that map synchronize on the
 * executor.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.os.Handler
import android.os.Looper
import com.hihonor.base_logger.GCLog
import java.util.WeakHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Global executor pools for the whole application.
 */
object AppExecutors {
    private val TAG = "AppExecutors"
    /**
     * One worker thread with a bounded queue of 1024 runs tasks in submission order; a task
     * arriving while 1024 already wait goes to the handler below, which only logs, so that task is
     * dropped.
     */
    private fun diskIoExecutor(): ExecutorService {
        return ThreadPoolExecutor(
            1,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(1024),
            ThreadFactory { runnable -> Thread(runnable, "disk_executor") },
            RejectedExecutionHandler { _, _ ->
                GCLog.e(TAG, "rejectedExecution: disk io executor queue overflow")
            }
        )
    }

    /**
     * Keeps 16 core threads; because the queue holds 1024 tasks, threads beyond 16 (up to 20)
     * start only once the queue is full, and those extras end after 1000 ms idle. With 20 busy
     * threads and 1024 waiting tasks, new tasks are logged and dropped.
     */
    private fun ioExecutor(): ExecutorService {
        return ThreadPoolExecutor(
            16,
            20,
            1000L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(1024),
            ThreadFactory { runnable -> Thread(runnable, "network_executor") },
            RejectedExecutionHandler { _, _ ->
                GCLog.e(TAG, "rejectedExecution: network executor queue overflow")
            }
        )
    }

    /**
     * ScheduledThreadPoolExecutor uses an unbounded queue, so this handler is reached in cases
     * such as submission after shutdown rather than on overflow.
     */
    private fun scheduledThreadPoolExecutor(): ScheduledExecutorService {
        return ScheduledThreadPoolExecutor(
            16,
            ThreadFactory { runnable -> Thread(runnable, "scheduled_executor") },
            RejectedExecutionHandler { _, _ ->
                GCLog.e(TAG, "rejectedExecution: scheduled executor queue overflow")
            }
        )
    }

    private var diskIO: ExecutorService = diskIoExecutor()

    private var iO: ExecutorService = ioExecutor()

    private var mainThread: MainThreadExecutor = MainThreadExecutor()

    private var scheduledExecutor: ScheduledExecutorService = scheduledThreadPoolExecutor()

    fun diskIO(): ExecutorService {
        return diskIO
    }

    fun iO(): ExecutorService {
        return iO
    }

    fun mainThread(): MainThreadExecutor {
        return mainThread
    }

    fun scheduledExecutor(): ScheduledExecutorService {
        return scheduledExecutor
    }

    class MainThreadExecutor : Executor {
        private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())
        /**
         * Maps each command to its catching wrapper so removeCallbacks can cancel the wrapper.
         * Each entry is removed once its wrapper runs or is cancelled.
         */
        private val map = WeakHashMap<Runnable, Runnable>()

        /**
         * Plain Executor path: posts the command to run as soon as possible on the main looper,
         * with no exception catching and no map entry.
         */
        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }

        @Synchronized
        fun execute(command: Runnable, delayMillis: Long, isCatch: Boolean = false) {
            if (isCatch) {
                // Wraps the command so that its exceptions are logged instead of crashing the main thread
                val multiRun = object : Runnable {
                    override fun run() {
                        runCatching { command.run() }.exceptionOrNull()?.let {
                            GCLog.e("MainThreadExecutor error: " + it.message)
                        }
                        // Removes the entry only if it still points to this wrapper, so a newer
                        // wrapper registered for the same command while this one ran stays in the
                        // map.
                        synchronized(this@MainThreadExecutor) {
                            if (map[command] === this) map.remove(command)
                        }
                    }
                }
                // Cancels the earlier wrapper before registering the new one; otherwise
                // rescheduling a command would leave the old wrapper queued and out of reach of
                // removeCallbacks.
                map.remove(command)?.let { mainThreadHandler.removeCallbacks(it) }
                map[command] = multiRun
                mainThreadHandler.postDelayed(multiRun, delayMillis)
            } else {
                mainThreadHandler.postDelayed(command, delayMillis)
            }
        }

        @Synchronized
        fun removeCallbacks(command: Runnable) {
            // Removes both the bare command, posted by either execute path without catching, and
            // its wrapper, since either one could be queued.
            mainThreadHandler.removeCallbacks(command)
            map[command]?.let {
                mainThreadHandler.removeCallbacks(it)
                map.remove(command)
            }
        }
    }
}
