/*
 * Logs the game assistant's stop-service result and reports code 2 as not-restart on failure.
 * Unlike StopServiceCallback, success posts no event.
 */
package com.hihonor.gamecenter.boot.export

import com.hihonor.base_logger.GCLog
import com.hihonor.gameassistant.agreement.aidl.IStopServiceCallback
import com.hihonor.gamecenter.boot.export.router.reportProvider

internal class StopServiceNoExitAppCallback : IStopServiceCallback.Stub() {
    override fun onResult(result: Boolean) {
        GCLog.i(
            "BootController",
            "stopServiceNoExitApp game assistant service $result"
        )
        if (!result) {
            reportProvider?.reportStopServiceNotRestart(
                2
            )
        }
    }
}
