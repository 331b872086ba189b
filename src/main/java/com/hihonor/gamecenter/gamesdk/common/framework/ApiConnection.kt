/*
 * Queues remote calls to a bound message service and tracks them until they finish. execute links
 * a task to this connection and enqueues it. A connected channel sends the task at once, and a
 * "server_connect" call is also sent at once while the channel waits for the two-way link. Any
 * other task waits in waitingTasks while connect runs the subclass's openConnection, and
 * onConnected later flushes it. Sent tasks stay in callbackTasks until completion removes them, or
 * until failAll fails both queues. The public methods synchronize on this instance, which guards
 * both queues.
 */
package com.hihonor.gamecenter.gamesdk.common.framework

import android.os.RemoteException
import com.hihonor.gamecenter.gamesdk.common.framework.aidl.IMessageService
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.common.framework.utils.logger.GcIpcLogger
import java.util.LinkedList
import java.util.Queue

abstract class ApiConnection(private val callback: ConnectionCallback) {
    /**
     * 建立ipc通道
     */
    abstract fun openConnection()

    /**
     * 断开ipc通道
     */
    abstract fun closeConnection()

    protected abstract fun getTag(): String

    private val connectionName = "Connection"

    /**
     * Starts DISCONNECTED. In this class only onConnected and a failed send change it, and
     * subclasses can reach it because it is protected.
     */
    protected val status: ConnectionStatus = ConnectionStatus(ConnectionStatus.DISCONNECTED)

    fun isConnected(): Boolean {
        return status.isConnected()
    }

    fun isConnecting(): Boolean {
        return status.isConnecting()
    }

    fun isWaitingTwoWay(): Boolean {
        return status.isWaitingTwoWay()
    }

    /**
     * Volatile so that sendToService reads the latest binder set by any thread. It must be
     * non-null whenever a send happens.
     */
    @Volatile
    var service: IMessageService? = null
    /**
     * waitingTasks holds calls made before the channel is ready. callbackTasks holds calls that
     * were sent but not yet completed. Both are plain LinkedLists guarded only by the synchronized
     * methods.
     */
    private val waitingTasks: Queue<ApiTask<*>> = LinkedList()
    private val callbackTasks: Queue<ApiTask<*>> = LinkedList()

    /**
     * 连接成功回调
     */
    @Synchronized
    fun onConnected() {
        // Status is set before the callback and the flush, so a call made inside
        // callback.onConnected is sent directly instead of being queued again.
        status.setConnected()
        callback.onConnected()
        flushWaiting()
    }

    /**
     * 请求连接接口
     */
    @Synchronized
    fun connect() {
        // Every other status, including CONNECTED_TIMEOUT and CONNECTED_WAITING_TWO_WAY, reaches
        // openConnection.
        when {
            isConnected() -> {
                GcIpcLogger.info(getTag(), "client is connected")
            }
            isConnecting() -> {
                GcIpcLogger.info(getTag(), "client is connecting")
            }
            else -> {
                openConnection()
            }
        }
    }

    /**
     * 断开连接接口
     */
    @Synchronized
    fun disconnect() {
        // True only for CONNECTED or CONNECTED_WAITING_TWO_WAY, so a connecting or disconnecting
        // channel only logs.
        if (status.canLaunchDisconnect()) {
            closeConnection()
        } else {
            GcIpcLogger.info(getTag(), "cannot launch disconnect")
        }
    }

    /**
     * 移除ipc调用
     *
     * @param apiCall ipc调用信息
     */
    @Synchronized
    fun removeCallbackTask(apiCall: ApiTask<*>) {
        GcIpcLogger.debug(getTag(), "resolve ${apiCall.message.messageType}")
        callbackTasks.remove(apiCall)
    }

    /**
     * 发起ipc调用
     *
     * @param apiCall ipc调用信息
     */
    @Synchronized
    fun <Result> execute(apiCall: ApiTask<Result>) {
        apiCall.connection = this
        enqueue(apiCall)
    }

    /**
     * 将ipc调用放入等待队列中，并发起连接
     *
     * @param apiCall ipc调用信息
     */
    private fun enqueue(apiCall: ApiTask<*>) {
        // isConnected is also true while DISCONNECTING, so calls made during a disconnect are
        // still sent.
        if (isConnected()) {
            sendToService(apiCall)
            return
        }
        if (apiCall.message.messageType == "server_connect" &&
            isWaitingTwoWay()
        ) {
            // 等待双向通道时，建立通道的调用直接发送
            sendToService(apiCall)
            return
        }
        waitingTasks.add(apiCall)
        // 发起连接
        connect()
    }

    /**
     * 实际发起ipc调用的函数
     *
     * @param apiCall ipc调用信息
     */
    private fun sendToService(apiCall: ApiTask<*>) {
        // Recorded before the send so that failAll can still fail it. On RemoteException the task
        // stays here while the status drops to DISCONNECTED.
        callbackTasks.add(apiCall)
        try {
            service!!.send(apiCall.message, ApiTaskCallback(apiCall))
        } catch (e: RemoteException) {
            GcIpcLogger.debug(getTag(), e.toString())
            status.setDisconnected()
        }
    }

    /**
     * 所有ipc调用直接回调失败
     */
    @Synchronized
    fun failAll(apiException: ApiException) {
        failPending(apiException)
    }

    /**
     * 将等待队列和回调队列中的ipc调用全部回调失败
     */
    private fun failPending(apiException: ApiException) {
        // Each queue is copied and cleared before its tasks complete, because complete calls back
        // into removeCallbackTask and would otherwise change callbackTasks mid-loop. Since Any()
        // is not a Bundle, each uncanceled task ends in onFailure.
        ArrayList<ApiTask<*>>().apply {
            for (task in waitingTasks) {
                add(task)
            }
            waitingTasks.clear()
        }.forEach {
            it.complete(apiException = apiException, result = Any())
        }
        ArrayList<ApiTask<*>>().apply {
            for (task in callbackTasks) {
                add(task)
            }
            callbackTasks.clear()
        }.forEach {
            it.complete(apiException = apiException, result = Any())
        }
        callback.onConnectionFailed(apiException)
    }

    /**
     * 通道就绪后尝试将等待队列的ipc调用发起
     */
    private fun flushWaiting() {
        // Copied and cleared first, so each waiting task moves to callbackTasks once and the
        // waiting queue is left empty.
        ArrayList<ApiTask<*>>().apply {
            for (task in waitingTasks) {
                add(task)
            }
            waitingTasks.clear()
        }.forEach {
            sendToService(it)
        }
    }

    /**
     * 当前ipc调用的数量
     */
    @Synchronized
    fun getPendingTaskCount(): Int {
        val count = waitingTasks.size + callbackTasks.size
        GcIpcLogger.info(getTag(), "wait task size:${waitingTasks.size},callback task size:${callbackTasks.size}")
        return count
    }
}
