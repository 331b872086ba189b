/*
 * Announces that the first frame has arrived by encoding the given extra parameters as a state-0
 * "message_status_first_frame_arrival" message and sending it through the cloud game channel.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame

import com.hihonor.gamecenter.cloudgame.CloudGameChannel
import com.hihonor.gamecenter.cloudgame.data.ExtraParameters
import com.hihonor.gamecenter.cloudgame.data.ResponseCodeResolver
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger

class VisibleStatusBusinessHandler(
    private val cloudGame: CloudGameChannel
) : BusinessMessageHandler {
    private val TAG: String = "VisibleStatusBusinessHandler"
    private val messageBuilder = ResponseCodeResolver()

    fun sendFirstFrameArrival(
        extraParameters: ExtraParameters,
    ) {
        GcpLogger.logDebug(TAG, "onSuccess extraParameters = $extraParameters ")
        // No caller id exists here, so the message id is System.nanoTime() as a string, a new
        // value on each call.
        val resultMessage = messageBuilder.encodeMessage(
            "message_status_first_frame_arrival",
            0,
            extraParameters,
            "", "", "", "", "", "", "", "", "",
            System.nanoTime().toString(),
        )
        cloudGame.sendMessage(resultMessage)
    }
}
