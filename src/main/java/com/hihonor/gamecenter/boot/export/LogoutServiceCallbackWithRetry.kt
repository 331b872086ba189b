/*
 * Binder callback for a stop-service request that falls back to logging off through the account
 * service when the request fails. A true result posts StopServiceEvent at once. A false result
 * reports error code 3, then tries logoffService. If that succeeds it posts the same event; if it
 * also fails it reports code 4.
 */
package com.hihonor.gamecenter.boot.export

import com.hihonor.base_logger.GCLog
import com.hihonor.gameassistant.agreement.aidl.IStopServiceCallback
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.StopServiceEvent
import com.hihonor.gamecenter.boot.export.router.reportProvider
import com.hihonor.gamecenter.com_utils.scope.appScope
import kotlinx.coroutines.launch

class LogoutServiceCallbackWithRetry : IStopServiceCallback.Stub() {
    override fun onResult(result: Boolean) {
        GCLog.i("BootController", "logout service by game assistant result: $result")
        if (result) {
            BootEventDispatcher.postEvent(StopServiceEvent())
        } else {
            reportProvider?.reportStopServiceClearDataError(3)
            GCLog.e("BootController", "game assistant stop service faild")
            // The fallback runs in appScope, so onResult returns before the logoff attempt
            // completes.
            appScope.launch {
                val stopServiceResult = BootController.accountService.logoffService()
                if (stopServiceResult) {
                    GCLog.i(
                        "BootController",
                        "logoutService: logoffService success"
                    )
                    BootEventDispatcher.postEvent(StopServiceEvent())
                } else {
                    reportProvider?.reportStopServiceClearDataError(4)
                    GCLog.e("BootController", "stop service error")
                }
            }
        }
    }
}
