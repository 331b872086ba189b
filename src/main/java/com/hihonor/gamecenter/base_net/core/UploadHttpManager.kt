/*
 * Builds one XHttp client for upload requests, holds it through a soft reference, and hands out
 * Retrofit service proxies from it. create calls initXHttp, which reuses the held client if the
 * garbage collector has not cleared it, or else builds a new one through buildXHttp. The held
 * client keeps the baseUrl and timeout of the call that built it, so later calls with other
 * arguments get that same client until it is collected.
 */
package com.hihonor.gamecenter.base_net.core

import com.hihonor.cloudclient.xhttp.XHttp
import com.hihonor.cloudclient.xhttp.bean.GrsConfig
import com.hihonor.gamecenter.base_net.i_refreshtoken.RefreshTokenHandler
import com.hihonor.gamecenter.base_net.intercept.NoServerIntercept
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

/**
 * 上传的HttpManager
 */
object UploadHttpManager {
    /**
     * Under memory pressure the client can be dropped; the next initXHttp call then rebuilds it.
     */
    private var sfXHttp: SoftReference<XHttp>? = null

    private const val TAG = "UploadHttpManager"

    fun initXHttp(baseUrl: String, timeOutSeconds: Long = 30L): XHttp {
        // Read into a local once so the instance cannot vanish between the null check and the
        // return.
        var xHttp = sfXHttp?.get()
        if (xHttp == null) {
            xHttp = buildXHttp(baseUrl, timeOutSeconds)
            sfXHttp = SoftReference(xHttp)
        }
        return xHttp
    }

    /**
     * Inline with reified T so that T::class.java can be passed to Retrofit.
     */
    inline fun <reified T> create(baseUrl: String, timeOutSeconds: Long = 30): T {
        initXHttp(baseUrl, timeOutSeconds).run {
            return retrofit.create(T::class.java)
        }
    }

    /**
     * Only reading uses timeoutS; connect and write stay at 30 seconds, so timeoutS = 120 gives
     * 120 s read, 30 s connect and write.
     */
    private fun buildXHttp(baseUrlZone: String, timeoutS: Long = 30L): XHttp {
        val builder = XHttp.Builder(AppContext.appContext)
        builder.setApiVersion(1) //设置API版本
        builder.setBaseUrl(baseUrlZone) // baseUrl
        val okHttpClient = OkHttpClient.Builder().let {
            it.connectTimeout(30L, TimeUnit.SECONDS)
            it.readTimeout(timeoutS, TimeUnit.SECONDS)
            it.writeTimeout(30L, TimeUnit.SECONDS) // 设置写的超时时间
            it.retryOnConnectionFailure(true)
            it.eventListenerFactory(NetEventListenerFactory())
            // If secure SSL setup throws, the error is only logged and the client is still built
            // without the steps not yet applied.
            try {
                val secureSSLSocketFactory = SecureSSLSocketFactory.getInstance(AppContext.appContext)
                it.sslSocketFactory(
                    secureSSLSocketFactory,
                    SecureX509TrustManager(
                        AppContext.appContext
                    )
                )
                it.hostnameVerifier(SecureSSLSocketFactory.STRICT_HOSTNAME_VERIFIER)
            } catch (t: Throwable) {
                LogRegistryHelper.logError("SSLSocket init exception: ", t.message, TAG)
            }
            it
        }
        builder.setOkHttpClientBuilder(okHttpClient)
        if (AppBuildConfig.SUPPORT_GRS) {
            builder.setGrsConfig(GrsConfig("GameCenter", "com.hihonor.app.gamecenter.server", "ROOT",CountryProvider()))
        } else {
            builder.disableGrs() //不启用网络管控
        }
        // Lets service methods send and receive plain strings and primitives.
        builder.addConverterFactory(ScalarsConverterFactory.create())
        if (AppBuildConfig.DEBUG) {
            builder.setLogLevel(HttpLoggingInterceptor.Level.BODY)
        } else {
            builder.setLogLevel(HttpLoggingInterceptor.Level.NONE)
        }
        // Interceptors are registered in this fixed order.
        builder.addInterceptor(SafeGuardInterceptor())
        builder.addInterceptor(ReqHeaderIntercept())
        builder.addInterceptor(NoServerIntercept(AppBuildConfig.DEBUG))
        builder.addInterceptor(RefreshAccountTokenIntercept(RefreshTokenHandler.singleton))
        return builder.build()
    }
}
