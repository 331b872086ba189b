/*
 * Adapts the plugin SDK's init listener to two Kotlin lambdas. It logs each outcome, then forwards
 * either the failure message or the success to the matching lambda.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import com.privilin.pluginsdk.listeners.OnInitCallBackListener
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger

internal class SdkInitCallback(val onSuccess: () -> Unit, val onFail: (String) -> Unit) :
    OnInitCallBackListener {

    override fun fail(msg: String) {
        GcpLogger.logInfo("Activity", "init fail:$msg")
        onFail.invoke(msg)
    }

    override fun success() {
        GcpLogger.logInfo("Activity", "init success")
        onSuccess.invoke()
    }
}
