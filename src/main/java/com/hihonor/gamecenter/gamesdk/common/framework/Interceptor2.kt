/*
 * Defines a chain of interceptors. Each one receives the chain and returns a Response2, usually by
 * passing a request to proceed.
 */
package com.hihonor.gamecenter.gamesdk.common.framework

import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep

/**
 * 拦截器接口[Interceptor2]
 * [intercept]：拦截器的实现入口，返回一个代表中间结果[Response2]<body:Parcelable,apiException:ApiException>
 *   其中[Response2]包含对应的[Request2]<message:Message, callback:Callback2>
 * [Chain]：用于将执行责任链传递下去
 */
@Keep
interface Interceptor2 {

    fun intercept(chain: Chain): Response2

    interface Chain {
        /**
         * A null request is allowed by the signature.
         */
        fun proceed(request: Request2?): Response2
        val request: Request2?
    }
}
