/*
 * Failure callback given to startPlay. It reports a play error for the current step with code -1
 * and a fixed missing-package message.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

internal class StartPlayFailHandler(private val activity: CloudGameActivity) : Function0<Unit> {

    override fun invoke() {
        activity.reportPlayError(
            activity.getStepType(),
            -1,
            " startPlay mGamPackageName is null"
        )
    }
}
