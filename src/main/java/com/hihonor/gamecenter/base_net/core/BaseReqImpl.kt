/*
 * Builds JSON request bodies by attaching terminal info and serialising only Expose-annotated
 * fields with Gson, and supplies risk-control device details from ReqUrlHelper. It reads cached
 * responses on the IO dispatcher. A cache key is the request's uniqueKey, or else a SHA-256 of
 * secondKey plus the body with "appLst" removed. netErrorHandle maps a thrown error onto a
 * response bean's errorCode and errorMessage.
 */
package com.hihonor.gamecenter.base_net.core

import com.google.gson.GsonBuilder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.RiskControlDeviceInfo
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.request.CommunityBaseReq
import com.hihonor.gamecenter.base_net.utils.GCNetException
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.smartlog.SmartLog
import com.hihonor.gamecenter.com_utils.smartlog.SmartLogGroupEvent
import com.hihonor.gamecenter.com_utils.utils.Sha256Utils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.CacheStrategy

abstract class BaseReqImpl {

    /**
     * Terminal info is assigned before serialising so the JSON includes it. Because only
     * Expose-annotated fields are written, any unannotated field is left out of the body.
     */
    open fun buildReqBody(requestInfo: BaseRequestInfo): String? {
        requestInfo.mReqWithTerminalInfo =
            ReqUrlHelper.generateTerminalInfo(requestInfo.isNeedSetAdReqParam)
        return GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .create().toJson(requestInfo)
    }

    /**
     * Same as buildReqBody, but generateTerminalInfo is called without the ad request flag.
     */
    open fun buildCommunityReqBody(requestInfo: CommunityBaseReq): String? {
        requestInfo.mReqWithTerminalInfo = ReqUrlHelper.generateTerminalInfo()
        return GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .create().toJson(requestInfo)
    }

    open fun buildDeviceInfo(): RiskControlDeviceInfo {
        return ReqUrlHelper.getRiskControlDeviceInfo()
    }

    /**
     * Mutates the caller's map: "tInfo" is put only when terminal info is non-null. Otherwise any
     * existing "tInfo" entry stays untouched.
     */
    open fun buildReqMap(paramMap: HashMap<String, Any>): String? {
        val reqWithTerminal = ReqUrlHelper.generateTerminalInfo()
        reqWithTerminal?.let {
            paramMap["tInfo"] = it
        }
        return GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .create().toJson(paramMap)
    }

    open fun getRiskSDKDeviceInfo(): String {
        return ReqUrlHelper.getDeviceOrAppInfoStr()
    }



    /**
     * Returns null in four cases: no cacheMode, a mode outside the four cache-reading ones, a
     * missing key, or any exception, such as a body that is not valid JSON.
     */
    open suspend fun <T : BaseResponseInfo> getCacheReqContent(
        requestInfo: BaseRequestInfo,
        requestBodyStr: String?,
        responseType: Class<T>
    ): T? {
        return withContext(Dispatchers.IO) {
            try {
                val cacheParam = requestInfo.cacheMode
                if (cacheParam == null) {
                    GCLog.w("gc_cache_tag", "not  cacheParam ")
                    return@withContext null
                }
                //相同请求内容生成sha256的key
                GCLog.d("gc_cache_tag", "getCacheReqContent result start")

                // A null body is treated as an empty JSON object, so all such requests share one
                // body string.
                val json = if(requestBodyStr != null){
                    JSONObject(requestBodyStr)
                }else{
                    JSONObject()
                }

                // Dropping "appLst" makes requests that differ only in that list map to one key.
                // For example, {"page":1,"appLst":[…]} and {"page":1} hash alike.
                val res = if(json.has("appLst")){
                    json.remove("appLst")
                    json.toString()
                }else{
                    json.toString()
                }


                val cacheMode = cacheParam.cacheMode
                if (cacheMode == CacheStrategy.ONLY_CACHE || cacheMode == CacheStrategy.FIRST_CACHE_THEN_NET ||
                    cacheMode == CacheStrategy.NET_ELSE_CACHE || cacheMode == CacheStrategy.CACHE_ELSE_NET
                ) {
                    // A non-empty uniqueKey is used as-is. Otherwise the key is the SHA-256 of
                    // secondKey followed by the cleaned body string.
                    val cacheKey: String = cacheParam.uniqueKey.ifEmpty {
                        Sha256Utils.generateSHA256(cacheParam.secondKey + res)
                    }
                    GCLog.i("gc_cache_tag", "getCacheReqContent key =  $cacheKey.")
                    val netCache = GcxhttpManager.getNetCache()
                    if (netCache.containsKey(cacheKey)) {
                        // The stored entry is loaded using expressTime.value as the second
                        // argument. A null result is turned into an empty string before parsing.
                        val result = netCache.load(
                            cacheKey, cacheParam.expressTime.value
                        )
                        val resultCache = result ?: ""
                        GCLog.i(
                            "gc_cache_tag",
                            "getCacheReqContent key =  $cacheKey + cache result ==== ${resultCache.hashCode()}."
                        )
                        // Parsing may yield null, which is returned as is.
                        val bean: T? =  GsonUtil.fromJson(resultCache, responseType)
                        GCLog.d("gc_cache_tag", "getCacheReqContent result end")
                        return@withContext bean
                    }else{
                        GCLog.i("gc_cache_tag", "getCacheReqContent not contain key")
                        return@withContext null
                    }
                }
            } catch (e: Exception) {
                // Any exception is only logged, and control falls through to the final null.
                GCLog.e("gc_cache_tag", "get cache result $e ")
            }
            // Reached when the mode is not a cache-reading one or after a caught exception.
            GCLog.i("gc_cache_tag", "get cache result null ")
            null
        }
    }




    /**
     * Writes into the caller's bean and returns that same instance. ConnectException and
     * SocketTimeoutException get fixed codes and messages, and GCNetException keeps its own code.
     * Anything else gets 10999. A null message becomes an empty string.
     */
    fun <T : BaseResponseInfo> netErrorHandle(error: Throwable, responseBean: T): T {
        when (error) {
            is ConnectException -> {
                responseBean.errorCode = RequestErrorException.ERROR_CONNECT_EXCEPTION
                responseBean.errorMessage = "Network error. Check your network connection and try again."
            }

            is SocketTimeoutException -> {
                responseBean.errorCode = RequestErrorException.ERROR_SOCKET_TIMEOUT_EXCEPTION
                responseBean.errorMessage = "Unstable network connection. Please try again."
            }

            is GCNetException -> {
                responseBean.errorCode = error.code
                responseBean.errorMessage = error.message ?: ""
            }

            else -> {
                responseBean.errorCode = 10999
                responseBean.errorMessage = error.message ?: ""
            }
        }
        // Every handled error is logged under the network event group with -99, whatever branch
        // set the code.
        SmartLog.e("http_request", "netErrorHandle:$error").addGroupEvent(
            SmartLogGroupEvent.EVENT_GROUP_NET,
            -99
        )
        return responseBean
    }


    companion object {
        const val TAG: String = "BaseReqImpl"
    }
}
