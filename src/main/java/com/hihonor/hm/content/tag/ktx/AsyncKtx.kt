/*
 * Runs a suspending request on a new IO-dispatcher coroutine and turns any exception it throws
 * into an ErrorResponse. That ErrorResponse goes to the optional failure callback, which therefore
 * runs on a background thread.
 */
package com.hihonor.hm.content.tag.ktx

import com.hihonor.hm.content.tag.async.ErrorResponse
import com.hihonor.hm.content.tag.network.ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * 用于协程执行网络请求
 * @param failedBlock 报错回调
 * @param execute 待请求函数
 */
fun Any.asyncCall(
    failedBlock: ((errorResponse: ErrorResponse) -> Unit)? = null, execute: suspend () -> Unit
) {
    // The scope is created per call and its job is discarded, so the caller cannot cancel it.
    CoroutineScope(Dispatchers.IO).launch {
        try {
            execute()
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is ApiException) {
                failedBlock?.invoke(ErrorResponse(e.errorCode, e.errorMsg))
            } else if (e is HttpException) {
                // Server errors that ApiResponseInterceptor turns into HTTP statuses arrive here,
                // so code() and message() hold the server's code and message.
                failedBlock?.invoke(ErrorResponse(e.code(), e.message()))
            } else if (e is UnknownHostException || e is ConnectException || e is SocketTimeoutException) {
                failedBlock?.invoke(ErrorResponse.buildUnknownError("Internet connection has been disconnected"))
            } else {
                // Anything else, such as an IOException raised by the interceptor, reports its own
                // message or the fixed fallback.
                failedBlock?.invoke(ErrorResponse.buildUnknownError(e.message ?: "Unknown error"))
            }
        }
    }
}
