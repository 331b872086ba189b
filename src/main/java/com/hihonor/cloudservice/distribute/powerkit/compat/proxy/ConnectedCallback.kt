/*
 * Two-method listener: connect and disconnect arrive as separate calls.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.proxy

/**
 * PowerKit 服务连接状态回调
 */
interface ConnectedCallback {
    fun onServiceConnect()

    fun onServiceDisConnect()
}
