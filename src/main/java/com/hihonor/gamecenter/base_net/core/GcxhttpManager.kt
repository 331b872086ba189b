/*
 * Builds and caches one network client with timeouts, a secure SSL setup, GRS on or off, a fixed
 * set of interceptors and a scalars converter, and turns its Retrofit instance into service
 * proxies. create asks initDefaultNetworkKitClient for a client, which either reuses the
 * soft-referenced one or calls buildDefaultNetworkKitClient, and building also fills netCache
 * through getNetCache. Because the client sits in a SoftReference, it is rebuilt after the garbage
 * collector clears it.
 */
package com.hihonor.gamecenter.base_net.core

import com.hihonor.cloudclient.xhttp.XHttp
import com.hihonor.cloudclient.xhttp.bean.GrsConfig
import com.hihonor.gamecenter.base_net.i_refreshtoken.RefreshTokenHandler
import com.hihonor.gamecenter.base_net.intercept.AlgorithmParamIntercept
import com.hihonor.gamecenter.base_net.intercept.CacheAndAppListIntercept
import com.hihonor.gamecenter.base_net.intercept.FlowLimitingInterceptor
import com.hihonor.gamecenter.base_net.intercept.HandleCloudSignIntercept
import com.hihonor.gamecenter.base_net.intercept.NoServerIntercept
import com.hihonor.gamecenter.base_net.intercept.RefreshAccountTokenIntercept
import com.hihonor.gamecenter.base_net.intercept.ReqHeaderIntercept
import com.hihonor.gamecenter.base_net.intercept.ResetReqParamIntercept
import com.hihonor.gamecenter.base_net.intercept.SafeGuardInterceptor
import com.hihonor.gamecenter.base_net.intercept.ServerErrorIntercept
import com.hihonor.gamecenter.base_net.intercept.TimeCalibrationInterceptor
import com.hihonor.gamecenter.base_net.listener.NetEventListenerFactory
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.base_net.utils.CountryProvider
import com.hihonor.gamecenter.com_utils.cache.ConvertSerializationDisk
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppEnvHelper
import com.hihonor.hm.networkkit.client.DefaultNetworkKitClient
import com.hihonor.secure.android.common.ssl.SecureSSLSocketFactory
import com.hihonor.secure.android.common.ssl.SecureX509TrustManager

import java.lang.ref.SoftReference

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.converter.scalars.ScalarsConverterFactory

import unnamed.LogRegistryHelper

object GcxhttpManager {
    /**
     * Last built client; while it still holds one, that client is returned whatever baseUrl and
     * timeout are passed, unless a new client is forced.
     */
    private var sfDefaultNetworkKitClient: SoftReference<DefaultNetworkKitClient>? = null
    /**
     * Set only while a client is being built; until then each getNetCache call builds a fresh
     * NetCache.
     */
    private var netCache: NetCache? = null

    /**
     * Reified so T::class.java is available at runtime; passing true as the last argument rebuilds
     * the shared client, which then also replaces the cached one for later calls.
     */
    inline fun <reified T> create(
        baseUrl: String,
        timeOutSeconds: Long = 30L,
        newSfDefaultNetworkKitClient: Boolean = false
    ): T {
        val retrofit =
            initDefaultNetworkKitClient(
                baseUrl,
                timeOutSeconds,
                newSfDefaultNetworkKitClient
            ).retrofit
        return retrofit.create(T::class.java)
    }

    /**
     * The fallback uses a serialization disk converter, the app version code and a 30 MiB cap;
     * because the cap is above zero, Builder.build skips its free-space estimate.
     */
    fun getNetCache(): NetCache {
        return netCache ?: NetCache.Builder().init()
                .diskConverter(ConvertSerializationDisk())
                .appVersion(AppBuildConfig.VERSION_CODE)
                .diskMax(NetCache.Builder.MAX_DISK_CACHE_SIZE).build()
    }

    private fun buildDefaultNetworkKitClient(baseUrl: String, readTimeOutSeconds: Long = 30L): DefaultNetworkKitClient {
        val defaultBuilder = XHttp.Builder(AppContext.appContext).apply {
            setApiVersion(1)
            setBaseUrl(baseUrl)
            // Connect and write time out after NetConstant.TIMEOUT_MILLIS, 30,000 ms, while the
            // read timeout follows the caller in seconds, e.g. 30 gives 30 s.
            val okHttpBuilder = OkHttpClient.Builder()
                .connectTimeout(NetConstant.TIMEOUT_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS)
                .readTimeout(readTimeOutSeconds, java.util.concurrent.TimeUnit.SECONDS)
                .writeTimeout(NetConstant.TIMEOUT_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .eventListenerFactory(NetEventListenerFactory())

            // Any Throwable from the secure SSL setup is only logged, so OkHttp keeps its default
            // socket factory and hostname verifier and the client is still built.
            try {
                val mSslSocketFactory = SecureSSLSocketFactory.getInstance(AppContext.appContext)
                okHttpBuilder.sslSocketFactory(mSslSocketFactory, SecureX509TrustManager(
                    AppContext.appContext))
                okHttpBuilder.hostnameVerifier(SecureSSLSocketFactory.STRICT_HOSTNAME_VERIFIER)
            } catch (exception: Throwable) {
                LogRegistryHelper.logError("SSLSocket init exception: ", exception.message, TAG)
            }

            setOkHttpClientBuilder(okHttpBuilder)

            netCache = getNetCache()

            // With GRS supported, a GrsConfig is set from the NetConstant GRS names and a
            // CountryProvider; otherwise GRS is disabled.
            if (AppBuildConfig.SUPPORT_GRS) {
                val grsConfig = GrsConfig(NetConstant.GRS_BIZ_NAME, NetConstant.GRS_REQUEST_SERVER_NAME, NetConstant.GRS_KEY, CountryProvider())
                setGrsConfig(grsConfig)
            } else {
                disableGrs()
            }

            // Interceptors are registered in the order of these calls; ResetReqParamIntercept is
            // added only when netProvider is non-null and isOpenImitateByNoSafe returns true, and
            // the environment interceptor only when AppEnvHelper supplies one.
            addInterceptor(SafeGuardInterceptor())
            addInterceptor(ReqHeaderIntercept())
            addInterceptor(ServerErrorIntercept())
            addInterceptor(RefreshAccountTokenIntercept(RefreshTokenHandler.getSingleton()))
            addInterceptor(TimeCalibrationInterceptor())
            addInterceptor(FlowLimitingInterceptor())
            addInterceptor(CacheAndAppListIntercept())

            addConverterFactory(ScalarsConverterFactory.create())

            // Debug builds log full request and response bodies; other builds log nothing.
            setLogLevel(
                if (AppBuildConfig.DEBUG) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
            )
            addInterceptor(NoServerIntercept(AppBuildConfig.DEBUG))

            addInterceptor(AlgorithmParamIntercept())

            if (netProvider?.isOpenImitateByNoSafe() == true) {
                addInterceptor(ResetReqParamIntercept())
            }

            val modifyEnvIntercept = AppEnvHelper.modifyEnvIntercept
            if (modifyEnvIntercept != null) {
                addInterceptor(modifyEnvIntercept)
            }

            addInterceptor(HandleCloudSignIntercept())
        }

        // The configured XHttp builder becomes an OkHttpClient builder, which is handed with the
        // context and baseUrl to NetworkKitHelper; the builder it returns produces the client.
        return NetworkKitHelper.injectNetworkKitBuilder(
            context = AppContext.appContext,
            okHttpClientBuilder = defaultBuilder.buildOkHttpClientBuilder(),
            baseUrl = baseUrl
        ).build()
    }

    fun initDefaultNetworkKitClient(
        baseUrl: String,
        timeOutSeconds: Long = 30L,
        newSfDefaultNetworkKitClient: Boolean = false
    ): DefaultNetworkKitClient {
        var client = sfDefaultNetworkKitClient?.get()
        // Rebuilds when the reference was never set, has been cleared, or a new client is
        // requested; the new client replaces the cached one.
        if (client == null || newSfDefaultNetworkKitClient) {
            client = buildDefaultNetworkKitClient(baseUrl, timeOutSeconds)
            sfDefaultNetworkKitClient = SoftReference(client)
        }
        return client
    }

    private const val TAG = "GcxhttpManager"
}
