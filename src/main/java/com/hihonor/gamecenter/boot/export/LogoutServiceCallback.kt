/*
 * Binder callback for a stop-service request. A true result posts a StopServiceEvent to the boot
 * event dispatcher. A false result only reports clear-data error code 2 through the optional
 * report provider.
 */
package com.hihonor.gamecenter.boot.export

import com.hihonor.base_logger.GCLog
import com.hihonor.gameassistant.agreement.aidl.IStopServiceCallback
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.StopServiceEvent
import com.hihonor.gamecenter.boot.export.router.reportProvider

class LogoutServiceCallback : IStopServiceCallback.Stub() {
    override fun onResult(result: Boolean) {
        GCLog.i("BootController", "logout service by game assistant result: $result")
        if (result) {
            BootEventDispatcher.postEvent(StopServiceEvent())
        } else {
            reportProvider?.reportStopServiceClearDataError(2)
        }
    }
}
