/*
 * Handles the game assistant's stop-service result with a fallback. Success posts
 * StopServiceEvent. Failure reports code 3 and retries the stop from this process on appScope. A
 * successful retry posts the same event, so listeners get one event on either success path. A
 * failed retry reports code 4, which marks that both stops failed.
 */
package com.hihonor.gamecenter.boot.export

import com.hihonor.base_logger.GCLog
import com.hihonor.gameassistant.agreement.aidl.IStopServiceCallback
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.StopServiceEvent
import com.hihonor.gamecenter.boot.export.router.reportProvider
import com.hihonor.gamecenter.com_utils.scope.appScope
import kotlinx.coroutines.launch

internal class StopServiceRetryCallback : IStopServiceCallback.Stub() {
    override fun onResult(result: Boolean) {
        GCLog.i("BootController", "stop service by game assistant result: " + result)
        if (result) {
            BootEventDispatcher.postEvent(StopServiceEvent())
        } else {
            // 助手停服务失败，就本进程再次停服务
            reportProvider?.reportStopServiceError(3)
            GCLog.e("BootController", "game assistant stop service error")
            // The retry is launched and not awaited, so onResult returns before it finishes.
            appScope.launch {
                val status = BootController.accountService.stopService()
                if (status) {
                    GCLog.i("BootController", "stopService: stopService success")
                    // This is the same event as the direct success path, so a success here looks
                    // the same to listeners.
                    BootEventDispatcher.postEvent(StopServiceEvent())
                } else {
                    reportProvider?.reportStopServiceError(4)
                    GCLog.e("BootController", "stop service error")
                }
            }
        }
    }
}
