/*
 * Wraps the rest of the chain so that each call is logged at start and end under one tag, and any
 * failure cancels the call before it propagates. getInterfaceName, also used by
 * ReqHeaderIntercept, derives the path label for these log lines. Connection and timeout
 * exceptions are rethrown unchanged. Every other Throwable is wrapped in IOExceptionWrapper with
 * the original as its cause.
 */
package com.hihonor.gamecenter.base_net.intercept

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import okhttp3.Interceptor
import okhttp3.Response
import unnamed.MiscHelperUtils
import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * 执行请求拦截器
 *
 * 作用：用于统一处理请求发起后出现异常或者有回应的情况
 */
internal class SafeGuardInterceptor:Interceptor {

    companion object{
        const val TAG_NET_REQUEST = "http_request"

        /**
         * Removes GameCenterDomain.GAMECENTER_URL from the URL path and returns an empty label if
         * an "http" fragment remains. Otherwise it masks the result with StringUtil.getMaskString
         * using 8; any exception or a null mask also yields an empty string.
         */
        fun getInterfaceName(chain: Interceptor.Chain):String{
            return try {
                val interfaceName = chain.request().url.toUrl().path.replace(GameCenterDomain.GAMECENTER_URL,"")
                if(interfaceName.contains("http")) return ""
                StringUtil.getMaskString(interfaceName,8) ?: ""
            }catch (e: Throwable){
                ""
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val interfaceName = getInterfaceName(chain)
        return try {
            val startThread = Thread.currentThread()
            val startThreadName = startThread.name
            try {
                startThread.name = "OkHttp"
                GCLog.i(TAG_NET_REQUEST,"SafeGuardInterceptor intercept() request from  $interfaceName start")
            }finally {
                startThread.name = startThreadName
            }
            val response = chain.proceed(chain.request())
            val thread= Thread.currentThread()
            val originThreadName = thread.name
            try {
                thread.name = "OkHttp"
                GCLog.i(TAG_NET_REQUEST,"SafeGuardInterceptor intercept() request from   $interfaceName end, respondCode = ${response.code} respondMsg = ${response.message}")
            }finally {
                thread.name = originThreadName
            }

            return response
        }catch (e:Throwable){
            // Cancelling first marks the whole call as cancelled before the error is reported back
            // up the chain.
            chain.call().cancel()
            val thread= Thread.currentThread()
            val originThreadName = thread.name
            try {
                thread.name = "OkHttp"
                GCLog.e(TAG_NET_REQUEST,"SafeGuardInterceptor intercept() request from   $interfaceName end, fail errorMsg = ${e.javaClass.simpleName}\uff0ccancel the call")
            }finally {
                thread.name = originThreadName
            }
            // Keeping these two types unwrapped lets callers tell connection and timeout failures
            // apart by exception class.
            when(e){
                is ConnectException ,is SocketTimeoutException ->{
                    throw e
                }
                else ->{
                    throw IOExceptionWrapper(MiscHelperUtils.concat("SafeGuardInterceptor exception when requesting ", e.message),e)
                }
            }
        }
    }
}
