/*
 * Shared coroutine scope that runs work on the Default dispatcher under a single SupervisorJob
 * that stays alive across cancellations.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

internal class PowerKitCoroutineScope : CoroutineScope {

    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * Because this is a supervisor, a failing child does not cancel its siblings or the scope.
     */
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = dispatcher + job

    /**
     * Cancels the running children but leaves job active, so later launches in this scope still
     * start.
     */
    fun cancelChildJobs() {
        coroutineContext.cancelChildren()
    }
}
