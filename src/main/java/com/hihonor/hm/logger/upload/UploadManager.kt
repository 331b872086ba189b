/*
 * Holds a lazily built executor with a single worker for log uploads. Its threads come from a
 * factory that numbers them in sequence, places them all in one shared thread group and leaves
 * them non-daemon.
 */
package com.hihonor.hm.logger.upload

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object UploadManager {
    /**
     * Core size 0 and maximum 1 with a queue of 10 means at most one upload runs at a time. Up to
     * ten more wait in order, an idle worker ends after 10 seconds, and the default policy rejects
     * submissions beyond that.
     */
    private val mExecutor: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            0,
            1,
            10L,
            TimeUnit.SECONDS,
            LinkedBlockingDeque(10),
            UploadThreadFactory())
    }

    internal class UploadThreadFactory : ThreadFactory {

        companion object

        /**
         * Counting starts at 0, so the first thread is named log-upload-thread-0.
         */
        private val threadNumber = AtomicInteger()

        private val threadGroup: ThreadGroup by lazy {
            ThreadGroup("log-upload-group")
        }

        override fun newThread(r: Runnable?): Thread {
            val thread =
                Thread(threadGroup, r, "log-upload-thread-${threadNumber.getAndIncrement()}")
            // A non-daemon thread keeps the process alive until a running upload finishes.
            thread.isDaemon = false
            return thread
        }
    }
}
