/*
 * Builds one XHttp client on top of OkHttp and Retrofit and hands out Retrofit proxies for API
 * interfaces. initXHttp returns the cached client or calls buildXHttp, which sets timeouts, SSL,
 * GRS, logging, the converter and the interceptors. create then asks that client's Retrofit for an
 * implementation of the given interface. The client is held only through a SoftReference, so the
 * garbage collector may clear it and the next call rebuilds it.
 */
package com.hihonor.gamecenter.base_net.http

import com.hihonor.gamecenter.base_net.BuildConfig
import com.hihonor.cloudclient.xhttp.XHttp
import com.hihonor.cloudclient.xhttp.bean.GrsConfig
import com.hihonor.cloudclient.xhttp.util.LogUtil
import com.hihonor.gamecenter.base_net.i_refreshtoken.RefreshTokenHandler
import com.hihonor.gamecenter.base_net.intercept.RefreshAccountTokenIntercept
import com.hihonor.gamecenter.base_net.intercept.ReqHeaderIntercept
import com.hihonor.gamecenter.base_net.intercept.SafeGuardInterceptor
import com.hihonor.gamecenter.base_net.listener.NetEventListenerFactory
import com.hihonor.gamecenter.base_net.utils.CountryProvider
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.secure.android.common.ssl.SecureSSLSocketFactory
import com.hihonor.secure.android.common.ssl.SecureX509TrustManager

import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.converter.scalars.ScalarsConverterFactory

import unnamed.LogRegistryHelper

/*** 网络基础管理器 */
object StreamHttpManager {
    private const val TAG = "StreamHttpManager"
    /**
     * Null until the first initXHttp call, and null again if the collector reclaims the soft
     * reference.
     */
    private var sfXHttp: SoftReference<XHttp?>? = null

    /**
     * Connect and write timeouts are fixed at 30 seconds; only the read timeout follows
     * timeOutSeconds.
     */
    private fun buildXHttp(baseUrl: String, timeOutSeconds: Long = 30): XHttp {
        val builder = XHttp.Builder(AppContext.appContext)
        builder.setBaseUrl(baseUrl)
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(timeOutSeconds, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .eventListenerFactory(NetEventListenerFactory())
        // If the secure socket setup throws, the error is only logged and the build goes on with
        // whatever SSL settings the builder holds by then.
        try {
            okHttpClientBuilder.sslSocketFactory(
                SecureSSLSocketFactory.getInstance(AppContext.appContext),
                SecureX509TrustManager(AppContext.appContext)
            )
            okHttpClientBuilder.hostnameVerifier(SecureSSLSocketFactory.STRICT_HOSTNAME_VERIFIER)
        } catch (e: Throwable) {
            LogRegistryHelper
                .logError("SSLSocket init exception: ", e.message, TAG)
        }
        builder.setOkHttpClientBuilder(okHttpClientBuilder)
        if (AppBuildConfig.SUPPORT_GRS) {
            builder.setGrsConfig(
                GrsConfig(
                    "GameCenter", "com.hihonor.app.gamecenter.server", "ROOT", CountryProvider()
                )
            )
        } else {
            builder.disableGrs()
        }

        // Logs full request and response bodies, and only in debug builds.
        if (BuildConfig.DEBUG) {
            val debugLogger = HttpLoggingInterceptor.Logger { message: String -> LogUtil.d(message) }
            val httpLoggingInterceptor = HttpLoggingInterceptor(debugLogger)
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            okHttpClientBuilder.addNetworkInterceptor(httpLoggingInterceptor)
        }

        // The scalars converter handles String bodies, such as the String parameters of the API
        // interfaces.
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.addInterceptor(SafeGuardInterceptor())
        builder.addInterceptor(ReqHeaderIntercept())
        builder.addInterceptor(RefreshAccountTokenIntercept(RefreshTokenHandler.singleton))
        return builder.build()
    }

    /**
     * 创建HTTP接口代理
     *
     * @param T 需要创建的接口类
     * @param baseUrl 接口的基础地址
     * @param timeOutSeconds 读取超时时间
     * @return T? 接口的代理实例
     */
    inline fun <reified T> create(baseUrl: String, timeOutSeconds: Long = 30): T? {
        // The reified type parameter supplies T's class to Retrofit's create.
        return initXHttp(baseUrl, timeOutSeconds).retrofit.create(T::class.java)
    }

    fun initXHttp(baseUrl: String, timeOutSeconds: Long = 30): XHttp {
        var xHttp = sfXHttp?.get()
        // Base URL and timeout are used only when building, so a later call with other values
        // still gets the cached client. For example, a call with 60 after one with 30 keeps the
        // 30-second read timeout.
        if (xHttp == null) {
            xHttp = buildXHttp(baseUrl, timeOutSeconds)
            sfXHttp = SoftReference(xHttp)
        }
        return xHttp
    }
}
