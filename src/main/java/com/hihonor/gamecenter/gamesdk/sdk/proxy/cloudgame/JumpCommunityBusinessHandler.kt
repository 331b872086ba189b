/*
 * Reports jump-to-community results over the cloud game channel: each result is encoded by
 * ResponseCodeResolver and sent. Success uses type "server_jump_community" with state 0 and a
 * JumpCommunityResultBean body. Failure uses CloudMessageType.GCSDK_JUMP_TO_COMMUNITY_RESPONSE
 * with state 1 and the ApiException.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame

import com.hihonor.gamecenter.cloudgame.CloudGameChannel
import com.hihonor.gamecenter.cloudgame.data.CloudMessageType
import com.hihonor.gamecenter.cloudgame.data.ResponseCodeResolver
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.common.framework.data.JumpCommunityResultBean

/**
 * 跳论坛接口回调
 */
class JumpCommunityBusinessHandler(
    private val cloudGame: CloudGameChannel,
) : BusinessMessageHandler {
    private val messageBuilder = ResponseCodeResolver()

    fun sendJumpSuccess(
        resultMessage: JumpCommunityResultBean,
        messageId: String,
    ) {
        // Positional arguments: type, state, body, nine blank fields and the caller's messageId,
        // kept as given.
        val messageStr = messageBuilder.encodeMessage(
            "server_jump_community",
            0,
            resultMessage,
            "", "", "", "", "", "", "", "", "",
            messageId,
        )
        cloudGame.sendMessage(messageStr)
    }

    fun sendJumpFailure(
        apiException: ApiException,
        messageId: String,
    ) {
        val messageStr = messageBuilder.encodeMessage(
            CloudMessageType.GCSDK_JUMP_TO_COMMUNITY_RESPONSE,
            1,
            apiException,
            "", "", "", "", "", "", "", "", "",
            messageId,
        )
        cloudGame.sendMessage(messageStr)
    }
}
