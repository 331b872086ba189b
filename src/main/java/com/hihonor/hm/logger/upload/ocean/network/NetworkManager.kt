/*
 * Holds one process-wide NetworkManager that builds a single network client and exposes a
 * Retrofit-generated ApiService for log upload. init builds a DefaultNetworkKitClient from these
 * parts: an OkHttp builder with 3000 ms timeouts, a base URL decoded from the configured DataEnv,
 * a retry strategy and a DNS strategy. It adds a GRS strategy only when ConfigManager enables it.
 * Call init before reading apiService or calling createApiService, because both depend on lateinit
 * fields that only init assigns.
 */
package com.hihonor.hm.logger.upload.ocean.network

import android.content.Context
import com.hihonor.framework.network.grs.GrsApp
import com.hihonor.framework.network.grs.GrsBaseInfo
import com.hihonor.hm.logger.api.log.LogPrinter
import com.hihonor.hm.logger.upload.BuildConfig
import com.hihonor.hm.logger.upload.ocean.ConfigManager
import com.hihonor.hm.logger.upload.ocean.enums.DataEnv
import com.hihonor.hm.logger.upload.utils.EncryptionUtil
import com.hihonor.hm.networkkit.client.DefaultNetworkKitClient
import com.hihonor.hm.networkkit.config.GrsConfig
import com.hihonor.hm.networkkit.config.RetryStrategyConfig
import com.hihonor.hm.networkkit.interfaces.INetworkClient
import com.hihonor.hm.networkkit.strategies.DnsStrategy
import com.hihonor.hm.networkkit.strategies.GrsStrategy
import com.hihonor.hm.networkkit.strategies.RetryStrategy
import com.hihonor.hm.networkkit.strategy.IStrategy
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

class NetworkManager private constructor() {
    /**
     * Assigned only in init; createApiService reads it through the singleton, so it has to be set
     * first.
     */
    private lateinit var networkClient: INetworkClient
    /**
     * Reading this before init throws UninitializedPropertyAccessException, and each later init
     * call replaces it with a service built on the new client.
     */
    lateinit var apiService: ApiService
    private var tag = "NetworkManager"

    // Builds the socket factory on the platform's default trust managers.
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    private fun OkHttpClient.Builder.trustAllCert(): OkHttpClient.Builder {
        // A null KeyStore makes the factory fall back to the system default store.
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        val sslSocketFactory = SSLContext.getInstance("TLS").apply {
            init(null, trustManagers, SecureRandom())
        }.socketFactory
        // OkHttp's sslSocketFactory overload needs an X509TrustManager next to the factory, so the
        // first trust manager is cast, and the cast throws ClassCastException if it is another
        // kind.
        return this.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
    }

    /**
     * Walks DataEnv in declaration order and returns the first entry whose decoded url occurs in
     * the given url. The match is case-sensitive because ignoreCase is false, and CHINA is
     * returned when nothing matches.
     */
    private fun getEnum(context: Context, url: String): DataEnv {
        DataEnv.values().forEach {
            if (url.contains(EncryptionUtil.decodeBase64ToString(it.url), false)) {
                return it
            }
        }
        return DataEnv.CHINA
    }

    /**
     * Retries start from a 1000 ms base delay, grow by 2000 ms and stop after at most 5 attempts.
     * A 502 uses EXP mode, an IOException uses INC mode and a 404 is marked IGNORE.
     */
    private fun getRetryStrategy(context: Context): IStrategy {
        val config = RetryStrategyConfig()
        config.baseDelayTimeMs = 1000
        config.incrementDelayMs = 2000
        config.maximumAttempts = 5
        return RetryStrategy(context, config).also {
            it.addHttpRetryStrategy(502, RetryStrategy.RetryMode.EXP)
            it.exceptionStrategies = hashMapOf(IOException::class.java to RetryStrategy.RetryMode.INC)
            it.httpRetryStrategies = hashMapOf(404 to RetryStrategy.RetryMode.IGNORE)
        }
    }

    /**
     * Matches by name alone, taking the first declared method with that name. It invokes the
     * method with BuildConfig.DEBUG and only prints any exception from the call.
     */
    private fun initGRSENV(classObj: Class<*>, methodName: String, methodArgs: Array<Class<*>>): Boolean {
        val methods = classObj.declaredMethods
        val method = methods.firstOrNull { it.name == methodName }
        if (method != null) {
            LogPrinter.d(tag, "GrsApp found method $methodName")
            try {
                method.invoke(classObj.classes, BuildConfig.DEBUG)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returns true once the method is found, even if the invoke above threw.
            return true
        }
        LogPrinter.d(tag, "GrsApp not found method $methodName")
        return false
    }

    /**
     * Binds GRS to the same decoded DataEnv url that init uses as the base URL. The return type is
     * nullable, but this body always returns a strategy.
     */
    private fun getGRSStrategy(context: Context): IStrategy? {
        LogPrinter.d(tag, "init grs strategy isDEBUG ${BuildConfig.DEBUG}")
        // 仅模拟环境调用以下接口，正式环境不得调用该接口
        initGRSENV(GrsApp::class.java, "enableTestEnv", arrayOf<Class<*>>(Boolean::class.java))

        var grsBaseInfo = GrsBaseInfo()
        // Specifies the country code, which facilitates GRS environment isolation.
        // 指定国家码，支持 GRS 环境隔离
        grsBaseInfo.serCountry = Locale.getDefault().country
        var grsConfig = GrsConfig().addBindingConfig(EncryptionUtil.decodeBase64ToString(ConfigManager.getInstance().dataEnv.url), "com.hihonor.sample.loggerkit", "ROOT", grsBaseInfo)
        var grsStrategy = GrsStrategy(context, grsConfig)
        // The callback is empty, so nothing here reacts to GRS results.
        grsStrategy.setCallback { }
        return grsStrategy
    }

    /**
     * Sets connect and read timeouts to 3000 ms; the write timeout keeps OkHttp's default.
     */
    private fun getOkHttpClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .readTimeout(
                3000,
                TimeUnit.MILLISECONDS
            ).connectTimeout(
                3000,
                TimeUnit.MILLISECONDS
            ).readTimeout(
                3000,
                TimeUnit.MILLISECONDS
            )
    }

    /**
     * Gives HTTP DNS priority, sets a TTL value of 2000 and turns on IP racing with a 10-minute
     * race time.
     */
    private fun getDNSStrategy(context: Context): IStrategy {
        val dnsConfig = DnsStrategy.DnsConfig().apply {
            setHttpPriority(true)
            setTTL(2000)
            setIpRaceEnabled(true)
            setIpRaceTime(10, TimeUnit.MINUTES)
        }

        return DnsStrategy(context, dnsConfig)
    }

    /**
     * The client builder gets the application context, so the client does not hold an Activity.
     * The strategies still receive the context passed in.
     */
    fun init(context: Context) {
        val builder = DefaultNetworkKitClient.Builder(context.applicationContext)
            .setOkHttpBuilder(getOkHttpClientBuilder())
            .setBaseUrl(EncryptionUtil.decodeBase64ToString(ConfigManager.getInstance().dataEnv.url))
            .addStrategy(getRetryStrategy(context))
            .addStrategy(getDNSStrategy(context))
        // GRS is opt-in through ConfigManager, and the ?.let guards getGRSStrategy's nullable
        // return type.
        if(ConfigManager.getInstance().enableGRS){
            getGRSStrategy(context)?.let { builder.addStrategy(it) }
        }
        networkClient = builder
            .build()

        // Has to come after networkClient is assigned above, because createApiService reads it
        // back through getInstance().
        apiService = createApiService()
    }

    companion object {
        /**
         * Builds a new Retrofit proxy on each call, and fails if init has not yet run on the
         * singleton.
         */
        fun createApiService(): ApiService {
            return getInstance().networkClient.getRetrofit().create(ApiService::class.java)
        }

        @Volatile
        private var instance: NetworkManager? = null

        @JvmStatic
        fun getInstance(): NetworkManager {
            if (instance == null) {
                synchronized(NetworkManager::class) {
                    if (instance == null) {
                        instance = NetworkManager()
                    }
                }
            }
            return instance!!
        }

    }
}
