/*
 * Extends the AMS service context with boot operations: checking the service into a
 * BootStartupResult, querying and performing signing, recording and broadcasting results, and
 * cleanup.
 */
package com.hihonor.gamecenter.boot.ams

import com.hihonor.gamecenter.boot.core.BootStartupResult
import com.hihonor.gamecenter.boot.export.IAmsServiceContext

interface IAmsService : IAmsServiceContext {

    fun notifyAmsCheckResult()

    suspend fun checkAmsServiceForBootStartupResult(): BootStartupResult

    fun onCleared()

    fun openBaseicMode()

    suspend fun querySignState()

    fun setAmsResultAndNotify(resultState: BootStartupResult)

    suspend fun sign()
}
