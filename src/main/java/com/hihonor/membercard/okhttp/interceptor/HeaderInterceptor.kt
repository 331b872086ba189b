/*
 * Fills in the shared headers from AppUtil.getHeadMap, picked by the configured gray flag, on
 * every request that passes through the chain.
 */
package com.hihonor.membercard.okhttp.interceptor

import com.hihonor.membercard.McSingle
import com.hihonor.membercard.utils.AppUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 为会员请求添加公共请求头；请求自带的同名头保留
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        AppUtil.getHeadMap(McSingle.config().enableGray).forEach { (key, value) ->
            if (request.header(key) == null && value != null) {
                builder.header(key, value)
            }
        }
        return chain.proceed(builder.build())
    }
}
