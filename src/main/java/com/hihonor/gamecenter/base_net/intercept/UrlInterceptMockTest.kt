/*
 * An OkHttp interceptor that, once a mock case id is set, either sends each request to a "/mock"
 * path on the same host or runs it unchanged and uploads a record of it. intercept checks the case
 * id first and passes the request through untouched when it is empty. Redirection happens when the
 * mock flag is also on or the rewritten URL contains MOCK_URL. Otherwise structuralBodyInfoReq
 * proceeds, reads the body text and hands it to sendReq, and rebuildResponse gives the caller a
 * readable body again. The upload runs later on appScope, and its failures are only logged.
 */
package com.hihonor.gamecenter.base_net.intercept

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.request.StructuralBodyInfoReq
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.MockSpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import unnamed.LogRegistryHelper

class UrlInterceptMockTest : Interceptor {
    companion object {
        private const val TAG = "UrlInterceptMockTest"
        private const val MOCK_URL ="api/mock/app/traffic/add"
    }

    fun headersToJson(headers: Headers): String {

        if (headers.size == 0) {
            GCLog.e(TAG, "headersToJson: headers is empty")
            return ""
        }
        return GsonUtil.toJson(headers.toMultimap()).replace("\\[|\\]".toRegex(), "")
    }

    private fun isMockTest(): Boolean {
        val mock = MockSpHelper.mock
        val mockCaseId = MockSpHelper.caseId
        // Both parts are required, so a mock flag that is on with an empty case id gives false.
        return mock && mockCaseId.isNotEmpty()
    }

    private fun rebuildResponse(response: Response, responseStr: String): Response {
        // The original body was already consumed by string(), so a new body built from the saved
        // text keeps the original content type for later readers.
        val newResponseBody =  ResponseBody.create(response.body?.contentType(), responseStr)
        return response.newBuilder().body(newResponseBody).build()
    }

    fun requestBody(requestBody: RequestBody?): String {
        if (requestBody == null) {
            GCLog.e(TAG, "requestBody: requestBody is null")
            return ""
        }
        val buffer = Buffer()
        // writeTo copies the body bytes into the buffer, which are then read back as UTF-8 text.
        requestBody.writeTo(buffer)
        return buffer.readUtf8()
    }

    /**
     * 上传url,headers,method,body信息
     */
    private fun sendReq(newRequest: Request, reqUrl: String, bodyBean: String?) {
        //这里可判断 判断 bodyBean 是 request.body中的数据内容还是response中的数据，这里直接用bodyBean是响应response的数据
        GCLog.d(TAG, "sendReq: enter..")
        // The upload runs in a coroutine on the IO dispatcher, so the intercepted call returns
        // without waiting for it.
        appScope.launch(Dispatchers.IO) {
            val structuralBodyInfoReq = StructuralBodyInfoReq().apply {
                this.uri = reqUrl
                this.response = bodyBean
            }

            //获取报文头
            val headersJsonStr = headersToJson(newRequest.headers)
            LogRegistryHelper.logInfoString("structuralBodyInfoReq: headers is  ",headersJsonStr,TAG)

            val requestUrl = newRequest.url.toString()
            val requestBody = requestBody(newRequest.body)
            GCLog.i(TAG, "structuralBodyInfoReq: body is  $requestBody")
            val urlTempList = ArrayList<StructuralBodyInfoReq.StructuralRequestBean>()
            val urlTemp = StructuralBodyInfoReq.StructuralRequestBean().apply {
                this.requestUrl = requestUrl
                this.headers = headersJsonStr
                this.method = newRequest.method
                this.port = newRequest.url.port
                this.body = requestBody
            }
            urlTempList.add(urlTemp)

            // The request field holds a JSON array that always has exactly one entry.
            structuralBodyInfoReq.request = GsonUtil.toJson(urlTempList)
            try {
                GCLog.d(TAG, "sendReq")
                NetRequestFactory.create<IMock>().uploadStructuralBody(structuralBodyInfoReq).also {
                    GCLog.d(TAG, "sendReq: infoReq  ${GsonUtil.toJson(it)}")
                }
            } catch (e: Throwable) {
                // Any Throwable from the upload is caught and logged here, and the coroutine
                // continues to the debug log.
                LogRegistryHelper.logError("sendReq: error is ",e.message,TAG)
            }

            LogRegistryHelper.logDebug("structuralBodyInfoReq: contentInfo is ",GsonUtil.toJson(structuralBodyInfoReq),TAG)

        }
    }
    private fun structuralBodyInfoReq(
        newRequest: Request,
        reqUrl:String,
        chain: Interceptor.Chain,
    ): Pair<Response,String?> {

        // The unchanged request is sent, so recorded traffic reaches the real server.
        val response = chain.proceed(newRequest)
        //获取body
        val bodyBean = response.body?.string()
        sendReq(newRequest,reqUrl,bodyBean)
        return Pair(response,bodyBean)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request == null) {
            GCLog.e(TAG, "intercept: request is null")
            return chain.proceed(request)
        }
        val requestBuilder = request.newBuilder()
        val orgHttpUrl = request.url
        if (orgHttpUrl == null) {
            GCLog.e(TAG, "intercept: url is null")
            return chain.proceed(request)
        }
        val orgHost: String = orgHttpUrl.host
        //取encoderpath
        val encoderPath: String = orgHttpUrl.encodedPath

        //case为空 直接返回原始url
        if (MockSpHelper.caseId.isEmpty()) {
            GCLog.e(TAG, "intercept: caseId is null")
            return chain.proceed(request)
        }
        val orgUrlStr: String = orgHttpUrl.toString()
        // For host h and path /p, this gives h/mock/p, since every occurrence of the host text is
        // replaced.
        val mockUrlStr = orgUrlStr.replace(orgHost, "$orgHost/mock")
        val mockUrl = mockUrlStr.toHttpUrlOrNull()
        // If the rewritten URL cannot be parsed, the request takes the recording branch instead.
        return if (mockUrl != null && (isMockTest() || mockUrlStr.contains(MOCK_URL))) {
            val newRequest = requestBuilder.url(mockUrl).build()
            chain.proceed(newRequest)
        } else {
            //拦截原请求，上传请求信息
            val interceptRes: Pair<Response,String?>? = structuralBodyInfoReq(request, encoderPath,chain)
            // The pair is never null, and a null body text becomes an empty body.
            rebuildResponse(interceptRes?.first!!,interceptRes.second?:"")
        }
    }
}
