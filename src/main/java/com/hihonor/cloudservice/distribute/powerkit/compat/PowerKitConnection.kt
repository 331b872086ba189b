/*
 * Client callbacks for when the service connection is regained and when the service is lost.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat

interface PowerKitConnection {
    /**
     * 用户重新连接服务成功
     */
    fun onServiceConnected()

    /**
     * 当服务端没有响应的情况下，被调用。
     */
    fun onServiceDisconnected()
}
