/*
 * handle receives one Request2 and must return a Response2 for it synchronously.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.handler

import com.hihonor.gamecenter.gamesdk.common.framework.Request2
import com.hihonor.gamecenter.gamesdk.common.framework.Response2

/**
 * 处理一种客户端消息，由[com.hihonor.gamecenter.gamesdk.sdk.proxy.interceptor.HandlerDispatchInterceptor]按消息类型选出
 */
interface RequestHandler {
    fun handle(request: Request2): Response2
}
