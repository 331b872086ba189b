/*
 * Logs each outgoing request, then reads the body of every successful HTTP response as an
 * ApiResponseData envelope and rebuilds the response from the server's code. With the success
 * code, the JSON passes through unchanged when data is present; otherwise it becomes a serialised
 * BaseResult holding only code and message. Any other code replaces the HTTP status and message. A
 * body that fails to parse, or a negative code, fails the call with an IOException. Unsuccessful
 * HTTP responses and null bodies pass through untouched.
 */
package com.hihonor.hm.content.tag.network

import com.google.gson.Gson
import com.hihonor.hm.content.tag.ContentTagService
import com.hihonor.hm.content.tag.async.ErrorResponse
import com.hihonor.hm.content.tag.bean.BaseResult
import com.hihonor.hm.content.tag.ktx.toResponseBody
import com.hihonor.hm.plugin.service.log.CTLogger
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

/**
 * Failure interceptor, monitoring for server errors
 * 监听服务端返回的错误，统一对错误进行处理
 */
class ApiResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        CTLogger.d(ContentTagService.TAG, "resp intercept url: ${request.url}")
        CTLogger.d(ContentTagService.TAG, "request header=${request.headers.names()}")
        if (request.method == "POST") {
            val requestBuffer = Buffer()
            // The body is copied into a scratch buffer only so it can be logged as UTF-8 text.
            request.body!!.writeTo(requestBuffer)
            val requestBody = requestBuffer.readUtf8()
            CTLogger.d(ContentTagService.TAG, "requestBody: $requestBody")
        }
        var response = chain.proceed(request)
        if (response.isSuccessful) {
            val responseBody = response.body
            if (responseBody != null) {
                // string() consumes the body, so every branch below that returns a response must
                // attach a new body built from this saved text.
                val body = responseBody.string()
                CTLogger.d(ContentTagService.TAG, "resp intercept body: $body")
                var apiResponseData: ApiResponseData<*>
                try {
                    // Parsing uses the raw class, so data is a generic Gson value checked here
                    // only for null.
                    apiResponseData = Gson().fromJson(body, ApiResponseData::class.java)
                } catch (e: Exception) {
                    // 解析code异常，抛出异常
                    throw IOException()
                }
                if (apiResponseData.code == ApiResponseCode.SUCCESS.value) {
                    val responseBody: ResponseBody
                    // Example: a success envelope with a data object returns the identical JSON.
                    // The same envelope without data returns a BaseResult carrying the same code
                    // and message.
                    if (apiResponseData.data != null) {
                        // 请求成功，获取data数据返回给调用者
                        responseBody = body.toResponseBody()
                    } else {
                        // 请求成功，此时为更新和删除请求但是又没有data返回。此时构造一个代码、信息和data为空的对象返回
                        CTLogger.i(ContentTagService.TAG, "resp intercept update or clear")
                        val result = BaseResult()
                        result.code = apiResponseData.code
                        result.message = apiResponseData.message
                        val resultString = Gson().toJson(result)
                        responseBody = resultString.toResponseBody()
                    }
                    // Status, headers and request stay as received; only the body is swapped.
                    return response.newBuilder().body(responseBody).build()
                } else {
                    CTLogger.i(ContentTagService.TAG, "resp intercept err")
                    // 处理异常情况
                    val errorResponse = ErrorResponse(apiResponseData.code, apiResponseData.message ?: "Unknown error")
                    // The server's code and message replace the HTTP status. A non-2xx code then
                    // surfaces to Retrofit callers as an HttpException carrying them. A response
                    // can't carry a code below zero, so that code fails the call with them instead.
                    if (errorResponse.errCode < 0) {
                        throw IOException(errorResponse.toString())
                    }
                    // Example: server code 1001 with message "busy" yields a response with status
                    // 1001, message "busy" and the original JSON as its body.
                    return response.newBuilder().code(errorResponse.errCode).message(errorResponse.errMsg)
                        .body(body.toResponseBody()).build()
                }
            }
        }
        // Non-2xx HTTP responses and responses without a body come back as received, unread.
        return response
    }
}
