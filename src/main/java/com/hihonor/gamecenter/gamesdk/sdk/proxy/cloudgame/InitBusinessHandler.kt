/*
 * Turns init results into channel messages: ResponseCodeResolver encodes each one and the cloud
 * game channel sends it. Success uses type "server_init" with state 0. Failure uses
 * CloudMessageType.GCSDK_INIT_RESPONSE with state 1.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame

import com.hihonor.gamecenter.cloudgame.CloudGameChannel
import com.hihonor.gamecenter.cloudgame.data.CloudMessageType
import com.hihonor.gamecenter.cloudgame.data.ResponseCodeResolver
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.common.framework.data.ResultBean

/**
 * 初始化接口回调
 */
class InitBusinessHandler(private val cloudGame: CloudGameChannel) : BusinessMessageHandler {
    private val messageBuilder = ResponseCodeResolver()

    fun sendInitSuccess(
        resultMessage: ResultBean,
        messageId: String,
    ) {
        // Positional call: type, state, body, nine blank fields, then the caller's messageId,
        // which is carried into the reply unchanged.
        val messageStr = messageBuilder.encodeMessage(
            "server_init",
            0,
            resultMessage,
            "", "", "", "", "", "", "", "", "",
            messageId,
        )
        cloudGame.sendMessage(messageStr)
    }

    fun sendInitFailure(
        apiException: ApiException,
        messageId: String,
    ) {
        val messageStr = messageBuilder.encodeMessage(
            CloudMessageType.GCSDK_INIT_RESPONSE,
            1,
            apiException,
            "", "", "", "", "", "", "", "", "",
            messageId,
        )
        cloudGame.sendMessage(messageStr)
    }
}
