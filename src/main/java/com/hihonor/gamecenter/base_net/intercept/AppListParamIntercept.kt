/*
 * OkHttp interceptor that handles JSON request bodies containing an appLst key whose URL is not
 * skipped. For those, it adds appLstParam from AppListRefreshUtil and sends the rewritten request.
 * When the response parses as JSON and the added value is non-empty, errorCode "0" marks success
 * and records the first refresh time, and any other code is only logged. Any Throwable inside the
 * try is logged, including one thrown while sending, and the original request is then sent.
 */
package com.hihonor.gamecenter.base_net.intercept

import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.cloudclient.xhttp.intercepts.BaseIntercept
import com.hihonor.gamecenter.base_net.utils.AppListRefreshUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Response
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class AppListParamIntercept: BaseIntercept() {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBodyStr = getRequestBodyStr(request)
        try {
            // A null body string becomes an empty object, which has no appLst key, so the request
            // passes through unchanged.
            val jsonObject = if (requestBodyStr != null) {
                JSONObject(requestBodyStr)
            } else {
                JSONObject()
            }
            if (jsonObject.has("appLst")) {
                if (!AppListRefreshUtil.isSkipUrl(request.url.toString())) {
                    jsonObject.put("appLstParam", AppListRefreshUtil.getAppListParam())
                    var newRequestBody: RequestBody
                    val contentType = request.body?.contentType()
                    // Multipart bodies are reused as they are, so the added appLstParam is not
                    // sent with them. Every other body is replaced by the updated JSON.
                    if ((contentType != null) && (contentType.toString().contains(MultipartBody.FORM.subtype))) {
                        //文件上传，保持使用原来的requestBody
                        newRequestBody = request.body!!
                    } else {
                        newRequestBody = JSONObject(jsonObject.toString()).toString()
                            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    }

                    // The rewritten request always goes out as POST, whatever its original method
                    // was.
                    val newResponse = chain.proceed(request.newBuilder().post(newRequestBody).build())
                    newResponse.body?.let {
                        // string() consumes the body, so every return after this point rebuilds
                        // the response from the saved text.
                        val responseStr = it.string()

                        var requestJson = try {
                            JSONObject(responseStr)
                        } catch (e: Exception) {
                            // A non-JSON response is returned rebuilt, without any error-code
                            // check or success tracking.
                            return rebuildResponse(newResponse, responseStr)
                        }
                        // Tests the value actually added. An empty appLstParam skips success
                        // tracking entirely.
                        if (!TextUtils.isEmpty(jsonObject.optString("appLstParam"))) {
                            val errCode = requestJson.opt("errorCode")?.toString()
                            if ("0".equals(errCode, true)) {
                                AppListRefreshUtil.setRequestSuccess(true)
                                // The refresh time is set only on the first success. It comes from
                                // System.nanoTime, so it is a monotonic counter and not a
                                // wall-clock time.
                                if (!AppListRefreshUtil.isRefreshTimeSet()) {
                                    AppListRefreshUtil.setRefreshTime(System.nanoTime())
                                }
                                val currentThread = Thread.currentThread()
                                val oldName = currentThread.name
                                // The thread is renamed only around the log call and is restored
                                // in finally, even if logging throws.
                                currentThread.name = "OkHttp"
                                try {
                                    GCLog.i("AppListParamIntercept", "Request appLst was successful.")
                                } finally {
                                    currentThread.name = oldName
                                }
                            } else {
                                val currentThread = Thread.currentThread()
                                val oldName = currentThread.name
                                currentThread.name = "OkHttp"
                                try {
                                    GCLog.i("AppListParamIntercept", "Request appLst fail.$errCode")
                                } finally {
                                    currentThread.name = oldName
                                }
                            }
                        }

                        return rebuildResponse(newResponse, responseStr)
                    }
                    // Reached only when the response has no body, so nothing was consumed.
                    return newResponse
                }
            }

        } catch (err: Throwable) {
            val errMsg = err.message
            val currentThread = Thread.currentThread()
            val oldName = currentThread.name
            currentThread.name = "OkHttp"
            try {
                GCLog.e("AppListParamIntercept", "when parse requestBodyStr error $errMsg")
            } finally {
                currentThread.name = oldName
            }
        }
        // Reached when there is no appLst key, when the URL is skipped, or after a caught
        // Throwable. The unmodified request is sent.
        var proceed = chain.proceed(request)
        return proceed
    }

}
