package com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame

import com.hihonor.gamecenter.cloudgame.CloudGameChannel
import com.hihonor.gamecenter.cloudgame.data.ResponseCodeResolver
import com.hihonor.gamecenter.gamesdk.sdk.proxy.AppContextHolder
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import com.hihonor.iap.framework.data.ApiException

/**
 * to handle pay message
 * @param cloudGame instance of cloudGameChannel
 */
class IapBusinessHandler(private val cloudGame: CloudGameChannel) : BusinessMessageHandler {
    private val TAG: String = "IAPBusinessHandler"
    /**
     * One encoder per handler.
     */
    private val messageBuilder = ResponseCodeResolver()

    /**
     * to send pay success callback
     */
    fun <T> sendSuccess(messageType: String, resultInfo: T, messageId: String) {
        GcpLogger.logDebug(TAG, "onSuccess messageType = $messageType ;;; resultInfo =$resultInfo")
        // Code 0 marks success; appId, cpId and packageName stay blank and messageId is
        // carried into the reply.
        val resultMessage = messageBuilder.encodeIapMessage(
            context = AppContextHolder.appContext,
            messageType = messageType,
            messageState = 0,
            bean = resultInfo,
            appId = "",
            cpId = "",
            packageName = "",
            messageId = messageId,
        )
        // Delivery depends on the channel; a channel that queues before the first frame delays
        // this reply.
        cloudGame.sendMessage(resultMessage)
    }

    /**
     * to handle the message of  pay fail callback
     */
    fun sendFailure(messageType: String, apiException: ApiException, messageId: String) {
        GcpLogger.logDebug(TAG, "onFailure messageType = $messageType ;;; apiException =$apiException")
        // Code 1 marks failure, with the exception itself as data.
        val resultMessage = messageBuilder.encodeIapMessage(
            context = AppContextHolder.appContext,
            messageType = messageType,
            messageState = 1,
            bean = apiException,
            appId = "",
            cpId = "",
            packageName = "",
            messageId = messageId,
        )
        cloudGame.sendMessage(resultMessage)
    }
}
