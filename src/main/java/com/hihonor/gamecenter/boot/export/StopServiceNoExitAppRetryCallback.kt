/*
 * Handles the game assistant's stop-service result on the no-exit path, and retries the stop in
 * this process when the assistant fails. The retry runs on appScope, so onResult returns to the
 * binder caller without waiting. Code 3 marks the assistant's failure and code 4 marks this
 * process's failure as well.
 */
package com.hihonor.gamecenter.boot.export

import com.hihonor.base_logger.GCLog
import com.hihonor.gameassistant.agreement.aidl.IStopServiceCallback
import com.hihonor.gamecenter.boot.export.router.reportProvider
import com.hihonor.gamecenter.com_utils.scope.appScope
import kotlinx.coroutines.launch

internal class StopServiceNoExitAppRetryCallback : IStopServiceCallback.Stub() {
    override fun onResult(result: Boolean) {
        GCLog.i(
            "BootController",
            "stop game assistant service $result"
        )
        if (!result) { //助手停服务失败，本进程再次尝试
            appScope.launch {
                reportProvider?.reportStopServiceNotRestart(
                    3
                )
                // On success the retry neither logs nor posts an event; only a false result adds
                // the second report.
                val status = BootController.accountService.stopService()
                if (!status) {
                    GCLog.i(
                        "BootController",
                        "stopServiceNoExitApp game center service fail"
                    )
                    //本进程也失败
                    reportProvider?.reportStopServiceNotRestart(
                        4
                    )
                }
            }
        }
    }
}
