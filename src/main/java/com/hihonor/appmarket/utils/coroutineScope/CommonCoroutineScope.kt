/*
 * A coroutine scope on the Default dispatcher with a SupervisorJob, so one failing child does not
 * cancel its siblings or the scope. cancelChildJobs stops the running children and leaves the
 * scope open for new launches.
 */
package com.hihonor.appmarket.utils.coroutineScope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class CommonCoroutineScope : CoroutineScope {
    private val dispatcher = Dispatchers.Default
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = dispatcher + job

    fun cancelChildJobs() {
        coroutineContext.cancelChildren()
    }
}
