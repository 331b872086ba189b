/*
 * Runs submitted Runnables one at a time, in submission order, on a single thread named after TAG.
 */
package com.hihonor.marketcore.executor

import java.util.concurrent.Executors

object SingleExecutorUtil {

    val TAG = "SingleExecutorUtil"

    private val executor = Executors.newSingleThreadExecutor { r ->
        Thread(r, "pool-$TAG-thread")
    }

    fun submit(task: Runnable) {
        executor.submit(task)
    }


}
