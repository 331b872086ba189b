/*
 * Handles a game-over request by logging, finishing the activity that ActivityTracker treats as
 * current, and answering with a success result carrying the message "game over".
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.handler

import com.hihonor.gamecenter.gamesdk.common.framework.Request2
import com.hihonor.gamecenter.gamesdk.common.framework.Response2
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.common.framework.data.MessageStringBean
import com.hihonor.gamecenter.gamesdk.sdk.proxy.ActivityTracker
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger

/**
 * 游戏结束时的处理
 */
class GameOverHandler : RequestHandler {
    private val tag: String = "c"
    override fun handle(request: Request2): Response2 {
        GcpLogger.logInfo(tag, "GameOverHandler handle")
        // The success response below is built no matter what this call does.
        ActivityTracker.finishCurrentActivity()
        return Response2(request, ApiException.SUCCESS_RESULT, MessageStringBean("game over"))
    }
}
