/*
 * Supplies one shared application coroutine scope on Dispatchers.Default; appScope, getAppScope
 * and appCoroutineScope all return that instance.
 */
package com.hihonor.gamecenter.com_utils.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class AppCoroutineScope : CoroutineScope {
    /**
     * A supervisor job, so one failing child coroutine doesn't cancel the others.
     */
    private val job: CompletableJob = SupervisorJob() // 主作用域 Job，用于管理整体生命周期
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
    override val coroutineContext: CoroutineContext
        get() = dispatcher + job
    fun cancelChildJobs() {
        // Cancels only the children; the job stays active, so the scope can still launch
        // afterwards.
        coroutineContext.cancelChildren()
    }
}
val appScope = AppCoroutineScope()

@JvmName("appScopeOf")
fun getAppScope(): AppCoroutineScope = appScope

fun appCoroutineScope(): AppCoroutineScope = appScope
