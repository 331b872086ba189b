/*
 * Binds CloudGameService on demand and forwards cloud-game data requests, result reports and
 * activity create and destroy events through the Request proxy. Each public call first checks
 * whether a cached proxy exists and its binder answers a ping; if so it forwards at once,
 * otherwise it queues a closure and binds. onServiceConnected stores the proxy, links a death
 * recipient and runs the queued closures in arrival order. Binder death and service disconnection
 * both reach disconnect, which drops the proxy and unbinds, so the next call binds again. Remote
 * failures are caught and logged, and a failed data request answers its callback with null.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.hihonor.gamecenter.gamesdk.sdk.proxy.data.CloudGameResultBean
import com.hihonor.gamecenter.gamesdk.sdk.proxy.data.Request
import com.hihonor.gamecenter.gamesdk.sdk.proxy.data.Response
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger

class Connection(private val context: Context) {
    companion object

    /**
     * Proxy to the service's stub; null means there is no live connection, and it is the only
     * thing the forward methods call through.
     */
    private var request: Request? = null
    /**
     * Non-null together with a null request means a bind is still in flight, which
     * bindCloudGameService uses to avoid binding twice.
     */
    private var serviceConnection: ServiceConnection? = null
    /**
     * Closures waiting for a connection, run in insertion order and cleared by onServiceConnected.
     */
    private val pendingCalls = mutableListOf<() -> Unit>()

    /**
     * Runs when the remote binder's process dies, so the cached proxy is dropped and the next call
     * rebinds.
     */
    private val deathRecipient = IBinder.DeathRecipient { onBinderDied() }
    private fun onBinderDied() {
        GcpLogger.logInfo("Connection","binder died")
        disconnect()
    }
    private fun unlinkToDeath():Unit {
        try {
            request?.asBinder()?.unlinkToDeath(deathRecipient, 0)
        } catch (e: Throwable) {
            GcpLogger.logInfoAuto("$e")
        }
    }

    fun requestCloudGameData(gamePackageName: String,
                             gameToken: String,
                             gameTraceId: String,
                             result: (CloudGameResultBean?) -> Unit) {
        // A ping result of true, or null from a null binder, counts as alive; only an explicit
        // false, as from a dead binder, sends the call through a new bind.
        if (request != null && request!!.asBinder()?.pingBinder() != false) {
            forwardRequestCloudGame(gamePackageName, gameToken, gameTraceId, result)
        } else bindCloudGameService(context) { forwardRequestCloudGame(gamePackageName, gameToken, gameTraceId, result) }
    }

    private fun forwardRequestCloudGame(packageName: String?,
                                        gameToken: String?,
                                        gameTraceId: String?,
                                        result: (CloudGameResultBean?) -> Unit) {
        try {
            // requestCloudGame returns Unit, so the elvis branch runs only when request is null,
            // and the caller still gets a null answer.
            request?.requestCloudGame(packageName, gameToken, gameTraceId, CloudGameDataCallback(result)) ?: result(null)
        } catch (t: Throwable) {
            GcpLogger.logInfo("Connection","error:$t")
            result(null)
        }
    }

    /**
     * Passed to the service as a binder object; whatever the service sends back, including null,
     * goes straight to the lambda.
     */
    class CloudGameDataCallback(private val callback: (CloudGameResultBean?) -> Unit) : Response.Stub() {
        override fun onCloudGameData(data: CloudGameResultBean?) {
            callback(data)
        }
    }

    fun destroyActivity(context: Context,destroyActivityClass:String) {
        if (request != null && request!!.asBinder()?.pingBinder() != false) {
            forwardDestroyActivity(destroyActivityClass)
        } else bindCloudGameService(context) { forwardDestroyActivity(destroyActivityClass) }
    }

    private fun forwardDestroyActivity(destroyActivityClass: String?) {
        try {
            request?.onDestroyActivity(destroyActivityClass)
        } catch (t: Throwable) {
            GcpLogger.logInfo("Connection","onDestroyActivity error:$t")
        }
    }
    /**
     * If the binder is already dead, linkToDeath throws; the error is only logged, so the queued
     * calls still run.
     */
    private fun linkToDeath():Unit {
        try {
            request?.asBinder()?.linkToDeath(deathRecipient, 0)
        } catch (e: Throwable) {
            GcpLogger.logInfoAuto("$e")
        }
    }

    fun setCloudGameResult(context: Context,
                           gamePackageName: String,
                           cloudGameResult: Int,
                           gameToken: String,
                           gameTraceId: String,
                           trackingParameter: String,
                           extraTrackingParameter: String) {
        if (request != null && request!!.asBinder()?.pingBinder() != false) {
            forwardCloudGameResult(gamePackageName,
                cloudGameResult,
                gameToken,
                gameTraceId,
                trackingParameter,
                extraTrackingParameter)
        } else bindCloudGameService(context) {
            forwardCloudGameResult(gamePackageName,
                cloudGameResult,
                gameToken,
                gameTraceId,
                trackingParameter,
                extraTrackingParameter)
        }
    }

    private fun forwardCloudGameResult(packageName: String?,
                                       cloudGameResult: Int,
                                       gameToken: String?,
                                       gameTraceId: String?,
                                       trackingParameter: String?,
                                       extraTrackingParameter: String?) {
        try {
            request?.onCloudGameResult(packageName, cloudGameResult, gameToken, gameTraceId, trackingParameter, extraTrackingParameter)
        } catch (t: Throwable) {
            GcpLogger.logInfo("Connection","error:$t")
        }
    }

    fun createActivity(context: Context,createActivityClass:String) {
        if (request != null && request!!.asBinder()?.pingBinder() != false) {
            forwardCreateActivity(createActivityClass)
        } else bindCloudGameService(context) { forwardCreateActivity(createActivityClass) }
    }

    private fun forwardCreateActivity(createActivityClass: String?) {
        try {
            request?.onCreateActivity(createActivityClass)
        } catch (t: Throwable) {
            GcpLogger.logInfo("Connection","onCreateActivity error:$t")
        }
    }

    /**
     * The pending call runs only from onServiceConnected, after the service hands back its binder.
     * A call that arrives while a bind is still pending waits for that bind.
     */
    private fun bindCloudGameService(context: Context,
                                     onConnected: () -> Unit) {
        pendingCalls.add(onConnected)
        // When request is set but its ping failed, this check passes through and a new bind
        // replaces serviceConnection.
        if (serviceConnection != null && request == null) return
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                request = Request.Stub.asInterface(service)
                linkToDeath()
                // Iterating over a snapshot lets the list be cleared before any call runs, so
                // later additions cannot change the batch being run.
                val calls = pendingCalls.toList()
                pendingCalls.clear()
                calls.forEach { it() }
            }

            // Clearing request and unbinding here means the next public call sees no proxy and
            // starts a fresh bind.
            override fun onServiceDisconnected(name: ComponentName?) {
                request = null
                disconnect()
            }
        }
        serviceConnection = connection
        context.bindService(Intent(context, CloudGameService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Exceptions from unbindService, such as for a connection already unbound, are swallowed, so
     * disconnect can be reached from both the death recipient and the disconnect callback.
     */
    fun disconnect() {
        unlinkToDeath()
        try {
            request = null
            serviceConnection?.let { c->
                context.unbindService(c)
            }
            serviceConnection = null
        } catch (_: Throwable) {
        }
    }
}
