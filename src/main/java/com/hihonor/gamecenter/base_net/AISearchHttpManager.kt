/*
 * Builds an OkHttp-based network kit client and caches it so callers can create Retrofit services
 * from it. `create` asks `initDefaultNetworkKitClient` for a client and takes its Retrofit
 * instance. That method returns the cached client unless the cache is empty or a rebuild is
 * forced, in which case `buildDefaultNetworkKitClient` makes a new one. The only shared state is
 * the soft-referenced client and one executor, which every built client uses as its dispatcher
 * thread. `baseUrl` only takes effect when a new client is built, so a cached client is returned
 * whatever `baseUrl` is passed.
 */
package com.hihonor.gamecenter.base_net

import com.hihonor.cloudclient.xhttp.bean.GrsConfig
import com.hihonor.cloudclient.xhttp.core.XHttpContext
import com.hihonor.cloudclient.xhttp.intercepts.GRSIntercept
import com.hihonor.cloudclient.xhttp.util.LogUtil
import com.hihonor.gamecenter.base_net.core.NetworkKitHelper
import com.hihonor.gamecenter.base_net.intercept.HandleCloudSignIntercept
import com.hihonor.gamecenter.base_net.intercept.ReqHeaderIntercept
import com.hihonor.gamecenter.base_net.intercept.SafeGuardInterceptor
import com.hihonor.gamecenter.base_net.intercept.ServerErrorIntercept
import com.hihonor.gamecenter.base_net.intercept.TimeCalibrationInterceptor
import com.hihonor.gamecenter.base_net.listener.NetEventListenerFactory
import com.hihonor.gamecenter.base_net.utils.CountryProvider
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.hm.networkkit.client.DefaultNetworkKitClient
import com.hihonor.secure.android.common.ssl.SecureSSLSocketFactory
import com.hihonor.secure.android.common.ssl.SecureX509TrustManager
import java.lang.ref.SoftReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.create

object AISearchHttpManager {
    private val TAG: String = "AiSearchHttpManager"

    // 默认的超时时长，秒
    private const val DEFAULT_TIME_OUT_SECONDS: Long = 30

    /**
     * Held softly so the garbage collector may clear it under memory pressure; the next call then
     * finds null and builds a fresh client.
     */
    private var mAiSearchNetworkKitClient: SoftReference<DefaultNetworkKitClient>? =
        null

    /**
     * Given to every built client's `Dispatcher`, so asynchronous calls from all these clients run
     * on this single thread, one at a time.
     */
    private var mExecutorService: ExecutorService = Executors.newSingleThreadExecutor()


    private fun buildDefaultNetworkKitClient(baseUrl: String):
            DefaultNetworkKitClient {
        // Connect, read and write timeouts are each 30 seconds, and OkHttp retries a request when
        // the connection fails.
        val networkKitBuilder = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .eventListenerFactory(NetEventListenerFactory())

        // If the secure socket factory or trust manager throws, the error is only logged and the
        // builder keeps OkHttp's default SSL settings and hostname verifier.
        try {
            val sslSocketFactory =
                SecureSSLSocketFactory.getInstance(AppContext.appContext)
            networkKitBuilder.sslSocketFactory(
                sslSocketFactory,
                SecureX509TrustManager(AppContext.appContext)
            )
            networkKitBuilder.hostnameVerifier(SecureSSLSocketFactory.STRICT_HOSTNAME_VERIFIER)
        } catch (e: Throwable) {
            LogUtil.e("SSLSocket init exception: " + e.message, TAG)
        }

        // Application interceptors run in the order they are added: `SafeGuardInterceptor`,
        // `ReqHeaderIntercept`, `ServerErrorIntercept`, `TimeCalibrationInterceptor`, then
        // `GRSIntercept` if enabled, and `HandleCloudSignIntercept` last.
        networkKitBuilder.addInterceptor(SafeGuardInterceptor())
        networkKitBuilder.addInterceptor(ReqHeaderIntercept())
        networkKitBuilder.addInterceptor(ServerErrorIntercept())

        // 用于打印发送请求和收到响应的日志的拦截器
        // 只在debug模式下打印日志
        if (com.hihonor.cloudclient.httpapi.BuildConfig.DEBUG) {
            // Added as a network interceptor, so it logs only headers of what actually goes over
            // the wire, including redirects and retries.
            val httpLoggingInterceptor = HttpLoggingInterceptor { message -> LogUtil.d(message) }
                .apply {
                    // 取决于所需的日志详尽程度
                    level = HttpLoggingInterceptor.Level.HEADERS
                }
            networkKitBuilder.addNetworkInterceptor(httpLoggingInterceptor)
        }
        networkKitBuilder.addInterceptor(TimeCalibrationInterceptor())
        // Without `SUPPORT_GRS` no GRS interceptor is added, and requests go to `baseUrl` as
        // given.
        if (AppBuildConfig.SUPPORT_GRS) {
            val grsConfig = GrsConfig("GameCenter", "com.hihonor.app.gamecenter.server",
                "ROOT", CountryProvider())
            networkKitBuilder.addInterceptor(
                GRSIntercept(
                    AppContext.appContext, baseUrl, grsConfig, XHttpContext()
                )
            )
        }
        networkKitBuilder.addInterceptor(HandleCloudSignIntercept())
        // `dispatcher()` returns the same builder, so the helper receives the fully configured
        // builder together with the shared executor and `baseUrl`.
        val defaultNetworkKitClientBuilder = NetworkKitHelper
            .injectNetworkKitBuilder(
                AppContext.appContext,
                networkKitBuilder.dispatcher(Dispatcher(mExecutorService)), baseUrl
            )

        return defaultNetworkKitClientBuilder.build()
    }

    /**
     * Being inline and reified, this call passes the caller's interface type `T` to Retrofit's
     * `create` extension.
     */
    inline fun <reified T> create(baseUrl: String, newSfDefaultNetworkKitClient: Boolean = false):
            T {
        val client = initDefaultNetworkKitClient(baseUrl, newSfDefaultNetworkKitClient)
        return client.retrofit.create()
    }

    fun initDefaultNetworkKitClient(
        baseUrl: String,
        newSfDefaultNetworkKitClient: Boolean = false
    ): DefaultNetworkKitClient {
        // This is null both before the first build and after the soft reference has been cleared.
        var client = mAiSearchNetworkKitClient?.get()
        // A forced rebuild replaces the cached reference, so later calls without the flag get the
        // new client.
        if (client == null || newSfDefaultNetworkKitClient) {
            client = buildDefaultNetworkKitClient(baseUrl)
            mAiSearchNetworkKitClient =
                    SoftReference(client)
        }

        return client
    }
}
