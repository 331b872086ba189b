/*
 * Bridges the app to the game assistant agreement SDK through the AgreeClient singleton, and also
 * serves as the binder listener that receives the assistant's callbacks. createAppInit initialises
 * the client with the app id and context, and then registers this object as a listener.
 * removeAgreeServiceListener later removes that same registration. Most calls catch any Throwable,
 * log it and fall back to a fixed result. Stop requests instead report false to their callback. A
 * sign callback from the assistant is passed to the boot flow on the app coroutine scope.
 */
package com.hihonor.gamecenter.boot.ams

import android.content.Context
import com.hihonor.base_logger.GCLog
import com.hihonor.gameassistant.agreement.aidl.IAgreeServiceListener
import com.hihonor.gameassistant.agreement.aidl.IStopServiceCallback
import com.hihonor.gameassistant.sdk.AgreeClient
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.com_utils.scope.appScope
import kotlinx.coroutines.launch

class GameAssistantImpl(private val context: Context) : IAgreeServiceListener.Stub(), IGameAssistantService {

    override fun addAgreeServiceListener() {
        try {
            AgreeClient.getInstance().addAgreeServiceListener(this)
        } catch (e: Throwable) {
            GCLog.e(TAG, "addAgreeServiceListener e=" + e.message)
        }
    }

    override fun createAppInit(appId: String) {
        // init has no try/catch, so if it throws, the failure reaches the caller and
        // addAgreeServiceListener is never reached.
        AgreeClient.getInstance().init(context, appId)
        addAgreeServiceListener()
    }

    override fun getSignUdidState(): Int {
        return try {
            val udidState = AgreeClient.getInstance().signUdidState
            GCLog.i(TAG, "udid is agree for SDK: $udidState")
            udidState
        } catch (e: Throwable) {
            GCLog.e(TAG, "getSignUdidState e=" + e.message)
            // Any Throwable, whether from getInstance or from reading the state, yields the fixed
            // fallback 4 instead of propagating.
            4
        }
    }

    override fun isInstallGameAssistant(): Boolean {
        // Unlike the neighbouring queries, this call has no try/catch, so an exception from the
        // client reaches the caller.
        val code = AgreeClient.getInstance().isSupportAgree(context)
        GCLog.i(TAG, "isInstallGameAssistant: $code")
        return code
    }

    override fun isSupportStopServiceWithoutClearServerData(): Boolean {
        return try {
            AgreeClient.getInstance().isSupportStopServiceWithoutClearServerData()
        } catch (e: Throwable) {
            GCLog.e(TAG, "isSupportStopServiceWithoutClearServerData e=" + e.message)
            // A throwing client counts as not supporting this stop mode.
            false
        }
    }

    override fun logoutService(listener: IStopServiceCallback.Stub) {
        try {
            // Sends 1 as the first argument to stopService, while logoutService sends 2. The call
            // and its failure handling are otherwise the same.
            AgreeClient.getInstance()
                .stopService(2, listener)
        } catch (e: Throwable) {
            listener.onResult(false)
            GCLog.e(TAG, "logoutService e=" + e.message)
        }
    }

    override fun onSignUdid() {
        // Moves the work off the incoming binder call onto appScope, so the callback returns at
        // once and the boot restart runs asynchronously.
        appScope.launch {
            // Restart the boot flow with signing when the udid is not agreed yet
            if (!BootController.amsServiceContext.isUdidAgreed()) {
                BootController.shutdownAndSign("event_game_assistant_change")
            }
        }
    }

    override fun onStopService(type: Int) {
        GCLog.i(TAG, "assistant is stop service")
    }

    override fun removeAgreeServiceListener() {
        try {
            // Passes the same instance that addAgreeServiceListener registered, so the removal
            // matches that earlier registration.
            AgreeClient.getInstance().removeAgreeServiceListener(this)
        } catch (e: Throwable) {
            GCLog.e(TAG, "removeAgreeServiceListener e=" + e.message)
        }
    }

    override fun signUdid(): Boolean {
        return try {
            AgreeClient.getInstance().signUdid()
        } catch (e: Throwable) {
            GCLog.e(TAG, "signUdid e=" + e.message)
            // Returns false when the client throws, so callers cannot tell a thrown error from a
            // false result.
            false
        }
    }

    override fun stopService(listener: IStopServiceCallback.Stub) {
        try {
            AgreeClient.getInstance()
                .stopService(1, listener)
        } catch (e: Throwable) {
            listener.onResult(false)
            GCLog.e(TAG, "stopService e=" + e.message)
        }
    }

    override fun stopServiceWithoutClearServerData(
        stopType: Int,
        listener: IStopServiceCallback.Stub
    ) {
        try {
            AgreeClient.getInstance()
                .stopServiceWithoutClearServerData(stopType, listener)
        } catch (e: Throwable) {
            // Reports failure to the listener so a caller waiting on the result is not left
            // hanging. logoutService and stopService do the same.
            listener.onResult(false)
            GCLog.e(TAG, "stopServiceWithoutClearServerData e=" + e.message)
        }
    }

    companion object {
        private const val TAG = "GameAssistantImpl"
    }
}
