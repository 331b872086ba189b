/*
 * Runs a suspend request on the app-wide coroutine scope and routes its outcome to caller
 * callbacks. requestData launches a job that optionally waits and then calls block. A
 * BaseResponseInfo result with error code 0 goes to dealData. A nonzero code or any thrown error
 * is wrapped in RequestErrorException and given to requestError, and a false return from it is
 * only logged. Results that are not BaseResponseInfo reach neither callback. The returned Job lets
 * the caller cancel the request.
 */
package com.hihonor.gamecenter.base_net.utils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.com_utils.scope.appScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Request date template processing
 */
open class RequestManagerTemplate {

    private val TAG = "RequestManagerTemplate"

    /**
     * Logs exceptions that escape the launched request coroutines.
     */
    private val exceptionHandler = CoroutineExceptionHandler { context, throwable ->
        // Retrieve element by key from  context
        val element = context[CoroutineName]
        GCLog.e(TAG, "$element throwable ：${throwable.message}")
    }


    fun <T : Any> requestData(
        block: suspend () -> T,
        delayTime: Long = 0L,
        requestError: (RequestErrorException) -> Boolean = { false },
        dealData: (T) -> Unit = {}
    ): Job {
        // Launch the Coroutine in the app scope.
        return appScope.launch(exceptionHandler) {
            try {
                // Zero skips the delay call entirely.
                if (delayTime != 0L) {
                    delay(delayTime)
                }
                val result = block()
                if (result is BaseResponseInfo) {
                    if (result.errorCode == 0) {
                        dealData(result)
                    } else {
                        GCLog.e(
                            TAG, "requestData error, $block" +
                                    "error code = ${result.errorCode}" +
                                    "error message = ${result.errorMessage}"
                        )
                        val report = requestError(
                            RequestErrorException(
                                result.errorCode,
                                result.errorMessage,
                                null
                            )
                        )
                        if (!report) {
                            GCLog.e(TAG, "$block report failed.")
                        }
                    }
                }
            } catch (e: Throwable) {
                GCLog.e(TAG, "requestData error, $block" + "error message = ${e.message}")
                // Throws from block, from dealData or from the nonzero-code requestError call all
                // land here and are reported with code 1000; if requestError itself throws here,
                // the exception escapes to exceptionHandler, which only logs it.
                val report = requestError(
                    RequestErrorException(
                        1000,
                        e.message ?: "api Exception",
                        e
                    )
                )
                if (!report) {
                    GCLog.e(TAG, "$block request failed.")
                }
            }
        }
    }
}
