/*
 * Runs the login-state use case with the account-change flag and logs the country codes from the
 * account info provider. It then records the result in BootController.bootStartupState. On success
 * the state becomes 2 and a BootStartupResultEvent is posted; on failure the state becomes 3 and
 * no event is sent.
 */
package com.hihonor.gamecenter.boot.export

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.BootStartupResultEvent
import com.hihonor.gamecenter.boot.usercase.CheckLoginStateUseState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.koin.core.component.get

// 检查登录状态，并按结果更新启动状态
suspend fun CoroutineScope.checkSignLoginState(accountChange: Boolean) {
    // The async block is awaited at once, so the caller suspends until the use case returns.
    val isSignLoginReady = async {
        val execute = BootController.get<CheckLoginStateUseState>() //登录状态
        execute.execute(accountChange)
    }.await()
    GCLog.i(
        "BootController",
        "executeStartup: grs[${BootController.accountInfoProvider.GRSCountryCode}], uSit[${BootController.accountInfoProvider.countryCode}]"
    )
    GCLog.i("START_UP_PROCESS", "BootController boot execute Startup finished isBootReady is: $isSignLoginReady")
    if (isSignLoginReady) {
        BootController.bootStartupState = 2
        BootEventDispatcher.postEvent(BootStartupResultEvent())
    } else {
        BootController.bootStartupState = 3
    }
}
