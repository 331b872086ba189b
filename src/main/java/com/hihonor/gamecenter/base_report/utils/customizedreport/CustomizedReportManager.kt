/*
 * Sends a customized report for a package to the server in the background and logs the outcome.
 * The three-argument report starts a coroutine that hands requestData a suspend block building the
 * request and a logging callback. requestData runs the block in its own appScope coroutine, passes
 * a response with error code 0 to the callback, and turns any other code or thrown exception into
 * a RequestErrorException for the error predicate. Throwables that escape requestData go to the
 * shared exceptionHandler, which only logs them.
 */
package com.hihonor.gamecenter.base_report.utils.customizedreport

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.request.CustomizedReportReq
import com.hihonor.gamecenter.com_utils.scope.appScope

import java.util.LinkedHashMap

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CustomizedReportManager {

    const val TAG: String = "CustomizedReportManager"

    /**
     * Installed on every requestData coroutine; it logs a throwable that escapes the try/catch,
     * such as one thrown by requestError inside the catch branch, and prints "null" for the name
     * when no CoroutineName is set.
     */
    private val exceptionHandler = CoroutineExceptionHandler { context, throwable ->
        val ctxName = context[CoroutineName]?.toString()
        val msg = throwable.message
        GCLog.e(TAG, "$ctxName throwable ：$msg")
    }

    fun report(reportType: String, dataBean: CustomizedReportDataBean? = null) {
    }

    fun report(eventId: String, dataBean: LinkedHashMap<String, String>) {
    }

    fun report(packageName: String, reportType: String, data: String? = null) {
        // The outer coroutine only starts requestData, which launches a separate coroutine on
        // appScope, so the request does not run as a child of this one.
        appScope.launch(Dispatchers.Default) {
            requestData(
                { postCustomizedReport(packageName, reportType, data) },
                requestError = CustomizedReportManager::shouldRetry
            ) {
                // requestData calls this only for a non-null response whose errorCode is 0, so the
                // fail branch depends on isSuccess alone.
                if (it?.isSuccess() == true) {
                    GCLog.d(TAG, "report success-> {reportType:$reportType,data:$data}")
                } else {
                    GCLog.d(TAG, "report fail-> {reportType:$reportType,data:$data}")
                }
            }
        }
    }

    /**
     * Returns true for every error, so requestData never logs "report failed" for reports sent
     * through report(packageName, ...).
     */
    private fun shouldRetry(error: RequestErrorException): Boolean {
        return true
    }

    private suspend fun postCustomizedReport(
        packageName: String,
        reportType: String,
        data: String? = null
    ): BaseResponseInfo? {
        val customizedReportReq = CustomizedReportReq()
        with(customizedReportReq) {
            this.packageName = packageName
            this.reportType = reportType
            this.data = data
        }
        // Suspends until the service returns; network exceptions propagate to requestData's catch.
        return NetRequestFactory.create<IAppInfo>()
            .postCustomizedReportReq(customizedReportReq)
    }

    /**
     * Results that are not a BaseResponseInfo, including null, are dropped without calling
     * dealData or requestError; a delayTime of 0 skips the wait.
     */
    private fun <T> requestData(
        block: suspend () -> T,
        delayTime: Long = 0L,
        requestError: (RequestErrorException) -> Boolean = CustomizedReportManager::ignoreRequestError,
        dealData: ((T) -> Unit) = CustomizedReportManager::unitResult
    ): Job =
        appScope.launch(exceptionHandler) {
            try {
                if (delayTime != 0L) {
                    delay(delayTime)
                }
                val res = block()
                if (res is BaseResponseInfo) {
                    if (res.errorCode == 0) {
                        dealData(res)
                    } else {
                        GCLog.e(
                            TAG,
                            "requestData error, $block" +
                                    "error code = ${res.errorCode}" +
                                    "error message = ${res.errorMessage}"
                        )
                        // A false return from requestError marks the error as unhandled, which is
                        // logged as a failed report.
                        if (!requestError(
                                RequestErrorException(
                                    res.errorCode,
                                    res.errorMessage,
                                    null
                                )
                            )
                        ) {
                            GCLog.e(TAG, "$block report failed.")
                        }
                    }
                }
            } catch (e: Throwable) {
                // This also catches throwables from block and dealData; cancellation is rethrown.
                if (e is CancellationException) throw e
                GCLog.e(TAG, "requestData error, $block" + "error message = ${e.message}")
                // Thrown exceptions are reported with code 1000 and, when they carry no message,
                // the text "api Exception".
                if (!requestError(
                        RequestErrorException(
                            1000,
                            e.message ?: "api Exception", e
                        )
                    )
                ) {
                    GCLog.e(TAG, "$block report failed.")
                }
            }
        }

    /**
     * Default predicate treats every error as unhandled, so requestData logs "report failed".
     */
    private fun ignoreRequestError(error: RequestErrorException): Boolean = false

    private fun unitResult(result: Any?) = Unit
}
