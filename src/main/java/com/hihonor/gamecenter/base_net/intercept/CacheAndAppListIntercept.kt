/*
 * Rewrites each outgoing JSON request body, tags any app list it carries with
 * AppListRefreshUtil.tempUniqueID, and sends it. On a successful reply it stores the raw response
 * text in the shared NetCache and updates the app list refresh state. The request's NetCacheParam
 * or NetEventModel tag decides whether the response is cached and under which key. Because reading
 * the body consumes it, the caller gets a response rebuilt from the captured text.
 */
package com.hihonor.gamecenter.base_net.intercept

import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.cloudclient.xhttp.intercepts.BaseIntercept
import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.core.NetCache
import com.hihonor.gamecenter.base_net.listener.NetEventModel
import com.hihonor.gamecenter.base_net.utils.AppListRefreshUtil
import com.hihonor.gamecenter.com_utils.utils.Sha256Utils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import unnamed.CacheStrategy

/**
 * @Desc: 缓存与AppList合并拦截器
 */
class CacheAndAppListIntercept : BaseIntercept() {
    private val netCache: NetCache = GcxhttpManager.getNetCache()
    private val TAG = "gc_cache_tag"

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // 以下代码为请求拦截器的处理逻辑
        val requestBodyStr = getReqContent(originalRequest)
        try {
            //获取请求跳体类型
            val mediaType = originalRequest.body?.contentType()
            //参数
            val requestBodyJSON: JSONObject?
            var requestBody: RequestBody
            //如果为表单提交，不对表单参数封装
            if (mediaType != null && mediaType.toString().contains(MultipartBody.FORM.subtype)) {
                // Multipart bodies pass through untouched and requestBodyJSON stays null, which
                // skips the app list handling and leaves sourceAppList null.
                requestBody = originalRequest.body!!
                requestBodyJSON = null
            } else {
                // A missing body is sent as "{}" with a JSON content type; text that is not a JSON
                // object throws and ends in the catch below.
                requestBodyJSON = if (requestBodyStr != null) JSONObject(requestBodyStr) else JSONObject()
                requestBody = JSONObject(
                    requestBodyJSON.toString()).toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            }
            //请求缓存逻辑 ====================
            //获取保存缓存的标识key
            var cacheParam = originalRequest.tag(NetCacheParam::class.java)
            // NetEventModel is looked up only when there is no NetCacheParam tag, and the
            // assignment requires it to be a kind of NetCacheParam. With neither tag, nothing is
            // cached.
            if(cacheParam == null){
                cacheParam = originalRequest.tag(NetEventModel::class.java)
            }

            var sourceAppList: String? = null
            if (requestBodyJSON != null) {
                if(!requestBodyJSON.has("appLst")){
                    // sourceAppList is the body without appLst, so the cache key built from it
                    // stays the same when only the app list changes.
                    sourceAppList = requestBodyJSON.toString()
                } else {
                    //获取请求体内的appList
                    val appList = requestBodyJSON.remove("appLst")
                    sourceAppList = requestBodyJSON.toString()
                    //将当前AppList重新塞回请求体
                    requestBodyJSON.put("appLst", appList)
                    requestBodyJSON.put("appLstParam", AppListRefreshUtil.tempUniqueID)
                    requestBody = JSONObject(
                        requestBodyJSON.toString()).toString()
                        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                }
            }

            // The request is always resent as a POST with the rebuilt body, whatever method the
            // original used. A response without a body is returned untouched, skipping caching and
            // app list handling.
            val response = chain.proceed(originalRequest.newBuilder().post(requestBody).build())
            // 以下代码为响应拦截器的处理逻辑
            // 读取Response返回的body
            val responseBody = response.body ?: return response

            //请求返回数据存入缓存逻辑
            val responseBodyString = responseBody.string()
            // A reply that is not JSON gives a null errorCode, which skips caching and is logged
            // as an app list failure.
            val errorCode = try {
                JSONObject(responseBodyString).opt("errorCode")?.toString()
            } catch (e: JSONException) {
                null
            }
            if("0" == errorCode && cacheParam != null){
                //判断缓存模式
                val cacheStrategy = cacheParam.cacheMode
                // The content type checked is the original request's, compared as a whole string,
                // so "application/json" without the charset is never cached.
                if(cacheStrategy != CacheStrategy.NONE
                    && mediaType != null
                    && mediaType.toString().equals("application/json; charset=utf-8", true)){
                    //判断缓存KEY是否存在
                    var key = cacheParam.uniqueKey
                    // Example: with an empty uniqueKey, secondKey "home" and request
                    // {"page":1,"appLst":[...]}, the key is the SHA-256 of home{"page":1}.
                    if(key.isEmpty()){
                        key = Sha256Utils.generateSHA256(cacheParam.secondKey + sourceAppList)
                    }
                    //保存数据
                    GCLog.i(TAG, "save cache key =  $key.")
                    netCache.cacheCore.save(key, responseBodyString)
                    GCLog.i(TAG, "save cache request success cache key =  $key.")
                    GCLog.i(TAG, "save cache request cache key =  $key. + value${responseBodyString.hashCode()}")
                }
            }

            //AppList刷新逻辑
            if (requestBodyJSON != null && requestBodyJSON.has("appLst") && !TextUtils.isEmpty(requestBodyJSON.getString("appLstParam"))) {
                if ("0".equals(errorCode, ignoreCase = true)) {
                    //存在参数
                    AppListRefreshUtil.setRefreshAppListFlag(true)
                    if (!AppListRefreshUtil.interceptRequestAppList()) {
                        //仅用于计算是否需要超过最大拦截时间来调用刷新
                        AppListRefreshUtil.lastUploadTime = System.currentTimeMillis()
                    }
                    // 日志输出时临时将线程名改为 OkHttp
                    val thread = Thread.currentThread()
                    val name = thread.name
                    thread.name = "OkHttp"
                    try {
                        GCLog.i(TAG, "Request appLst was successful.")
                    } finally {
                        thread.name = name
                    }
                } else {
                    val thread = Thread.currentThread()
                    val name = thread.name
                    thread.name = "OkHttp"
                    try {
                        GCLog.i(TAG, "Request appLst fail.$errorCode")
                    } finally {
                        thread.name = name
                    }
                }
            }

            // 以上代码为响应拦截器的处理逻辑
            return rebuildResponse(response,responseBodyString)
        }catch (e: Throwable){
            // Any failure in the try, including network errors from proceed, is logged here and
            // rethrown unchanged.
            val thread = Thread.currentThread()
            val name = thread.name
            thread.name = "OkHttp"
            try {
                GCLog.e(TAG, "when parse requestBodyStr error ${e.message}")
            } finally {
                thread.name = name
            }
            throw e
        }
    }
}
