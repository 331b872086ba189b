/*
 * Normalises each outgoing request's body, attaches identification and client headers, and sends
 * the request on as a POST. intercept reads the original body through getReqContent and keeps
 * multipart form bodies as they are. Any other body is re-serialised as UTF-8 JSON. It then adds a
 * random traceId and the device and region headers, and fills apkVer, flavor, No-ECDH and
 * cloudGameSdkVer only where the caller left them empty. User-Agent is replaced last, so exactly
 * one such header leaves this interceptor.
 */
package com.hihonor.gamecenter.base_net.intercept

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.provider.iBuProvider
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.base_net.utils.AgentUtil
import com.hihonor.gamecenter.base_net.utils.BusinessTypeInterceptUtil
import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.external.CloudGameSDK
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.Charset
import java.util.UUID

/**
 * 请求头设置拦截器
 *
 */
internal class ReqHeaderIntercept : Interceptor {

    companion object {
        private const val MOCK_SPLIT_NUMBER = 2
        private const val MOCK_SPLIT_FIRST_NUMBER = 0
        private const val MOCK_SPLIT_SECOND_NUMBER = 1
    }

    /**
     * Copies the body into an okio Buffer and decodes it with the platform default charset; an
     * IOException during the copy yields an empty string.
     */
    private fun getReqContent(request: Request): String {
        return try {
            val requestBody = request.body!!
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            buffer.readString(Charset.defaultCharset())
        } catch (e: IOException) {
            ""
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val builder = originRequest.newBuilder()
        val oldReqBody = originRequest.body
        val requestContent: RequestBody
        val mediaType: MediaType? = oldReqBody?.contentType()
        // Any content type containing the multipart form subtype, e.g. "multipart/form-data;
        // boundary=x", keeps its original body. Everything else is parsed with JSONObject, which
        // throws if the text is not a JSON object, and that exception leaves intercept.
        requestContent = if (mediaType != null && mediaType.toString().contains(MultipartBody.FORM.subtype)) {
            originRequest.body!!
        } else {
            val oldReqContent = getReqContent(originRequest)
            val finalJsonObject = JSONObject(oldReqContent)
            val finalPostStr = finalJsonObject.toString()
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            finalPostStr.toRequestBody(mediaType)
        }
        // addHeader appends, so a traceId the caller already set is kept alongside this new one.
        val traceId = UUID.randomUUID().toString()
        builder.addHeader("traceId",traceId)
        val thread = Thread.currentThread()
        val originThreadName = thread.name
        try {
            // The thread is renamed only around the log call, and the finally block restores its
            // name even when logging throws.
            thread.name = "OkHttp"
            GCLog.i(SafeGuardInterceptor.TAG_NET_REQUEST,SafeGuardInterceptor.getInterfaceName(chain) + " traceName = $traceId")
        }finally {
            thread.name = originThreadName
        }
        //Area-Id
        builder.addHeader("Area-Id", CountryCodeProvider.getDeviceCountryCode())
        //x-udid
        val deviceOnlyId = if (netProvider?.isUserAgreed() == true) {
            HonorDeviceUtils.getDeviceOnlyId(AppContext.appContext)
        } else {
            DeviceUtils.getDeviceSafeOnlyId(AppContext.appContext)
        }
        builder.addHeader("x-udid", deviceOnlyId ?: "0000-0000-0000-0000")
        // Presence checks use the original request, so a header the caller set to an empty string
        // still gets a second, filled-in value appended.
        val isNullApkVer = originRequest.header("apkVer").isNullOrEmpty()
        val isNullFlavor = originRequest.header("flavor").isNullOrEmpty()
        val isNullNoEcdh = originRequest.header("No-ECDH").isNullOrEmpty()
        val isNullCloudGameSdkVer = originRequest.header("cloudGameSdkVer").isNullOrEmpty()
        if (isNullApkVer) builder.addHeader("apkVer", "${AppBuildConfig.VERSION_CODE}")
        if (isNullFlavor) builder.addHeader("flavor", AppBuildConfig.FLAVOR)
        if (isNullNoEcdh) builder.addHeader("No-ECDH", "1")
        if (isNullCloudGameSdkVer) {
            builder.addHeader("cloudGameSdkVer",CloudGameSDK.getSDKVersionCode().toString())
        }
        // "1" in the foreground and "2" otherwise.
        val launchType = if(BusinessTypeInterceptUtil.isForeground) BusinessTypeInterceptUtil.LEVEL_FOREGROUND else BusinessTypeInterceptUtil.LEVEL_BACKGROUND
        // Only URLs registered in BusinessTypeInterceptUtil get X-Retry-Policy. The entry is read
        // once, so one removed by another thread meanwhile just adds no header.
        BusinessTypeInterceptUtil.getValue(originRequest.url.toString())?.let {
            builder.addHeader("X-Retry-Policy", it.count.toString())
        }
        builder.addHeader("launchType", launchType)
        builder.addHeader("reportLaunchType", iBuProvider?.getReportLaunchType() ?: "")

        val finalBuilder = builder.removeHeader("User-Agent").addHeader("User-Agent", AgentUtil.getUserAgent())
        // post replaces the method, so a request that arrived as GET or PUT is sent as POST with
        // requestContent.
        val newRequest = finalBuilder.build().newBuilder().post(requestContent).build()
        return chain.proceed(newRequest)
    }
}
