/*
 * Receives the game assistant's stop-service result through its AIDL callback. On success it posts
 * a StopServiceEvent through BootEventDispatcher. On failure it only reports code 2, and this
 * process does not retry.
 */
package com.hihonor.gamecenter.boot.export

import com.hihonor.base_logger.GCLog
import com.hihonor.gameassistant.agreement.aidl.IStopServiceCallback
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.StopServiceEvent
import com.hihonor.gamecenter.boot.export.router.reportProvider

internal class StopServiceCallback : IStopServiceCallback.Stub() {
    override fun onResult(result: Boolean) {
        GCLog.i("BootController", "game assistant stop service : $result")
        if (result) {
            BootEventDispatcher.postEvent(StopServiceEvent())
        } else {
            // The safe call skips the report when reportProvider is null.
            reportProvider?.reportStopServiceError(2)
        }
    }
}
