/*
 * Builds LiveData observers that route each BaseResult state to a caller-supplied listener.
 * Success passes its data to success and Loading calls loading. Error is split by exception type:
 * a RequestErrorException goes to apiError, and any other exception goes to otherError. Only
 * success has to be given, because the other listeners default to logging.
 */
package com.hihonor.gamecenter.bu_base.listener

import androidx.lifecycle.Observer
import com.google.gson.JsonSyntaxException
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseResult
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

open class BaseObserver {

    companion object {
        /**
         * Uses the fully qualified class name as the log tag.
         */
        private val TAG = BaseObserver::class.java.name

        /**
         * Writes a fixed log line for each known exception class; for any other exception it logs
         * the message instead.
         */
        private fun showErrorMessage(exception: Exception){
            when (exception) {
                is UnknownHostException -> { // 无网络连接
                    GCLog.e(TAG, "exception UnknownHostException")
                }
                is HttpException -> { // HTTP错误
                    GCLog.e(TAG, "exception HttpException")
                }
                is SocketTimeoutException -> { // 连接超时
                    GCLog.e(TAG, "exception SocketTimeoutException")
                }
                is JsonSyntaxException -> { // JSON解析错误
                    GCLog.e(TAG, "exception JsonSyntaxException")
                }
                is CancellationException -> {
                    GCLog.e(TAG, "exception CancellationException")
                }
                else -> { // 其他错误
                    GCLog.e(TAG, "exception ${exception.message}")
                }
            }

        }

        /**
         * For example, Error wrapping a SocketTimeoutException goes to otherError, and the default
         * otherError logs "exception SocketTimeoutException".
         */
        fun <T> handleResult(
            loading: LoadingListener = LoadingListener { GCLog.e(TAG, "Loading") },
            apiError: ApiExceptionListener = ApiExceptionListener { GCLog.e(TAG, "Loading") },
            otherError: OtherExceptionListener = OtherExceptionListener { showErrorMessage(it!!) },
            success: SuccessListener<T>
        ): Observer<BaseResult<T>> {
            return Observer { result ->
                when (result) {
                    is BaseResult.Success -> success.onSuccess(result.data)
                    is BaseResult.Error -> {
                        val exception = result.exception
                        // The RequestErrorException check comes first, so only API errors reach
                        // apiError.
                        when (exception) {
                            is RequestErrorException -> apiError.onError(exception)
                            else -> otherError.onError(exception)
                        }
                    }

                    is BaseResult.Loading -> loading.onLoading()
                }
            }
        }
    }

}
