/*
 * Binds to a service named by package and class and reports the outcome to one BindCallback. bind
 * stores the callback, then bindService builds an explicit Intent and calls Context.bindService
 * under a lock shared by every instance. On success a 5000 ms main-looper timeout message is
 * armed; on refusal or exception the callback gets a bind-service ApiException. System connection
 * events cancel the timeout and are forwarded, and onServiceDisconnected clears the callback and
 * handler, so later events reach no one until bind is called again.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger

internal class CoreServiceConnection(
    private val mContext: Context,
    private val packageName: String,
    private val serviceName: String,
) : ServiceConnection {
    /**
     * Set by bind and cleared on disconnect; every notification goes through a null-safe call, so
     * events that arrive while it is null are dropped.
     */
    private var callback: BindCallback? = null
    /**
     * Created lazily by scheduleTimeout on the main looper; once it is set back to null, the next
     * scheduleTimeout builds a fresh one.
     */
    private var handler: Handler? = null

    /**
     * The callback is stored before binding because the error branches inside bindService and the
     * later system callbacks read it. Any exception thrown while binding, such as a
     * SecurityException for a service that cannot be bound, becomes a SERVICE_ERROR_BIND_SERVICE
     * error instead of propagating.
     */
    fun bind(callBack: BindCallback) {
        callback = callBack
        try {
            bindService()
        } catch (remoteException: Exception) {
            GcpLogger.logError(
                TAG,
                "bind core service Exception: ${remoteException.message}"
            )
            notifyError(
                ApiException.generateApiException(
                    ApiException.SERVICE_ERROR_BIND_SERVICE,
                    "bind core service Exception: ${remoteException.message}"
                )
            )
        }
    }

    private fun bindService() {
        val intent = createIntent()
        synchronized(
            lock
        ) {
            GcpLogger.logInfo(TAG, "startService")
            // A false result means no connection will be delivered, so the else branch reports the
            // error at once and arms no timeout.
            val bindServiceStatus = mContext.bindService(intent, this, Context.BIND_AUTO_CREATE)
            GcpLogger.logInfo(TAG, "bindServiceStatus = $bindServiceStatus")
            if (bindServiceStatus) {
                // register timeout msg
                scheduleTimeout()
            } else {
                GcpLogger.logError(TAG, "bindServiceStatus fail")
                notifyError(
                    ApiException.generateApiException(
                        ApiException.SERVICE_ERROR_BIND_SERVICE, "" +
                            "bind core service Exception: bindServiceStatus fail"
                    )
                )
            }
        }
    }

    private fun notifyError(apiException: ApiException) {
        callback?.onError(apiException)
    }

    /**
     * Reached only under the lock from bindService. Reusing an existing handler removes any
     * earlier pending TIMEOUT_WHAT before the new one is sent, so each instance queues at most one
     * timeout message.
     */
    private fun scheduleTimeout() {
        if (handler != null) {
            handler?.removeMessages(TIMEOUT_WHAT)
        } else {
            handler = Handler(Looper.getMainLooper()) { message ->
                handleTimeoutMessage(this, message)
            }
        }
        handler!!.sendEmptyMessageDelayed(TIMEOUT_WHAT, TIMEOUT.toLong())
    }

    /**
     * Uses the same lock as bindService so it cannot interleave with arming the timeout.
     */
    private fun cancelTimeout() {
        synchronized(lock) {
            if (handler != null) {
                handler?.removeMessages(TIMEOUT_WHAT)
                handler = null
            }
        }
    }

    private fun createIntent(): Intent {
        val intent = Intent()
        GcpLogger.logDebug(TAG, "service:$packageName $serviceName")
        // 指定Service的包名和类名
        intent.component = ComponentName(packageName, serviceName)
        return intent
    }

    /**
     * unbindService throws IllegalArgumentException when this connection is not currently bound,
     * for example after a refused bind; that exception is only logged.
     */
    fun unbind() {
        try {
            GcpLogger.logInfo(TAG, "unbind service from $this")
            mContext.unbindService(this)
        } catch (e: Exception) {
            GcpLogger.logError(TAG, "unbind service exception:" + e.message)
        }
    }

    /**
     * Called when the service's onBind returns null; an answer has arrived, so the timeout is
     * cancelled before the result is passed on.
     */
    override fun onNullBinding(componentName: ComponentName) {
        GcpLogger.logError(TAG, "enter onNullBinding, than unBind.")
        cancelTimeout()
        callback?.onNullBinding(componentName)
    }

    /**
     * Cancelling first means a connected result is not followed by a time-out error.
     */
    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        GcpLogger.logInfo(TAG, "enter onServiceConnected.")
        cancelTimeout()
        callback?.onServiceConnected(componentName, iBinder)
    }

    /**
     * The callback is notified before it is cleared; after this, bind must be called again to
     * receive events.
     */
    override fun onServiceDisconnected(componentName: ComponentName) {
        GcpLogger.logInfo(TAG, "enter onServiceDisconnected.")
        callback?.onServiceDisconnected(componentName)
        handler = null
        callback = null
    }

    /**
     * Receives every outcome: onError covers refused binds, bind exceptions and time-outs, and the
     * other methods mirror the ServiceConnection events.
     */
    interface BindCallback {
        fun onError(apiException: ApiException)

        fun onNullBinding(componentName: ComponentName?)
        fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?)
        fun onServiceDisconnected(componentName: ComponentName?)
    }

    companion object {
        private const val TAG = "Service"
        /**
         * Milliseconds to wait after a successful bindService call before reporting a time-out.
         */
        private const val TIMEOUT = 5000
        private const val TIMEOUT_WHAT = 1001
        /**
         * Lives in the companion, so binds on different instances are serialized against each
         * other too.
         */
        private val lock = Any()

        /**
         * Runs on the main thread. It returns true only for TIMEOUT_WHAT, marking the message as
         * handled; a null message or another what returns false.
         */
        private fun handleTimeoutMessage(
            connection: CoreServiceConnection,
            message: Message?
        ): Boolean {
            if (message != null) {
                if (message.what == TIMEOUT_WHAT) {
                    GcpLogger.logError(TAG, "bind core service time out")
                    connection.notifyError(
                        ApiException.generateApiException(
                            ApiException.SERVICE_ERROR_SERVICE_TIME_OUT, "" +
                                "bind core service Exception: bind core service time out"
                        )
                    )
                    return true
                }
            }
            return false
        }
    }
}
