/*
 * Binder object given to the remote service during the handshake; each incoming send call is
 * passed, together with its callback, to the owning connection's ClientDispatcher.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.service

import android.os.RemoteException
import com.hihonor.gamecenter.gamesdk.common.framework.aidl.Callback2
import com.hihonor.gamecenter.gamesdk.common.framework.aidl.IMessageService
import com.hihonor.gamecenter.gamesdk.common.framework.aidl.Message

/**
 * 服务端发起IPC通信时的接口实现
 *
 * @property clientConnection ClientConnection
 */
class ServiceStub(private val clientConnection: ClientConnection) : IMessageService.Stub() {
    /**
     * Binder calls from another process run on this process's binder thread pool, so dispatch is
     * entered from that thread.
     */
    @Throws(RemoteException::class)
    override fun send(message: Message, callBack: Callback2) {
        // 服务端发起调用
        clientConnection.getDispatcher().dispatch(message, callBack)
    }
}
