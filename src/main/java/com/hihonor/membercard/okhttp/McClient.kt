/*
 * Builds one lazily created, shared OkHttpClient and hands it to Retrofit instances with a Gson
 * converter. The client is assembled on the first retrofit call from the header interceptor, an
 * optional logging interceptor, the chosen TLS socket factory, an optional dispatcher and the
 * registered extra interceptors, then cached in _client. The cache is never reset, so
 * setDispatcher, addInterceptor and setInterceptors only affect the client when called before the
 * first retrofit call.
 */
package com.hihonor.membercard.okhttp

import android.annotation.SuppressLint
import android.text.TextUtils

import com.hihonor.membercard.McSingle
import com.hihonor.membercard.okhttp.interceptor.FullLoggingInterceptor
import com.hihonor.membercard.okhttp.interceptor.HeaderInterceptor
import com.hihonor.membercard.utils.McLogUtils
import com.hihonor.secure.android.common.ssl.SecureSSLSocketFactory
import com.hihonor.secure.android.common.ssl.SecureX509TrustManager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 *@description OkHttp3 config
 **/
@NBSInstrumented
object McClient {

    @Volatile
    private var _client: OkHttpClient? = null
    /**
     * Applied only when non-null; otherwise OkHttp's default dispatcher is used.
     */
    private var dispatcher: Dispatcher? = null
    private val interceptors = mutableListOf<Interceptor>()

    /**添加拦截器*/
    @JvmStatic
    fun addInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
    }

    private fun createClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Interceptors run in the order added: headers first, then logging, then the extra ones,
        // so logging sees the request as HeaderInterceptor passes it on.
        builder.addInterceptor(HeaderInterceptor())

        //证书監測
        val context = McSingle.application
        // If socket factory setup throws, the error is logged, the logging interceptor is skipped
        // as well, and the builder keeps OkHttp's default TLS setup.
        try {
            //正式环境使用安全证书校验
            val sslSocketFactory = if (McSingle.isProEnv()) {
                SecureSSLSocketFactory.getInstance(context)
            } else {
                //非正式环境使用系统默认证书校验
                getSSLSocketFactory()
            }
            //为OKHttp设置安全证书
            builder.sslSocketFactory(sslSocketFactory, SecureX509TrustManager(context))
            // Logging interceptor
            if (McLogUtils.isEnableLog()) {
                val loggingInterceptor = FullLoggingInterceptor { message ->
                    McLogUtils.http("Request>> $message", null)
                }
                    .setLevel(HttpLoggingInterceptor.Level.BODY)
                builder.addInterceptor(loggingInterceptor)
            }
        } catch (e: Exception) {
            McLogUtils.e(e)
        }
        if (dispatcher != null) {
            builder.dispatcher(dispatcher!!)
        }
        //Other interceptor
        interceptors.forEach {
            builder.addInterceptor(it)
        }
        return NBSOkHttp3Instrumentation.builderInit(builder)
    }

    private val client: OkHttpClient
        get() = _client ?: createClient().also {
            _client = it
        }

    private fun getSSLSocketFactory(): SSLSocketFactory {
        return try {
            // Uses the platform's default trust managers with a TLSv1.3 context; any failure is
            // rethrown as RuntimeException, which the catch in createClient then logs.
            val sslContext = SSLContext.getInstance("TLSv1.3")
            sslContext.init(null, getTrustManager(), SecureRandom())
            sslContext.socketFactory
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    @SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
    private fun getTrustManager(): Array<TrustManager> {
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        return trustManagerFactory.trustManagers
    }

    /**
     * 获取Retrofit实例
     * @param baseUrl 基础域名
     */
    @JvmStatic
    fun retrofit(baseUrl: String): Retrofit {
        // Appends the trailing slash Retrofit requires, e.g. api/v1 becomes api/v1/; empty values,
        // values already ending in a slash and values containing a query are passed through
        // unchanged.
        val mBaseUrl = if (!TextUtils.isEmpty(baseUrl) &&
            !baseUrl.contains("?") &&
            !baseUrl.endsWith("/")
        ) {
            baseUrl.plus("/")
        } else {
            baseUrl
        }
        return Retrofit.Builder().baseUrl(mBaseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * 线程分发器
     */
    @JvmStatic
    fun setDispatcher(mDispatcher: Dispatcher?) {
        dispatcher = mDispatcher
    }

    /**
     * 全局拦截器
     */
    @JvmStatic
    fun setInterceptors(list: List<Interceptor>) {
        // Replaces rather than extends the extra interceptors; the header and logging interceptors
        // are added separately in createClient.
        interceptors.clear()
        list.forEach {
            addInterceptor(it)
        }
    }
}
