/*
 * Acts as an OkHttp interceptor that can swap in a refreshed account token before a request is
 * sent and can retry once after certain error codes come back. It first passes the request through
 * checkIsNeedAccountToken, then sends it. If the response body is JSON, it reads errorCode, or
 * resultCode when errorCode is absent. When the code is one of four fixed values, it asks the
 * RefreshTokenHandler for a new request body and sends that once. Reading the body consumes it, so
 * every path that keeps the first response returns it through rebuildReponse with the buffered
 * text.
 */
package com.hihonor.gamecenter.base_net.intercept

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.i_refreshtoken.RefreshTokenHandler
import com.hihonor.gamecenter.base_net.util.CommunitySiteHelper
import unnamed.LogRegistryHelper
import java.io.IOException
import java.nio.charset.Charset
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

class RefreshAccountTokenIntercept constructor(val refreshTokenHandler: RefreshTokenHandler?) : Interceptor {

    private val TAG = "RefreshAccountTokenIntercept"

    override fun intercept(chain: Interceptor.Chain): Response {
        // The request may be replaced by one with a refreshed body when it asks for login but
        // carries an empty access token.
        val initRequest = checkIsNeedAccountToken(chain.request())
        val response = chain.proceed(initRequest)
        val bodyString = response.body ?: return response
        // A missing content type becomes the text "null", which matches no media keyword, so that
        // body is still parsed as JSON.
        val bodyMediaType = bodyString.contentType().toString()
        //不拦截文件类型
        if(bodyMediaType.contains("image") || bodyMediaType.contains("video") || bodyMediaType.contains("audio")){
            GCLog.i(TAG,"RefreshAccountTokenIntercept do not intercept file response")
            return response
        }
        // string() reads and closes the body stream, so the original response can no longer be
        // returned as is after this line.
        val responseStr = bodyString.string()
        var bodyJson: JSONObject? = null
        try {
            bodyJson = JSONObject(responseStr)
            CommunitySiteHelper.setValue(bodyJson)
        } catch (e: JSONException) {
            GCLog.e(TAG, "JSONException when parse responseStr to JSONObject")
            return rebuildReponse(response, responseStr)
        }

        try {
            // A JSON null value gives the text "null", so the check below also falls back to
            // resultCode. For example, {"errorCode":null,"resultCode":2001} yields "2001" and
            // starts a refresh.
            var errorCode = bodyJson.opt("errorCode")?.toString() ?:null
            if(errorCode == null || errorCode=="null"){
                errorCode = bodyJson.opt("resultCode")?.toString()
            }
            when (errorCode) {
                "102100009", "2000", "2001", "100120002" -> {
                    GCLog.i(TAG, "errorCode is ${errorCode}," + "start to refresh token")
                    var requestBodyStr: String? = null
                    var requestBodyJson: JSONObject? = null
                    try {
                        // Multipart bodies are not read as text; the handler receives the
                        // multipart body itself instead.
                        requestBodyStr = if (initRequest.body is MultipartBody) {
                            null
                        } else {
                            getReqContent(initRequest)
                        }
                        requestBodyJson = if (requestBodyStr != null) {
                            JSONObject(requestBodyStr)
                        } else {
                            null
                        }
                    } catch (e: JSONException) {
                        GCLog.e(TAG, "JSONException when parse requestBodyStr to JSONObject")
                        return rebuildReponse(response, responseStr)
                    }
                    var newRequestBody: RequestBody? = null
                    // runBlocking waits for the launched child to finish, so newRequestBody is set
                    // before it is checked below; this blocks the OkHttp calling thread while the
                    // refresh runs.
                    runBlocking {
                        launch {
                            val originBody = initRequest.body
                            newRequestBody = when {
                                originBody is MultipartBody -> {
                                    refreshTokenHandler?.refreshMultipartBody(originBody, code = errorCode)
                                }

                                originBody != null -> {
                                    refreshTokenHandler?.refreshRequestBody(requestBodyJson, code = errorCode, mediaType = originBody.contentType())
                                }

                                else -> {
                                    null
                                }
                            }
                        }
                    }
                    // It stays null when there is no handler, the original request had no body, or
                    // the handler returned null.
                    if (newRequestBody == null) {
                        GCLog.i(TAG, "newRequestBody is null,refresh token failed")
                        return rebuildReponse(response, responseStr)
                    }
                    GCLog.d(TAG, "newRequestBody:${newRequestBody}")
                    // The retry is always sent as POST. Its response is returned without checking
                    // its code, so each call refreshes at most once.
                    val newResponse =
                        chain.proceed(initRequest.newBuilder().post(newRequestBody!!).build())

                    GCLog.i(TAG, "newResponse code:${newResponse.code}")
                    return newResponse
                }
            }
        } catch (e: JSONException) {
            LogRegistryHelper.logError("JSONException when parse bodyStr to JSONObject:", e.message, TAG)
            return rebuildReponse(response, responseStr)
        }
        // Codes outside the refresh set still need a rebuilt body because the original was
        // consumed.
        return rebuildReponse(response, responseStr)
    }

    private fun checkIsNeedAccountToken(request: Request): Request {
        try {
            if (request.body is MultipartBody) {
                //文件上传不处理
                return request
            }
            val requestBodyStr = getReqContent(request)
            val requestBodyJson = if (requestBodyStr != null) {
                JSONObject(requestBodyStr)
            } else {
                null
            }
            // getBoolean and getJSONObject throw when a key is missing. The catch below then
            // returns the request unchanged, so only bodies that hold both isNeedLogin and tInfo
            // can be rewritten.
            val isNeedLogin = requestBodyJson?.getBoolean("isNeedLogin")
            var accessToken = requestBodyJson?.getJSONObject("tInfo")?.getString("accessToken")
            if (isNeedLogin == true && (accessToken == null || accessToken.length == 0)) {
                var newRequestBody: RequestBody? = null
                runBlocking {
                    launch {
                        // The fixed code "2001" is one of the codes that also triggers a refresh
                        // after the response.
                        newRequestBody = refreshTokenHandler?.refreshRequestBody(requestBodyJson, "2001", request.body?.contentType())
                    }
                }
                if (newRequestBody != null) {
                    return request.newBuilder().post(newRequestBody!!).build()
                }
            }
        } catch (throwable: Throwable) {
            return request
        }
        return request
    }

    private fun getReqContent(request: Request): String? {
        try {
            val tmp = request
            val body = tmp.body ?: return null
            val buffer = Buffer()
            body.writeTo(buffer)
            // The text is decoded with the platform default charset, not the charset in the body's
            // content type. Any IOException yields null.
            return buffer.readString(Charset.defaultCharset())
        } catch (e: IOException) {
            GCLog.i(TAG, "IOException when read request body to string")
        }
        return null
    }

    /**
     * The status and headers are kept, and the body is replaced with the already read text under
     * the original media type.
     */
    private fun rebuildReponse(response: Response, responseString: String): Response {
        val body = response.body
        val responseBody = responseString.toResponseBody(body?.contentType())
        val newBuilder = response.newBuilder()
        return newBuilder.body(responseBody).build()
    }
}
