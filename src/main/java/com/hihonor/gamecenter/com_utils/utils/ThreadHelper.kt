/*
 * Deprecated helper that runs Runnables on the main looper, on one background HandlerThread
 * looper, or on a scheduled pool sized to the processor count. init creates the pool and the
 * handler thread once, guarded by an AtomicBoolean. Most entry points call checkInit first, which
 * logs and then calls init when needed. executeTaskDelay stores each scheduled Future in
 * taskCacheMap under its Runnable, the wrapper removes that entry after running, and cancel uses
 * the map to cancel pending work.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.hihonor.base_logger.GCLog
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

@Deprecated("@link[com.hihonor.gamecenter.com_utils.utils.AppExecutors]")
object ThreadHelper {
    private val CORE_SIZE = Runtime.getRuntime().availableProcessors()
    private const val TAG = "ThreadHelper"
    private const val NAME_BUSINESS_POOL = "business"
    /**
     * Stays null until init runs.
     */
    private var businessThread: ScheduledThreadPoolExecutor? = null
    /**
     * Keyed by the caller's Runnable, so scheduling the same Runnable again replaces the earlier
     * Future and cancel reaches only the latest one.
     */
    private val taskCacheMap = ConcurrentHashMap<Runnable, Future<*>>()
    private val isInit = AtomicBoolean(false)
    @SuppressLint("StaticFieldLeak")
    @Volatile
    private var SUB_THREAD_HANDLER: Handler? = null
    /**
     * Created eagerly when the object loads, unlike the sub-loop handler, which waits for init.
     */
    private val mainThreadHandler = Handler(Looper.getMainLooper())

    /**
     * 主线程任务
     * @param task Runnable
     */
    @Synchronized
    fun executeMainThreadTask(task: Runnable?) {
        checkInit()
        executeMainThreadTask(task, 0)
    }

    /**
     * 子线程执行
     * @param task Runnable
     */
    @Synchronized
    fun executeSubLoopThreadTask(task: Runnable?) {
        executeSubLoopThreadTask(task, 0)
    }

    @Synchronized
    fun executeSubLoopThreadTask(task: Runnable?, delay: Long) {
        // 确保已初始化
        checkInit()
        SUB_THREAD_HANDLER!!.postDelayed(task!!, delay)
    }

    @Synchronized
    fun executeMainThreadTask(task: Runnable?, delay: Long) {
        // 确保已初始化
        checkInit()
        mainThreadHandler.postDelayed(task!!, delay)
    }

    /**
     * 检查是否初始化
     *
     */
    @Synchronized
    private fun checkInit() {
        if (!isInit.get()) {
            // 如果未初始化
            GCLog.e(TAG, "excutor not init")
            // 初始化线程池
            init()
        }
    }

    /**
     * 延迟一段时间后执行任务
     * @param task Runnable
     * @param delay Long
     */
    @JvmStatic
    @Synchronized
    fun executeTaskDelay(task: Runnable, delay: Long) {
        checkInit()
        // 一定要与ThreadCenterRunnable一起使用
        taskCacheMap[task] = businessThread!!.schedule(ThreadCenterRunnable(task), delay,
            TimeUnit.MILLISECONDS)
    }

    private fun getThreadFactory(): ThreadFactory {
        return ThreadFactory { runnable -> Thread(runnable, "pool-business-thread") }
    }

    /**
     * 取消任务
     * @param task Runnable
     */
    @Synchronized
    fun cancel(task: Runnable) {
        checkInit()
        if (taskCacheMap.containsKey(task)) {
            val future = taskCacheMap[task]
            // Only a Future that is neither cancelled nor done is cancelled with interruption and
            // removed from the map.
            if (future != null && !future.isCancelled && !future.isDone) {
                future.cancel(true)
                taskCacheMap.remove(task)
            }
        }
        // Also clears any pending posts of the same Runnable on the main handler.
        mainThreadHandler.removeCallbacks(task)
    }

    @Synchronized
    fun init() {
        // compareAndSet makes the pool and the handler thread get created once, even when init is
        // called directly several times.
        if (isInit.compareAndSet(false, true)) {
            businessThread = ScheduledThreadPoolExecutor(CORE_SIZE,
                getThreadFactory())
            val thread = HandlerThread("LOOP_SUB")
            thread.start()
            // The HandlerThread is started before its looper is read, because the looper exists
            // only after the thread starts.
            SUB_THREAD_HANDLER = Handler(thread.looper)
        }
    }

    fun isMainTread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }

    /**
     * 内部类，在线程pool中执行任务并在完成后移除缓存
     * @property task Runnable
     */
    @NBSInstrumented
    private class ThreadCenterRunnable(var task: Runnable) : Runnable {
        override fun run() {
            task.run()
            // The entry is removed after run, so it stays in the map while the task executes and
            // cancel can still interrupt it.
            taskCacheMap.remove(task)
        }
    }
}
