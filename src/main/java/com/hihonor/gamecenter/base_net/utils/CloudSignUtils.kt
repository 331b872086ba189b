/*
 * Signs outgoing OkHttp requests with HMAC-SHA256, using a key loaded once from an app asset and
 * cached. initCloudSignKey reads the release or test asset and passes it, with the application ID,
 * to AppKeyUtilV2.rk2, then keeps the returned rkInfo. generateSignValue loads that key lazily if
 * it is missing and signs the URL part after the host, a header string and the body. Failures are
 * reported through an IReportCloudSignService found by route, when one is available.
 */
package com.hihonor.gamecenter.base_net.utils

import android.content.Context
import android.util.Log

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.FileHelper
import com.hihonor.secure.android.common.encrypt.hash.HMACSHA256
import com.hihonor.secure.android.common.toolv2.AppKeyUtilV2
import com.dalrarix.router.GoRouter
import com.dalrarix.router.core.ServiceCenter

import java.nio.charset.StandardCharsets

import okhttp3.Request

import okio.Buffer

import unnamed.LogRegistryHelper

object CloudSignUtils {
    /**
     * Asset paths; initCloudSignKey reads the prod one only when RELEASE_VERSION is true,
     * otherwise the test one.
     */
    private const val CLOUD_SIGN_TEST = "cloud/gc_cloud_sign_test.png"
    private const val CLOUD_SIGN_PROD = "cloud/gc_cloud_sign_prod.png"
    /**
     * Caps both the counted key-loading attempts and the HMAC attempts made for each request.
     */
    private const val MAX_TRY_COUNT = 3
    private const val X_RA_TIMESTAMP = "x-ra-timestamp"
    private const val TRACE_ID = "traceId"
    private val AAD = AppBuildConfig.APPLICATION_ID
    private const val TAG = "CloudSignUtils"
    /**
     * Cached key; once it is non-empty, no further load is attempted.
     */
    private var cloudSignKey: String? = null
    /**
     * Counts key-loading attempts that got past the null-context check; once it reaches three,
     * loading is no longer tried.
     */
    private var tryCounts: Int = 0
    //异常错误码
    private const val ERR_CODE_IMG_NULL: String = "1" //读取图片资源文件为空
    private const val ERR_CODE_KEY_NULL: String = "2" //rk2获取密钥为空
    private const val ERR_CODE_READ_ERR: String = "3" //读取图片资源文件异常
    private const val ERR_CODE_SIGN_ERR: String = "4" //计算签名异常
    private const val ERR_CODE_SIGN_NULL: String = "5" //计算签名结果空
    private const val ERR_CODE_URL_ERR: String = "6" //请求路由错误

    /**
     * Writes the body of a request rebuilt from this one into a buffer and reads it back as UTF-8;
     * a null body or any write failure yields "{}".
     */
    private fun Request.getBodyString(): String {
        return try {
            val copy: Request = this.newBuilder().build()
            val buffer = Buffer()
            copy.body!!.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: Exception){
            "{}"
        }
    }

    /**
     * 获取sign密钥。如果为空尝试init
     */
    private fun getCloudSignKey(traceId: String?): String? {
        if (cloudSignKey.isNullOrEmpty() && tryCounts < MAX_TRY_COUNT) {
            initCloudSignKey(AppContext.appContext, traceId)
        }
        return cloudSignKey
    }

    /**
     * header指定字段拼成串
     */
    private fun getHeaderString(traceId: String?, timestamp: String?): String {
        // Gives {"traceId":"t1","x-ra-timestamp":"99"} when both values are present, only one pair
        // when the other is null or empty, and {} when neither is.
        val stringBuilder = StringBuilder("{")
        var isFinish = false
        if (!traceId.isNullOrEmpty()) {
            stringBuilder.append("\"${TRACE_ID}\":\"${traceId}\"")
            isFinish = true
        }
        if (!timestamp.isNullOrEmpty()) {
            if (isFinish) {
                stringBuilder.append(",")
            }
            stringBuilder.append("\"${X_RA_TIMESTAMP}\":\"${timestamp}\"")
        }
        stringBuilder.append("}")
        return stringBuilder.toString()
    }


    private fun getReportCloudSignProvider(): IReportCloudSignService?{
        try {
            // Touches the router instance before the lookup; any Throwable from either step is
            // logged and gives null, so callers use ?. and skip reporting.
            GoRouter.getInstance()
            return ServiceCenter.getService(
                IReportCloudSignService::class.java,
                IReportCloudSignService.REPORT_CLOUD_SIGN_PROVIDER_IMPL
            ) as IReportCloudSignService?
        } catch (e: Throwable) {
            LogRegistryHelper.logError(
                "getReportCloudSignProvider Exception: ",
                e.message,
                TAG
            )
            return null
        }
    }
    /**
     * 生成签名值
     * @param request 要签名的请求体
     * @param traceId 请求TraceId
     * @return 签名值
     */
    fun generateSignValue(request: Request, traceId: String?, timestamp: String?): String {
        // May trigger a key load on this thread; without a key the request gets an empty
        // signature.
        val key = getCloudSignKey(traceId)
        if (key.isNullOrEmpty()) {
            GCLog.e(TAG, "cloudSignKey is isNullOrEmpty")
            return ""
        }
        val requestUrlWhole: String = request.url.toUrl().toString()
        val requestUrlHost: String = request.url.host
        val index = requestUrlWhole.indexOf(requestUrlHost) //寻找host的位置
        val requestPath: String = if (index == -1) { //url异常上报callback
            GCLog.e(TAG, "generateSignValue url error")
            getReportCloudSignProvider()?.reportSignError(
                ERR_CODE_URL_ERR,
                traceId,
                "$requestUrlWhole\n$requestUrlHost\n${request.url.encodedPath}"
            )
            // Falls back to the encoded path, which has no query, after reporting code 6.
            request.url.encodedPath
        } else {
            // Keeps everything after the host text, so for host h, port 8080 and path /a/b?x=1 the
            // signed part is :8080/a/b?x=1.
            requestUrlWhole.substring(index + requestUrlHost.length)
        }
        // Joined without separators, in this order: path, then header string, then body.
        val baseString: String = requestPath + getHeaderString(traceId, timestamp) + request.getBodyString()

        // Up to three attempts; only a thrown error causes another attempt.
        for (count in 1..MAX_TRY_COUNT) {
            try {
                val generateSign = HMACSHA256.hmacSHA256Encrypt(baseString, key.toByteArray(StandardCharsets.UTF_8))
                if (generateSign.isNullOrEmpty()) {
                    getReportCloudSignProvider()?.reportSignError(
                        ERR_CODE_SIGN_NULL,
                        traceId,
                        "${key.toByteArray(StandardCharsets.UTF_8).size}"
                    )
                    GCLog.w(TAG, "generateSignValue is null")
                }
                // Returned even when empty, after reporting code 5 with the key's byte length.
                return generateSign
            } catch (e: Throwable) {
                 // Only the final failure is reported, with code 4; earlier ones are just logged.
                 if (count == MAX_TRY_COUNT){
                     getReportCloudSignProvider()?.reportSignError(
                         ERR_CODE_SIGN_ERR,
                         traceId,
                         "$requestPath\n${e.message}"
                     )
                 }
                LogRegistryHelper.logError("generateSignValue error ", e.message, TAG)
            }
        }
        return ""
    }




    /**
     * Synchronized on the object, so concurrent callers cannot load the key or bump tryCounts at
     * the same time.
     */
    @Synchronized
    fun initCloudSignKey(context: Context?, traceId: String? = null) {
        if (cloudSignKey.isNullOrEmpty() && tryCounts < MAX_TRY_COUNT) {//为空才允许初始化 最多尝试三次
            Log.i(TAG, " initCloudSignKey start")
            if (context == null){
                Log.i(TAG, " initCloudSignKey: context is null")
                // Returns before the try, so this call does not count toward the three attempts.
                return
            }
            try {
                val resultBytes = when (AppBuildConfig.RELEASE_VERSION) {
                    true -> FileHelper.readAssetFileAsBytes(context, CLOUD_SIGN_PROD)
                    else -> FileHelper.readAssetFileAsBytes(context, CLOUD_SIGN_TEST)
                }
                // A null or empty read reports code 1 and leaves the key unset.
                if(resultBytes == null || resultBytes.isEmpty()) {
                    getReportCloudSignProvider()?.reportSignError(
                        ERR_CODE_IMG_NULL,
                        traceId,
                        null
                    )
                    Log.i(TAG, " initCloudSignKey resultBytes is null")
                } else {
                    val sdkResult = AppKeyUtilV2.rk2(context, resultBytes, AAD)
                    // An empty rkInfo reports code 2 with the SDK result code.
                    if (sdkResult.rkInfo.isNullOrEmpty()) {
                        getReportCloudSignProvider()?.reportSignError(
                            ERR_CODE_KEY_NULL,
                            traceId,
                            "sdk error code is ${sdkResult.resultCode}"
                        )
                        Log.i(TAG, " initCloudSignKey sign key is null,errorCode=${sdkResult.resultCode}")
                    } else {
                        cloudSignKey = sdkResult.rkInfo
                        Log.i(TAG, " initCloudSignKey success: ${!cloudSignKey.isNullOrEmpty()}")
                    }
                }
            } catch (e: Throwable) {
                // Any read or derivation error reports code 3 with the exception text.
                getReportCloudSignProvider()?.reportSignError(
                    ERR_CODE_READ_ERR,
                    traceId,
                    e.toString()
                )
                Log.i(TAG, " initCloudSignKey error:${e.message}")
            }
            finally {
                // Counts this attempt whether it succeeded, failed or threw.
                tryCounts++ //确保更新到
            }
        }
    }
}
