/*
 * Tick listener for a CountDownTimerBuilder timer. On each tick it only logs the remaining seconds
 * at debug level.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import com.hihonor.gamecenter.gamesdk.sdk.proxy.utils.CountDownTimerBuilder

internal class FinishTickListener : CountDownTimerBuilder.OnTickListener {

    override fun onTick(seconds: Long) {
        GcpLogger.logDebug("Activity", "finish after:$seconds")
    }
}
