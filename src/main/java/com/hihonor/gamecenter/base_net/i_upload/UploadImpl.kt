/*
 * Sends image uploads to the game center server through one Retrofit proxy of UploadApi. That
 * proxy is built on first use from the client set up in buildUploadClient, and every instance
 * method then shares it. Each method gets a Call<String> from getUploadApi, runs it, takes the
 * body as raw text and parses it with GsonUtil into a response type. uploadImage sends failures to
 * a separate onFailure callback. The other callback methods report failure as a null passed to
 * onResponse, and executePostImage runs the request on the calling thread and returns null when it
 * fails.
 */
package com.hihonor.gamecenter.base_net.i_upload

import com.hihonor.base_logger.GCLog
import com.hihonor.cloudclient.xhttp.XHttp
import com.hihonor.cloudclient.xhttp.bean.GrsConfig
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.NetworkKitHelper
import com.hihonor.gamecenter.base_net.data.UploadImageBean
import com.hihonor.gamecenter.base_net.intercept.ReqHeaderIntercept
import com.hihonor.gamecenter.base_net.intercept.TimeCalibrationInterceptor
import com.hihonor.gamecenter.base_net.listener.NetEventListenerFactory
import com.hihonor.gamecenter.base_net.response.PostImageResp
import com.hihonor.gamecenter.base_net.response.VipImageResp
import com.hihonor.gamecenter.base_net.utils.CountryProvider
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.hm.networkkit.client.DefaultNetworkKitClient
import com.hihonor.secure.android.common.ssl.SecureSSLSocketFactory
import com.hihonor.secure.android.common.ssl.SecureX509TrustManager
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.converter.scalars.ScalarsConverterFactory
import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils

/**
 * 图片上传实现类
 */
class UploadImpl private constructor() : BaseReqImpl(), IUpload {
    /**
     * Log tag passed to GCLog and LogRegistryHelper by every method here.
     */
    private val TAG = "UploadImpl"

    companion object {
        /**
         * The JvmName gives Java callers a getter named singleton(). The default name,
         * getSingleton, would clash on the JVM with the getSingleton function below.
         */
        @get:JvmName("singleton") val singleton get() = getSingleton()

        /**
         * Holds the Retrofit proxy once getUploadApi has created it, so every request after the
         * first reuses the same client.
         */
        private var uploadApi: UploadApi? = null
        /**
         * Holds the one instance, created lazily by getUploadImpl.
         */
        private var uploadImpl: UploadImpl? = null
        fun getSingleton(): UploadImpl {
            return getUploadImpl()
        }

        /**
         * The constructor is private, so this is the only place an instance is made; the first
         * call creates it and later calls return the same object.
         */
        private fun getUploadImpl(): UploadImpl {
            if (uploadImpl == null) {
                uploadImpl = UploadImpl()
            }
            return uploadImpl!!
        }

        /**
         * readTimeOutSeconds defaults to 30 and the only caller keeps that default, so connect,
         * read and write timeouts are all 30 seconds.
         */
        private fun buildUploadClient(
            baseUrl: String,
            readTimeOutSeconds: Long = 30L
        ): DefaultNetworkKitClient {
            val builderXHttp = XHttp.Builder(AppContext.appContext)
            builderXHttp.setApiVersion(1)
            builderXHttp.setBaseUrl(baseUrl)

            // retryOnConnectionFailure lets OkHttp retry a request silently when the connection
            // fails, and the event listener factory attaches a listener to each call.
            val okHttpClientBuilder = OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(readTimeOutSeconds, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .eventListenerFactory(NetEventListenerFactory())

            // If the secure socket factory or trust manager throws, the error is logged and the
            // builder keeps OkHttp's default socket factory and hostname verifier.
            try {
                val factory = SecureSSLSocketFactory.getInstance(AppContext.appContext)
                okHttpClientBuilder.sslSocketFactory(
                    factory,
                    SecureX509TrustManager(AppContext.appContext)
                )
                // Strict hostname checking rejects certificates whose host names do not match the
                // requested host exactly.
                okHttpClientBuilder.hostnameVerifier(SecureSSLSocketFactory.STRICT_HOSTNAME_VERIFIER)
            } catch (e: Throwable) {
                LogRegistryHelper.logError("SSLSocket init exception: ", e.message, "BaseReqImpl")
            }

            builderXHttp.setOkHttpClientBuilder(okHttpClientBuilder)
            // The build flag chooses between service routing with the given GRS config and a
            // client with GRS turned off.
            if (AppBuildConfig.SUPPORT_GRS) {
                val config = GrsConfig(
                    "GameCenter",
                    "com.hihonor.app.gamecenter.server",
                    "ROOT",
                    CountryProvider()
                )
                builderXHttp.setGrsConfig(config)
            } else {
                builderXHttp.disableGrs()
            }
            // Adds the header interceptor and then the time calibration interceptor, in that
            // order.
            builderXHttp.addInterceptor(ReqHeaderIntercept())
            builderXHttp.addInterceptor(TimeCalibrationInterceptor())
            // Retrofit has no built-in converter for String responses, so UploadApi's Call<String>
            // methods rely on the scalars converter; it hands back raw text, which each method
            // here parses itself.
            builderXHttp.addConverterFactory(ScalarsConverterFactory.create())
            // Debug builds log request and response headers but not bodies, and release builds log
            // nothing.
            if (AppBuildConfig.DEBUG) {
                builderXHttp.setLogLevel(HttpLoggingInterceptor.Level.HEADERS)
            } else {
                builderXHttp.setLogLevel(HttpLoggingInterceptor.Level.NONE)
            }

            // The !! throws if XHttp returns no OkHttp builder; NetworkKitHelper wraps that
            // builder together with the base URL before the client is built.
            return NetworkKitHelper.injectNetworkKitBuilder(
                AppContext.appContext,
                builderXHttp.buildOkHttpClientBuilder()!!, baseUrl
            ).build()
        }

        /**
         * Builds the client against GAMECENTER_URL on the first call only; every endpoint in
         * UploadApi then shares that client's timeouts, TLS settings and interceptors.
         */
        private fun getUploadApi(): UploadApi {
            if (uploadApi == null) {
                uploadApi = buildUploadClient(GameCenterDomain.GAMECENTER_URL)
                    .retrofit
                    .create(UploadApi::class.java)
            }
            return uploadApi!!
        }
    }


    /**
     * 执行图片上传
     */
    override fun uploadImage(
        file: File,
        onFailure: (Throwable) -> Unit,
        onResponse: (UploadImageBean) -> Unit
    ) {
        // For a file named a.png, this builds one form-data part with name "img" and filename
        // "a.png", whose body is the file's bytes.
        val builder = MultipartBody.Builder()
        val requestBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        builder.addFormDataPart("img", file.name, requestBody)
        // Only the list of parts is passed on, to match the @Part list parameter of
        // UploadApi.uploadImage.
        val call = getUploadApi().uploadImage(builder.build().parts)
        // When the call is null, nothing is sent and neither callback ever runs.
        call?.enqueue(object : Callback<String> {
            // Transport failures such as timeouts or lost connections arrive here.
            override fun onFailure(call: Call<String>, t: Throwable) {
                LogRegistryHelper.logError("OneKeyFeedbackActivity : uploadImage error, errorMsg = ", t.message, TAG)
                onFailure.invoke(t)
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                try {
                    val responseBody = response.body()
                    // Retrofit returns a null body for non-2xx HTTP statuses, so HTTP errors end
                    // here too, along with empty 2xx bodies.
                    if (responseBody.isNullOrEmpty()) {
                        GCLog.e(TAG, "onResponse : response.body is null return")
                        onFailure.invoke((Throwable("response.body is null")))
                        return
                    }
                    // Only errorCode 0 counts as success; for example, errorCode 5 sends a
                    // Throwable carrying the server's errorMessage to onFailure.
                    val resultBean = GsonUtil.fromJson(responseBody, UploadImageBean::class.java)
                    if (resultBean != null) {
                        if (resultBean.errorCode != 0) {
                            GCLog.e(
                                TAG,
                                "onResponse error = ${resultBean.errorCode} errorMessage = ${resultBean.errorMessage}"
                            )
                            onFailure.invoke((Throwable(resultBean.errorMessage)))
                        } else {
                            onResponse.invoke(resultBean)
                        }
                    } else {
                        GCLog.e(TAG, "onResponse : resultBean is null")
                        onFailure.invoke((Throwable("resultBean is null")))
                    }
                } catch (e: Throwable) {
                    // JSON parse errors, and anything else thrown in this block, are passed to
                    // onFailure.
                    onFailure.invoke(e)
                }
            }
        })
    }

    /**
     * 同步时图片上传接口
     */
    override suspend fun executePostImage(body: RequestBody): PostImageResp? {
        // execute() blocks the calling thread until the response arrives. The method returns null
        // if the call is null, if the body is null or empty (which includes non-2xx statuses), or
        // if anything throws.
        try {
            val call = getUploadApi().postImage(body)
            val responseBody = call?.execute()?.body()
            if (responseBody.isNullOrEmpty()) {
                GCLog.e(TAG, "onResponse : response.body is null return")
                return null
            }
            // Whatever GsonUtil returns is passed straight back, with no check of an error code.
            return GsonUtil.fromJson(responseBody, PostImageResp::class.java)
        } catch (tr: Throwable) {
            // The error is logged only when unwrapResultException gives back a non-null throwable;
            // either way the method falls through to return null.
            MiscHelperUtils.unwrapResultException(tr)?.let {
                LogRegistryHelper.logError("postImage : postImage error, errorMsg = ", it.message, TAG)
            }
        }
        return null
    }

    /**
     * 异步时图片上传接口
     * onResponse为异步回调返回的数据对象
     */
    override suspend fun postImage(body: RequestBody, onResponse: (PostImageResp?) -> Unit) {
        // The outer try catches failures while creating the proxy or enqueuing the call. The
        // method returns as soon as the call is queued, so the result only arrives later through
        // onResponse.
        try {
            val call = getUploadApi().postImage(body)
            call?.enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    // The caller sees null for any transport failure, the same value it gets for
                    // an empty body or a parse error.
                    onResponse.invoke(null)
                    LogRegistryHelper.logError("onFailure : postImage error, errorMsg = ", t.message, TAG)
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    try {
                        val responseBody = response.body()
                        if (responseBody.isNullOrEmpty()) {
                            GCLog.e(TAG, "onResponse : response.body is null return")
                            onResponse.invoke(null)
                            return
                        }
                        // The parsed object is handed on without checking any error code, unlike
                        // uploadImage, so the caller has to inspect the response fields itself.
                        val resultBean = GsonUtil.fromJson(responseBody, PostImageResp::class.java)
                            onResponse.invoke(resultBean)

                    } catch (e: Throwable) {
                        onResponse.invoke(null)
                        LogRegistryHelper.logError("onResponse : postImage error, errorMsg = ", e.message, TAG)
                    }
                }
            })
        } catch (e: Throwable) {
            // Failures before the request is queued are reported the same way as failures after
            // it, with null.
            onResponse(null)
            LogRegistryHelper.logError("postImage : postImage error, errorMsg = ", e.message, TAG)
        }
    }

    /**
     * VIP图片上传vip_transfer模块automatic
     */
    override suspend fun autoAddGrowImage(body: RequestBody, onResponse: (VipImageResp?) -> Unit) {
        // Follows the same pattern as postImage, but sends to the auto add grow endpoint and
        // parses a VipImageResp.
        try {
            val call = getUploadApi().autoAddGrowImage(body)
            call?.enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    onResponse.invoke(null)
                    LogRegistryHelper.logError("onFailure : postImage error, errorMsg = ", t.message, TAG)
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    try {
                        val responseBody = response.body()
                        // A null or empty body, including any non-2xx response, becomes null for
                        // the caller.
                        if (responseBody.isNullOrEmpty()) {
                            GCLog.e(TAG, "onResponse : response.body is null return")
                            onResponse.invoke(null)
                            return
                        }
                        // A JSON parse exception is caught below, and onResponse then receives
                        // null.
                        val resultBean = GsonUtil.fromJson(responseBody, VipImageResp::class.java)
                        onResponse.invoke(resultBean)

                    } catch (e: Throwable) {
                        onResponse.invoke(null)
                        LogRegistryHelper.logError("onResponse : postImage error, errorMsg = ", e.message, TAG)
                    }
                }
            })
        } catch (e: Throwable) {
            onResponse(null)
            LogRegistryHelper.logError("postImage : postImage error, errorMsg = ", e.message, TAG)
        }
    }

    /**
     * VIP图片上传vip_transfer模块manual
     */
    override suspend fun manualAddGrowImage(body: RequestBody, onResponse: (VipImageResp?) -> Unit) {
        // Follows the same pattern as postImage, but sends to the manual add grow endpoint and
        // parses a VipImageResp.
        try {
            val call = getUploadApi().manualAddGrowImage(body)
            call?.enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    onResponse.invoke(null)
                    LogRegistryHelper.logError("onFailure : postImage error, errorMsg = ", t.message, TAG)
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    try {
                        val responseBody = response.body()
                        // A null or empty body becomes null for the caller.
                        if (responseBody.isNullOrEmpty()) {
                            GCLog.e(TAG, "onResponse : response.body is null return")
                            onResponse.invoke(null)
                            return
                        }
                        val resultBean = GsonUtil.fromJson(responseBody, VipImageResp::class.java)
                        onResponse.invoke(resultBean)

                    } catch (e: Throwable) {
                        onResponse.invoke(null)
                        LogRegistryHelper.logError("onResponse : postImage error, errorMsg = ", e.message, TAG)
                    }
                }
            })
        } catch (e: Throwable) {
            onResponse(null)
            LogRegistryHelper.logError("postImage : postImage error, errorMsg = ", e.message, TAG)
        }
    }

    /**
     * VIP图片上传vip_transfer模块 recognition
     */
    override suspend fun recognitionImage(body: RequestBody, onResponse: (VipImageResp?) -> Unit) {
        // Follows the same pattern as postImage, but sends to the recognition endpoint and parses
        // a VipImageResp.
        try {
            val call = getUploadApi().recognitionImage(body)
            call?.enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    onResponse.invoke(null)
                    LogRegistryHelper.logError("onFailure : postImage error, errorMsg = ", t.message, TAG)
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    try {
                        val responseBody = response.body()
                        // A null or empty body, including any non-2xx response, becomes null for
                        // the caller.
                        if (responseBody.isNullOrEmpty()) {
                            GCLog.e(TAG, "onResponse : response.body is null return")
                            onResponse.invoke(null)
                            return
                        }
                        val resultBean = GsonUtil.fromJson(responseBody, VipImageResp::class.java)
                        onResponse.invoke(resultBean)

                    } catch (e: Throwable) {
                        onResponse.invoke(null)
                        LogRegistryHelper.logError("onResponse : postImage error, errorMsg = ", e.message, TAG)
                    }
                }
            })
        } catch (e: Throwable) {
            // Exceptions thrown while creating the proxy or queuing the call also reach the caller
            // as null.
            onResponse(null)
            LogRegistryHelper.logError("postImage : postImage error, errorMsg = ", e.message, TAG)
        }
    }

}
