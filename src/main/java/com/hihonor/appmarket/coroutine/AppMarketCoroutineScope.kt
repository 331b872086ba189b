/*
 * Provides a coroutine scope on the Default dispatcher under a single SupervisorJob, so a failing
 * child does not cancel its siblings or the scope itself.
 */
package com.hihonor.appmarket.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * 应用市场全局协程作用域，子任务失败互不影响
 */
class AppMarketCoroutineScope : CoroutineScope {

    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = dispatcher + job

    /**
     * Cancels only the children, and the SupervisorJob stays active, so the scope can still launch
     * coroutines afterwards.
     */
    fun cancelChildJobs() {
        coroutineContext.cancelChildren()
    }
}
