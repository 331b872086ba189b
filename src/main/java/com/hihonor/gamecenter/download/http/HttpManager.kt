/*
 * One Retrofit instance, built on the first getService call, serves every service interface the
 * download library asks for. All of them share one OkHttp client with 30-second connect and read
 * timeouts.
 */
package com.hihonor.gamecenter.download.http

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 下载库的 Retrofit 服务，Api 的请求都带完整 url，baseUrl 不参与请求
 */
internal object HttpManager {
    private const val TIMEOUT_SECONDS = 30L

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build()
            )
            .build()
    }

    fun <T> getService(service: Class<T>): T = retrofit.create(service)
}
