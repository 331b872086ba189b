/*
 * Holds the connection state as one of six integer constants in an AtomicInteger. Each query
 * compares the current value, and each setter overwrites it without checking the previous state.
 */
package com.hihonor.gamecenter.gamesdk.common.framework

import java.util.concurrent.atomic.AtomicInteger

/**
 * 与[server_service]的绑定状态
 */
class ConnectionStatus(initialValue: Int) : AtomicInteger(initialValue) {

    fun canLaunchConnect(): Boolean {
        // True for DISCONNECTED, CONNECTED_TIMEOUT and CONNECTED_WAITING_TWO_WAY.
        return get() !in arrayOf(CONNECTED, CONNECTING, DISCONNECTING)
    }

    fun canLaunchDisconnect(): Boolean {
        val status = get()
        return status == CONNECTED || status == CONNECTED_WAITING_TWO_WAY
    }

    fun isConnected(): Boolean {
        val status = get()
        // DISCONNECTING counts as connected, while CONNECTED_WAITING_TWO_WAY does not.
        return status == CONNECTED || status == DISCONNECTING
    }

    fun isConnecting(): Boolean {
        return get() == CONNECTING
    }

    fun isWaitingTwoWay(): Boolean {
        return get() == CONNECTED_WAITING_TWO_WAY
    }

    fun setConnected() {
        set(CONNECTED)
    }

    fun setConnectedTimeout() {
        set(CONNECTED_TIMEOUT)
    }

    fun setConnecting() {
        set(CONNECTING)
    }

    fun setDisconnected() {
        set(DISCONNECTED)
    }

    fun setDisconnecting() {
        set(DISCONNECTING)
    }

    /**
     * waiting for game_sdk two-way connection created
     */
    fun setWaitingTwoWay() {
        set(CONNECTED_WAITING_TWO_WAY)
    }

    /**
     * These narrowing conversions return the type's maximum constant whatever the stored state is,
     * while toInt and get still return the real value.
     */
    override fun toByte(): Byte = Byte.MAX_VALUE

    override fun toChar(): Char = Char.MAX_VALUE

    override fun toShort(): Short = Short.MAX_VALUE

    companion object {
        /**
         * 连接已断开
         */
        const val DISCONNECTED = 0

        /**
         * 连接超时
         */
        const val CONNECTED_TIMEOUT = 1

        /**
         * 双向通信的channel成功建立
         */
        const val CONNECTED = 2

        /**
         * 连接正在断开中
         */
        const val DISCONNECTING = 3

        /**
         * 正在连接
         */
        const val CONNECTING = 4

        /**
         * 指连接成功，正在等待创建双向通信的channel，创建完成后回拨状态变为[CONNECTED]
         */
        const val CONNECTED_WAITING_TWO_WAY = 5
    }
}
