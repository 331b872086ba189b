/*
 * Builds and holds one process-wide network client for the content tag module. init puts together
 * an OkHttp builder with fixed timeouts, a base URL for the given Env, and four strategies: common
 * headers with signing, response interception, retry and DNS. The Gson-based ApiService is then
 * created lazily from that client. The header strategy calls getHeadMap on every request, which
 * reads the shared pkgName and bindID, so set these before requests that depend on them; init must
 * succeed before apiService is first read.
 */
package com.hihonor.hm.content.tag.network

import android.annotation.SuppressLint
import android.content.Context
import com.hihonor.hm.content.tag.Env
import com.hihonor.hm.content.tag.info.BindID
import com.hihonor.hm.content.tag.utils.CommonUtils
import com.hihonor.hm.content.tag.utils.DeviceUtils
import com.hihonor.hm.content.tag.utils.EncryptionUtil
import com.hihonor.hm.content.tag.utils.FileReaderUtlis
import com.hihonor.hm.content.tag.utils.HMACSHAEncryptUtils
import com.hihonor.hm.content.tag.utils.UrlUtil
import com.hihonor.hm.networkkit.client.DefaultNetworkKitClient
import com.hihonor.hm.networkkit.config.HeaderStrategyConfig
import com.hihonor.hm.networkkit.config.RetryStrategyConfig
import com.hihonor.hm.networkkit.interfaces.INetworkClient
import com.hihonor.hm.networkkit.strategies.DefaultHeaderStrategy
import com.hihonor.hm.networkkit.strategies.DnsStrategy
import com.hihonor.hm.networkkit.strategies.RetryStrategy
import com.hihonor.hm.networkkit.strategy.IStrategy
import com.hihonor.hm.networkkit.verifier.IHeaderHandler
import com.hihonor.hm.plugin.service.log.CTLogger
import com.hihonor.secure.android.common.tool.AppKeyUtil
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import kotlin.jvm.Volatile
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.converter.gson.GsonConverterFactory

class NetworkManager private constructor() {
    private lateinit var networkClient: INetworkClient
    private lateinit var mContext: Context
    /**
     * Replaces the context's package name in the pkg header and the signature when set; while
     * null, mContext.packageName is used.
     */
    private var pkgName: String? = null
    /**
     * Fallback device identifiers, used by getHeadMap only when a request carries neither a udId
     * nor a uid header.
     */
    private var bindID: BindID? = null

    companion object {
        const val TAG = "NetworkManager"

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: NetworkManager? = null

        @JvmStatic
        fun getInstance(): NetworkManager {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops two threads that both saw null from creating two instances;
            // @Volatile makes the stored instance visible to every thread.
            if (instance == null) {
                synchronized(NetworkManager::class) {
                    if (instance == null) {
                        instance = NetworkManager()
                    }
                }
            }
            return instance!!
        }

        private fun createApiService(): ApiService {
            // Reads networkClient through the singleton, so this throws if init has not completed
            // successfully; the converter is added to a rebuilt copy of the client's Retrofit.
            val retrofit = getInstance().networkClient.retrofit.newBuilder()
                .addConverterFactory(GsonConverterFactory.create()).build()
            return retrofit.create(ApiService::class.java)
        }

        @JvmStatic
        val apiService: ApiService by lazy { createApiService() }
        /**
         * All three timeouts are in milliseconds (10 s each); DNS_TTL_S is in seconds, and 86400 s
         * is one day.
         */
        const val NETWORK_TIMEOUT_READ = 10000L
        const val NETWORK_TIMEOUT_WRITE = 10000L
        const val NETWORK_TIMEOUT_CONNECT = 10000L
        const val DNS_TTL_S = 86400L

        const val RETRY_MAXIMUM_ATTEMPTS = 3
        const val RETRY_INCREMENT_DELAY_TIME_MS = 2000L
        const val RETRY_BASE_DELAY_TIME_MS = 1000L
    }

    fun getBindID(): BindID? {
        return bindID
    }

    fun setBindID(bindID: BindID) {
        this.bindID = bindID
    }

    fun setPackageName(pkgName: String) {
        this.pkgName = pkgName
    }

    /**
     * 初始化网络模块
     */
    fun init(context: Context, env: Env) {
        // Any exception is logged and swallowed, which leaves networkClient unassigned; the
        // failure then shows up later, at the first use of apiService.
        try {
            mContext = CommonUtils.ensureApplicationContext(context)
            val builder = getOkHttpClientBuilder()
            val baseUrl = UrlUtil.getBaseUrl(env)
            val networkClientBuilder = DefaultNetworkKitClient.Builder(mContext)
            networkClientBuilder.setOkHttpBuilder(builder)
            networkClientBuilder.setBaseUrl(baseUrl)
            // Strategies are registered in this order: header signing, response interception,
            // retry, then DNS.
            networkClientBuilder.addStrategy(getHeadStrategy())
            networkClientBuilder.addStrategy(ApiResponseInterceptor())
            networkClientBuilder.addStrategy(getRetryStrategy())
            networkClientBuilder.addStrategy(getDnsStrategy(env))
            networkClient = networkClientBuilder.build()
        } catch (e: Exception) {
            CTLogger.e(TAG, "${e.message}errorMsg: ")
            e.printStackTrace()
        }
    }

    /**
     * 获得当前对象的网络请求构建器
     */
    private fun getOkHttpClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder().readTimeout(
            NETWORK_TIMEOUT_READ, TimeUnit.MILLISECONDS
        ).writeTimeout(
            NETWORK_TIMEOUT_WRITE, TimeUnit.MILLISECONDS
        ).connectTimeout(
            NETWORK_TIMEOUT_CONNECT, TimeUnit.MILLISECONDS
        )
    }

    /**
     * Returns a Base64-decoded constant that is used only as the alternate address for the
     * production domain.
     */
    private fun getAlternateIp(): String {
        return EncryptionUtil.decodeBase64ToString("MTA2LjM4LjI0MS40Nw==")
    }

    /**
     * 获得当前对象的DNS策略实现
     */
    private fun getDnsStrategy(env: Env): DnsStrategy {
        val dnsConfig = DnsStrategy.DnsConfig()

        // Only the env's own domain is whitelisted. Alternate addresses are set for PRO only, so
        // other environments get none.
        dnsConfig.whiteArray = arrayOf(UrlUtil.getDomain(env))
        dnsConfig.ttl = DNS_TTL_S
        if (env == Env.PRO) {
            dnsConfig.setAlternateIps(mapOf(UrlUtil.getDomain(env) to listOf(getAlternateIp())))
        }
        return DnsStrategy(mContext, dnsConfig)
    }

    /**
     * 获得当前对象的请求头实现
     */
    private fun getHeadStrategy(): IStrategy {
        val headerStrategyConfig = HeaderStrategyConfig()
        headerStrategyConfig.setHeadersConfig(HashMap())
        val headerStrategy = DefaultHeaderStrategy()
        headerStrategy.setRequestHeaderHandler(object : IHeaderHandler {
            override fun requestHeaderHandler(
                request: Request?, headerMap: HashMap<String, String>?
            ): HashMap<String, String> {
                // A null incoming map is replaced by a new one so that getHeadMap always has a map
                // to write into; its result then goes through the interface's default handling.
                return super.requestHeaderHandler(request,
                    getHeadMap(request, headerMap ?: HashMap()))
            }
        })
        return headerStrategy
    }

    /**
     * 补充公共请求头并计算签名
     */
    private fun getHeadMap(
        request: Request?, headerMap: HashMap<String, String>?
    ): HashMap<String, String>? {
        val pgName = pkgName ?: mContext.packageName
        val lang = DeviceUtils.getLanguageCodeCountry(mContext)
        // Epoch milliseconds as text, used both as the ts header and inside the signed string, so
        // the two always match.
        val ts = System.currentTimeMillis().toString()
        headerMap?.put("pkg", pgName)
        headerMap?.put("lang", lang)
        headerMap?.put("ts", ts)

        return try {
            var udId = ""
            var oaId = ""
            var uid = ""
            // Identity headers on the request take priority. bindID is used only when both udId
            // and uid are blank, and in that case its oaId also replaces the request's oaId. With
            // a null request all three stay empty and none of them is signed.
            if (request != null) {
                udId = request.headers.get("udId") ?: ""
                oaId = request.headers.get("oaId") ?: ""
                uid = request.headers.get("uid") ?: ""
                if (udId.isBlank() && uid.isBlank()) {
                    udId = bindID?.udId ?: ""
                    oaId = bindID?.oaId ?: ""
                    uid = bindID?.uid ?: ""
                    if (udId.isNotBlank()) {
                        headerMap?.put("udId", udId)
                    }
                    if (oaId.isNotBlank()) {
                        headerMap?.put("oaId", oaId)
                    }
                    if (uid.isNotBlank()) {
                        headerMap?.put("uid", uid)
                    }
                }
            }

            // The signing key is recovered from these inputs and the module string's bytes. Any
            // failure here or in signing falls into the catch, which returns the map with pkg,
            // lang and ts but no sign.
            val headSign = FileReaderUtlis.getHonorDevs(mContext)
            val enKey = FileReaderUtlis.getEnAppKey()
            val spk = "com.hihonor.hm.content.tag".toByteArray()
            val key = AppKeyUtil.decryptAppKey(headSign, enKey, spk)
            // Fields appear in alphabetical key order with lowercase names, and blank ids are left
            // out. Example: lang zh-CN, pkg a.b, ts 1700, udId u1, with oaId and uid blank, gives
            // zh-CNlang=&pkg=a.b&ts=1700&udid=u1.
            val rawValue = "${lang}lang=" +
                    (if (oaId.isNotBlank()) "&oaid=$oaId" else "") + "&pkg=$pgName" + "&ts=$ts" +
                    (if (udId.isNotBlank()) "&udid=$udId" else "") + (if (uid.isNotBlank()) "&uid=$uid" else "")
            CTLogger.d(TAG, "getHeadMap, signing")
            val sign = HMACSHAEncryptUtils.encrypt(rawValue, key)
            headerMap?.put("sign", sign)
            headerMap
        } catch (e: Exception) {
            CTLogger.e(TAG, "${e.message}getHeadMap: ")
            return headerMap
        }
    }

    /**
     * 获得当前对象的重试策略实现
     */
    private fun getRetryStrategy(): RetryStrategy {
        // Values come from the companion constants: a 1000 ms base delay, a 2000 ms increment and
        // at most 3 attempts; RetryStrategy decides how these combine.
        val retryConfig = RetryStrategyConfig()  // 重试策略配置封装到类中
        retryConfig.baseDelayTimeMs = RETRY_BASE_DELAY_TIME_MS  // 控制重试等待时间（毫秒）
        retryConfig.incrementDelayMs = RETRY_INCREMENT_DELAY_TIME_MS  // 每次重试的递增时间
        retryConfig.maximumAttempts = RETRY_MAXIMUM_ATTEMPTS  // 设置最大重试次数
        return RetryStrategy(mContext, retryConfig)
    }
}
