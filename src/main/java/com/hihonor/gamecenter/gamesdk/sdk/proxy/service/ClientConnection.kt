/*
 * Binds the proxy to a remote GameService and completes a two-step handshake: bind to get an
 * IMessageService, then send a server_connect message that carries this side's ServiceStub binder
 * so the remote can call back. Only a successful reply to that message calls onConnected. Until
 * then, status moves from connecting to waiting-two-way. The shared state is status, service and
 * connectTask. Every teardown path through cleanUp unbinds, marks the status disconnected and
 * unlinks the death recipient before service is cleared. Failures are delivered to pending work
 * through failAll.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.service

import android.content.ComponentName
import android.os.Bundle
import android.os.IBinder
import com.hihonor.gamecenter.gamesdk.common.framework.ApiConnection
import com.hihonor.gamecenter.gamesdk.common.framework.ApiTask
import com.hihonor.gamecenter.gamesdk.common.framework.ConnectionCallback
import com.hihonor.gamecenter.gamesdk.common.framework.aidl.IMessageService
import com.hihonor.gamecenter.gamesdk.common.framework.aidl.Message
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.common.framework.utils.MessageFactory
import com.hihonor.gamecenter.gamesdk.sdk.proxy.AppContextHolder
import com.hihonor.gamecenter.gamesdk.sdk.proxy.dispatcher.ClientDispatcher
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger

/**
 * 客户端连接实现类
 *
 * @see CoreServiceConnection
 *
 * @property logTag String
 */
class ClientConnection(
    private val clientPackageName: String,
    connectionCallbacks: ConnectionCallback,
    private val onDisconnect: () -> Unit,
) : ApiConnection(connectionCallbacks) {

    /**
     * Called from outside when the service does not respond in time; it tears down like a
     * disconnect and fails pending work with the disconnected code.
     */
    fun onServiceTimeout() {
        failWithCodeAndNotify(ApiException.SERVICE_ERROR_SERVICE_DISCONNECTED, "service timeout")
    }

    /**
     * 服务连接任务
     *
     */
    private var connectTask: CoreServiceConnection? = null

    private val logTag = "CConnection"

    /**
     * Both objects live as long as the connection; ServiceStub reaches the dispatcher through
     * getDispatcher only when a remote call arrives.
     */
    private val dispatcher: ClientDispatcher = ClientDispatcher(this)
    private val serviceStub: ServiceStub = ServiceStub(this)

    /**
     * 当[IBinder]失效时通知连接失败
     */
    private val deathRecipient = IBinder.DeathRecipient {
        GcpLogger.logInfo(logTag, "service is dead")
        failWithCodeAndNotify(
            ApiException.SERVICE_ERROR_SERVICE_DEAD_DISCONNECTED,
            "service is dead"
        )
    }

    /**
     * 启动连接
     *
     */
    private fun startBind() {
        // If the status refuses a new connect, the call does nothing, so repeated openConnection
        // calls do not start a second bind.
        if (status.canLaunchConnect()) {
            status.setConnecting()
            // A new CoreServiceConnection is made for each attempt, replacing any earlier
            // reference.
            connectTask = CoreServiceConnection(
                AppContextHolder.appContext,
                "com.hihonor.id",
                "com.hihonor.gamecenter.gamesdk.core.service.GameService"
            )
            connectTask?.bind(object : CoreServiceConnection.BindCallback {
                override fun onServiceConnected(
                    componentName: ComponentName?,
                    iBinder: IBinder?,
                ) {
                    // asInterface yields null for a null binder, which is reported as a bind
                    // failure.
                    val service: IMessageService? = IMessageService.Stub.asInterface(iBinder)
                    if (service == null) {
                        GcpLogger.logError(
                            logTag,
                            "failed to get service as interface"
                        )
                        failBind("failed to get service as interface")
                    } else {
                        GcpLogger.logInfo(
                            logTag,
                            "server connected"
                        )
                        // The status is set before the handshake message goes out, so the
                        // connection counts as half-open until the server_connect task succeeds.
                        status.setWaitingTwoWay()
                        this@ClientConnection.service = service
                        sendBinderToRemote()
                        // 服务连接成功再和Binder建立绑定
                        linkDeathRecipient()
                    }
                }

                override fun onNullBinding(componentName: ComponentName?) {
                    failBind("null binding")
                }

                override fun onServiceDisconnected(componentName: ComponentName?) {
                    failWithCodeAndNotify(
                        ApiException.SERVICE_ERROR_SERVICE_DEAD_DISCONNECTED,
                        "The service is disconnected."
                    )
                }

                override fun onError(apiException: ApiException) {
                    // On a timeout, pending work is failed and the status becomes timed out
                    // without cleanUp, so the bind is not released here. Every other error goes
                    // through failBind, which unbinds first.
                    if (apiException.errorCode == ApiException.SERVICE_ERROR_SERVICE_TIME_OUT) {
                        status.setConnectedTimeout()
                        notifyFailed(apiException)
                    } else {
                        failBind("bind failed")
                    }
                }
            })
        }
    }

    override fun openConnection() {
        startBind()
    }

    /**
     * Tears down the binding, then informs the owner through onDisconnect.
     */
    override fun closeConnection() {
        cleanUp()
        onDisconnect()
    }

    override fun getTag(): String {
        return logTag
    }

    /**
     * 连接通知异常
     *
     * @param result ApiException
     */
    private fun notifyFailed(result: ApiException) {
        GcpLogger.logInfo(logTag, "notifyFailed result: $result")
        failAll(result)
    }

    /**
     * cleanUp runs first, so the status is already disconnected when failures reach pending tasks.
     */
    private fun failWithCodeAndNotify(err: Int, errorMsg: String) {
        cleanUp()
        notifyFailed(ApiException.generateApiException(err, errorMsg))
    }

    private fun failBind(errorMsg: String) {
        cleanUp()
        notifyFailed(
            ApiException.generateApiException(
                ApiException.SERVICE_ERROR_BIND_SERVICE,
                errorMsg
            )
        )
    }

    /**
     * 把Binder和[deathRecipient]绑定
     *
     */
    private fun linkDeathRecipient() {
        // linkToDeath throws if the remote process has already died; that failure is only logged
        // and does not fail the connection.
        kotlin.runCatching {
            service?.run {
                asBinder()?.linkToDeath(deathRecipient, 0)
            }
        }.onFailure {
            GcpLogger.logInfo(logTag, it.toString())
        }
    }

    /**
     * Must run before service is set to null in cleanUp, otherwise service?.run skips the unlink;
     * unlinkToDeath throws if the recipient was never linked, and that failure is only logged.
     */
    private fun unlinkBinderDeath() {
        kotlin.runCatching {
            service?.run {
                asBinder()?.unlinkToDeath(deathRecipient, 0)
            }
        }.onFailure {
            GcpLogger.logInfo(logTag, it.toString())
        }
    }

    private fun sendBinderToRemote() {
        val messageBundle = MessageFactory.buildBundle(
            AppContextHolder.appContext,
            "",
            "",
            "2.0.21.302",
            "20021302",
            false,
            false,
            false,
            false,
            false,
            "",
            "",
            "",
            "0",
            false,
            "0"
        )
        // Adds the proxy flag and the client package name to the base bundle.
        messageBundle.putBoolean("proxy", true)
        messageBundle.putString("client_package_name", clientPackageName)
        // 添加服务端提供给客户端的IPC反向回调
        val extraData = Bundle().apply {
            // This binder is the reverse channel: the remote uses it to call send on ServiceStub.
            putBinder("msg_body_data", serviceStub)
        }

        val message = Message(
            "server_connect",
            messageBundle,
            extraData
        )
        // Success finishes the handshake through onConnected; failure only fails pending work and
        // does not call cleanUp, so the binding and status stay as they are.
        val task = ApiTask<Any>(
            message,
            onFailure = {
                GcpLogger.logInfo(logTag, it.message)
                notifyFailed(it)
            },
            onSuccess = {
                GcpLogger.logInfo(logTag, "both connected,$it")
                onConnected()
            }
        )
        execute(task)
    }

    private fun cleanUp() {
        connectTask?.unbind()
        status.setDisconnected()
        unlinkBinderDeath()
        this.service = null
    }

    /**
     * Used by ServiceStub to route calls that the remote side starts.
     */
    fun getDispatcher(): ClientDispatcher {
        return dispatcher
    }

    companion object
}
