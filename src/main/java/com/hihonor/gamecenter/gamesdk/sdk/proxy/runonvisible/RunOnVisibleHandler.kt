/*
 * Answers a blocking request only once VisibleChecker reports that the app is visible, and then
 * replies with a success Response2 whose body is MessageBooleanBean(true).
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.runonvisible

import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.common.framework.data.MessageBooleanBean
import com.hihonor.gamecenter.gamesdk.common.framework.Request2
import com.hihonor.gamecenter.gamesdk.common.framework.Response2
import com.hihonor.gamecenter.gamesdk.sdk.proxy.VisibleChecker
import com.hihonor.gamecenter.gamesdk.sdk.proxy.handler.BlockingHandler

class RunOnVisibleHandler : BlockingHandler() {
    override fun handleAsync(
        request: Request2,
        callback: BlockingHandler.ResponseCallback,
    ) {
        // The reply depends entirely on runWhenVisible running this block; this handler itself
        // never sends a failure response.
        VisibleChecker.instance.runWhenVisible {
            callback.onResponse(
                Response2(
                    request = request,
                    apiException = ApiException.SUCCESS_RESULT,
                    body = MessageBooleanBean(true)
                )
            )
        }
    }
}
