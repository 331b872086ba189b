/*
 * Optionally rewrites the device model inside a JSON request body before sending it on.
 * getReqContent turns the body into text. When the imitation switch is on, the runCatching block
 * replaces tInfo.htype with netProvider's imitated model. The resulting string becomes a fresh
 * JSON body on the original request's headers, and a failed rewrite falls back to the unmodified
 * text.
 */
package com.hihonor.gamecenter.base_net.intercept

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.provider.netProvider
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils
import java.nio.charset.Charset

class ResetReqParamIntercept : Interceptor {
    companion object{
        const val TAG = "ResetReqParamIntercept"
    }

    /**
     * Catches every Throwable, including the NullPointerException from a request without a body,
     * so callers always get a string, empty on failure.
     */
    private fun getReqContent(request: Request):String{
        try {
            val requestBody = request.body!!
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            return buffer.readString(Charset.defaultCharset())
        }catch (e: Throwable){
            if(MiscHelperUtils.unwrapResultException(e) != null){
                GCLog.e(TAG,"IOException when read request body to string")
            }
            return ""
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val builder = originRequest.newBuilder()
        val oldReqContent = getReqContent(originRequest)
        val oldReqBody = originRequest.body
        val mediaType: MediaType? = oldReqBody?.contentType()
        runCatching {
            if (netProvider?.isOpenImitateBySafe() == true) {
                val oldJsonObject = JSONObject(oldReqContent)
                // getJSONObject throws when tInfo is absent or not an object; onFailure then logs
                // the message and getOrDefault supplies the original text.
                val tInfo = oldJsonObject.getJSONObject("tInfo")
                tInfo.put("htype",netProvider?.getImitateDeviceModel())
                val finalPostStr = oldJsonObject.toString()
                return@runCatching finalPostStr
            }
            return@runCatching oldReqContent
        }.onFailure {
            LogRegistryHelper.log("reset request param fail ", it.message, TAG)
        }.getOrDefault(oldReqContent).run {
            // Multipart bodies are forwarded unchanged, which drops any rewritten string. Other
            // content is parsed again; a missing or non-JSON body forwards the original request.
            val requestContent =
                if (mediaType != null && mediaType.toString()
                        .contains(MultipartBody.FORM.subtype)
                ) {
                    originRequest.body!!
                } else {
                    val finalJsonObject = runCatching { JSONObject(this) }
                        .getOrElse { return chain.proceed(originRequest) }
                    val finalPostStr = finalJsonObject.toString()
                    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                    finalPostStr.toRequestBody(mediaType)
                }
            // The builder came from the original request, so all its headers survive; only the
            // method and body are replaced, and the method is always POST.
            val newRequest = builder.build()
                .newBuilder()
                .post(requestContent)
                .build()
            return chain.proceed(newRequest)
        }
    }


}
