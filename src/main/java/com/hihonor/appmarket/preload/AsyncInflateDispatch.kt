/*
 * Runs layout inflation tasks on a shared pool that is fixed at six threads, with a bounded queue
 * of thirty waiting tasks.
 */
package com.hihonor.appmarket.preload

import com.hihonor.appmarket.utils.thread.SimpleThreadFactory
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 异步Inflate调度器
 */
internal object AsyncInflateDispatch {

    private const val TAG = "AsyncInflateDispatch"

    // 并发线程池最大线程数
    private const val CONCURRENT_MAX = 6

    // 并发线程池核心线程数
    private const val CORE_SIZE = 3

    // 并发线程池队列大小
    private const val QUEUE_SIZE = 30

    // 超时时间（秒）
    private const val THREAD_TIMEOUT = 10L

    // 并发线程池
    private val concurrentThreadPool: ThreadPoolExecutor = ThreadPoolExecutor(
        CONCURRENT_MAX,
        CONCURRENT_MAX,
        THREAD_TIMEOUT,
        TimeUnit.SECONDS,
        LinkedBlockingQueue<Runnable>(QUEUE_SIZE),
        SimpleThreadFactory("AsyncInflateDispatch")
    ).apply {
        // Lets even the six core threads exit after ten idle seconds, so the pool holds no threads
        // while no tasks arrive.
        allowCoreThreadTimeOut(true)
    }

    // 调度任务
    fun dispatch(task: Runnable) {
        // With all six threads busy and thirty tasks queued, execute throws
        // RejectedExecutionException to the caller under the default abort policy.
        concurrentThreadPool.execute(task)
    }

}
