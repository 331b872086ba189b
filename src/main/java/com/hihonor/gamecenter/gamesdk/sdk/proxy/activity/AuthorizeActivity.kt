/*
 * Runs the account sign-in flow for an app id and sub-app id, and passes the result to a listener
 * registered under a callback key. start puts both ids and the key into the intent, registers the
 * listener, and launches this activity. onCreate stores the key, ends early if either id is empty,
 * and otherwise starts the sign-in intent built from SignInParams and
 * LoginOperationService.loginActive with REQUEST_CODE. onActivityResult turns a successful result
 * into openId and server auth code and reports any other outcome as an error. If no result
 * arrives, onDestroy reports GAME_STATE_NOT_LOGIN, and the key is unregistered there in every
 * case.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import com.hihonor.cloudservice.honorid.api.CloudAccountManager
import com.hihonor.gamecenter.gamesdk.common.framework.ErrorCode
import com.hihonor.gamecenter.gamesdk.sdk.proxy.interfaces.AccountChangeListener
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import com.hihonor.gamecenter.gamesdk.sdk.proxy.login.LoginOperationService
import com.hihonor.gamecenter.gamesdk.sdk.proxy.util.CallbackRegistry
import com.hihonor.gamecenter.gamesdk.sdk.proxy.util.SignInParams

/**
 * 描述：认证引导者
 */
class AuthorizeActivity : Activity() {
    private var resultReceived = false
    private var callbackKey : String? = null

    /**
     * Looks the listener up on each call, so it returns null after onDestroy has cleared the key.
     */
    fun getCallbackListener() : AccountChangeListener? {
        return if (callbackKey != null) CallbackRegistry.getInstance().lookup(callbackKey!!) else null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        resultReceived = true
        // -1 is Activity.RESULT_OK. Any other outcome is forwarded with its raw result code, so a
        // user cancel with 0 becomes onError(0, "Authorize onFail").
        if (-1 == resultCode && requestCode == REQUEST_CODE) {
            val signInResult = CloudAccountManager.parseSignInResultFromIntent(this, data)
            getCallbackListener()?.onAuthCodeReceived(signInResult.openId, signInResult.serverAuthCode)
        } else {
            getCallbackListener()?.onError(resultCode, "Authorize onFail")
        }
        // Runs after either branch. onDestroy then sees resultReceived as true and only
        // unregisters.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var callBackKey: String? = null
        var appId: String? = null
        var subAppId: String? = null
        // All extras are read in one try block. If one read throws, the rest stay null and the id
        // check below ends the page.
        try {
            callBackKey = intent.getStringExtra("callback_key")
            appId = intent.getStringExtra(APP_ID_KEY)
            subAppId = intent.getStringExtra("sub_app_id")
        } catch (throwable: Throwable) {
            GcpLogger.logError(tag, "onCreate getExtra failed: ${throwable.message}")
        }
        // The callback key is not checked here. callbackKey is set first, so onDestroy reports
        // and unregisters when the page ends early.
        callbackKey = callBackKey
        // With appId "123" and subAppId "", the page finishes without starting sign-in, and
        // onDestroy reports GAME_STATE_NOT_LOGIN to any listener registered under the key.
        if (appId.isNullOrEmpty() || subAppId.isNullOrEmpty()) {
            finish()
            GcpLogger.logInfo(tag, "empty app info by finish")
            return
        }
        val intent = CloudAccountManager.getSignInIntent(this, SignInParams(appId, subAppId,
                LoginOperationService.loginActive).buildSignInOptions())
        try {
            startActivityForResult(intent, REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            // A launch failure finishes the page, and onDestroy reports it as not logged in.
            GcpLogger.logError(tag, "startActivityForResult failed: " + e.message)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!resultReceived) {
            GcpLogger.logInfo(tag, "has not onActivityResult onDestroy")
            // Covers an early finish, a failed launch, and a page destroyed while sign-in is still
            // pending.
            getCallbackListener()?.onError(ErrorCode.GAME_STATE_NOT_LOGIN.code, ErrorCode.GAME_STATE_NOT_LOGIN.message)
        }
        callbackKey?.run { CallbackRegistry.getInstance().unregister(this) }
        callbackKey = null
    }

    companion object {
        private const val tag = "AA"
        /**
         * 0x3E9 is 1001. start and onActivityResult share this constant, so the request code
         * checked matches the one used to launch.
         */
        private val REQUEST_CODE = 0x3E9
        private val APP_ID_KEY = "app_id"

        /**
         * The listener is registered before the launch so that onCreate and onActivityResult can
         * look it up by key.
         */
        fun start(activity: Activity, appId: String, subAppId: String, listener: AccountChangeListener, callbackKey: String) {
            val intent = Intent(activity, AuthorizeActivity::class.java)
            intent.putExtra(APP_ID_KEY, appId)
            intent.putExtra("sub_app_id",subAppId)
            intent.putExtra("callback_key",callbackKey)
            CallbackRegistry.getInstance().register(callbackKey, listener)
            try {
                activity.startActivityForResult(intent, REQUEST_CODE)
            } catch (activityNotFoundException: ActivityNotFoundException) {
                GcpLogger.logError(tag, "startAct failed: " + activityNotFoundException.message)
            }
        }
    }
}
