/*
 * Keeps one process-wide counter. register and unregister are synchronized, and unregister never
 * takes the counter below zero; for example, one register followed by two unregisters leaves 0.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

/**
 * 记录当前存活的云游戏页面数：页面创建时登记，销毁时注销
 */
class ProxyStatusManager private constructor() {
    @Volatile
    var activeCount: Int = 0
        private set

    @Synchronized
    fun register() {
        activeCount++
    }

    @Synchronized
    fun unregister() {
        if (activeCount > 0) activeCount--
    }

    companion object {
        private val instance = ProxyStatusManager()

        @JvmStatic
        fun getInstance(): ProxyStatusManager = instance
    }
}
