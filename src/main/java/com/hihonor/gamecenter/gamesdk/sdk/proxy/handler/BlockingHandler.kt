package com.hihonor.gamecenter.gamesdk.sdk.proxy.handler

import com.hihonor.gamecenter.gamesdk.common.framework.Request2
import com.hihonor.gamecenter.gamesdk.common.framework.Response2
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import java.util.concurrent.CountDownLatch

/**
 * Abstract base class for handlers that require blocking execution until a result is available.
 */
abstract class BlockingHandler : RequestHandler {
    /**
     * This is a single-count latch per handler instance.
     */
    private val latch = CountDownLatch(1)
    @Volatile
    private var result: Response2? = null

    /**
     * Handles the request in a blocking manner by executing the async logic and waiting for result.
     * 
     * @param request The request to handle
     * @return The response result
     */
    final override fun handle(request: Request2): Response2 {
        return try {
            // The async work runs on the dispatcher while this thread blocks on the latch until
            // onResponse counts it down.
            request.dispatcher.executor.execute {
                handleAsync(request, object : ResponseCallback {
                    override fun onResponse(response: Response2) {
                        result = response
                        latch.countDown()
                    }
                })
            }
            latch.await()
            // If no response was stored, the cast throws and the catch turns it into a -1 error
            // response.
            result as Response2
        } catch (throwable: Throwable) {
            Response2(
                request,
                ApiException.generateApiException(ApiException.FAIL, throwable.message.toString()),
                null
            )
        }
    }

    /**
     * Handles the request asynchronously.
     * This method should be implemented by subclasses to provide the actual request handling logic.
     * The result should be returned via the callback.
     * 
     * @param request The request to handle
     * @param callback The callback to receive the result
     */
    abstract fun handleAsync(request: Request2, callback: ResponseCallback)

    /**
     * The callback interface for receiving the response from asynchronous handling.
     */
    interface ResponseCallback {
        fun onResponse(response: Response2)
    }
}
