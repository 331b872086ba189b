/*
 * Gives every Application the same lazily built coroutine scope, which dispatches on the main
 * thread.
 */
package com.hihonor.mh.delegate

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// 常驻的应用级scope
@Suppress("ExtensionShadowedByMemberProperty")
private val appScope: CoroutineScope by lazy {
   // With SupervisorJob, one failing child job leaves its siblings running.
   CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
}

public val Application.appScope: CoroutineScope
    get() = com.hihonor.mh.delegate.appScope
