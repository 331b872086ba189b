/*
 * Init failure handler. It reports the failure message as a play error with code -1 for the
 * current step, then logs an error line.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger

internal class StartPlayInitFailHandler(private val activity: CloudGameActivity) :
    Function1<String, Unit> {

    override fun invoke(it: String) {
        activity.reportPlayError(
            activity.getStepType(), -1, it
        )
        GcpLogger.e("Activity", "initSDK onFail")
    }
}
