/*
 * Encodes report-game-info results with ResponseCodeResolver and pushes them through the cloud
 * game channel. Success uses type "server_report_game_info", state 0 and a MessageStringBean body.
 * Failure uses CloudMessageType.GCSDK_REPORT_DATA_RESPONSE, state 1 and the ApiException.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame

import com.hihonor.gamecenter.cloudgame.CloudGameChannel
import com.hihonor.gamecenter.cloudgame.data.CloudMessageType
import com.hihonor.gamecenter.cloudgame.data.ResponseCodeResolver
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.common.framework.data.MessageStringBean

/**
 * 上报游戏信息接口回调
 */
class ReportGameInfoBusinessHandler(
    private val cloudGame: CloudGameChannel
) : BusinessMessageHandler {
    private val messageBuilder = ResponseCodeResolver()

    fun sendReportSuccess(
        resultMessage: MessageStringBean,
        messageId: String,
    ) {
        // Type, state and body come first, then nine blank fields, then the caller's messageId
        // unchanged.
        val messageStr = messageBuilder.encodeMessage(
            "server_report_game_info",
            0,
            resultMessage,
            "", "", "", "", "", "", "", "", "",
            messageId,
        )
        cloudGame.sendMessage(messageStr)
    }

    fun sendReportFailure(
        apiException: ApiException,
        messageId: String,
    ) {
        val messageStr = messageBuilder.encodeMessage(
            CloudMessageType.GCSDK_REPORT_DATA_RESPONSE,
            1,
            apiException,
            "", "", "", "", "", "", "", "", "",
            messageId,
        )
        cloudGame.sendMessage(messageStr)
    }
}
