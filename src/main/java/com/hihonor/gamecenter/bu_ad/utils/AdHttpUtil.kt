/*
 * Holds one shared OkHttp client used for ad tracking requests, built once when the object first
 * loads. It has 60-second connect, write and read timeouts, a header interceptor that sets the
 * User-Agent, and full body logging in debug builds only. The finished builder goes through NBS
 * instrumentation to produce the client. doGet runs a blocking GET and turns either the HTTP
 * status or a thrown exception into an AdTrackResponse.
 */
package com.hihonor.gamecenter.bu_ad.utils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_ad.bean.AdTrackResponse
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.UserAgentUtil
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

@NBSInstrumented
object AdHttpUtil {
    private val client: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(UserAgentInterceptor())

        // 仅在Debug模式下添加日志拦截器
        if (AppBuildConfig.DEBUG) {
            // As a network interceptor, this logs each request and response at BODY level,
            // including the rewritten User-Agent.
            builder.addNetworkInterceptor(createLoggingInterceptor())
        }

        builder.retryOnConnectionFailure(true)
        // The client comes from the instrumentation helper rather than directly from
        // builder.build().
        client = NBSOkHttp3Instrumentation.builderInit(builder)
    }

    private const val TAG = "HttpUtil"

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor { message ->
            GCLog.d(TAG, message)
        }.apply { level = HttpLoggingInterceptor.Level.BODY }
    }

    // 获取当前 OkHttpClient 实例
    fun getClient(): OkHttpClient = client

    /**
     * Blocks the calling thread until the response arrives or a timeout of up to 60 seconds
     * expires.
     */
    fun doGet(url: String): AdTrackResponse {
        var response: Response? = null
        return try {
            val request = Request.Builder()
                .url(url)
                .build()
            response = client.newCall(request).execute()
            // Only the status code and reason phrase are kept, and the body is never read, so a
            // 404 still returns (404, message).
            AdTrackResponse(response.code, response.message)
        } catch (e: Exception) {
            // Code -1 marks any failure, such as a timeout or a malformed URL, with the exception
            // message or an empty string.
            AdTrackResponse(-1, e.message ?: "")
        } finally {
            // Closing releases the connection back to the pool; runCatching suppresses any error
            // raised while closing.
            runCatching { response?.close() }
        }
    }

    /**
     * Removing the header before adding it ensures each request carries exactly one User-Agent
     * value.
     */
    private class UserAgentInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()

            val newUserAgent = UserAgentUtil.user_agent

            val newRequest = originalRequest.newBuilder()
                .removeHeader("User-Agent") // 移除原始标头
                .addHeader("User-Agent", newUserAgent) // 添加新标头
                .build()

            return chain.proceed(newRequest)
        }
    }
}
