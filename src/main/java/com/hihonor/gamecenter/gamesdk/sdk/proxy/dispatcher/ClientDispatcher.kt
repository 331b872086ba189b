/*
 * Supplies a Dispatcher2 with its log tag and its interceptor list, where a ConnectionInterceptor
 * wrapping the injected ClientConnection comes before a HandlerDispatchInterceptor.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.dispatcher

import com.hihonor.gamecenter.gamesdk.common.framework.Interceptor2
import com.hihonor.gamecenter.gamesdk.common.framework.dispatcher.Dispatcher2
import com.hihonor.gamecenter.gamesdk.sdk.proxy.interceptor.ConnectionInterceptor
import com.hihonor.gamecenter.gamesdk.sdk.proxy.interceptor.HandlerDispatchInterceptor
import com.hihonor.gamecenter.gamesdk.sdk.proxy.service.ClientConnection

/**
 * Client dispatcher
 */
class ClientDispatcher(private val clientConnection: ClientConnection) : Dispatcher2() {
    private val dispatcherName = "CDispatcher"

    override fun getLogTag(): String {
        return dispatcherName
    }

    /**
     * Each call builds a new list with fresh interceptors, but they all share the one
     * ClientConnection passed to the constructor.
     */
    override fun createInterceptors(): MutableList<Interceptor2> {
        return mutableListOf<Interceptor2>().apply {
            add(ConnectionInterceptor(clientConnection))
            add(HandlerDispatchInterceptor())
        }
    }
}
