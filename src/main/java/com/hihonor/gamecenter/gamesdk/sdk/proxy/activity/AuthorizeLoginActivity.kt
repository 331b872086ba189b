/*
 * Runs the account sign-in flow for an app id and sub-app id after checking that a listener is
 * registered for the callback key. start registers the listener and launches this activity with
 * the ids and key as extras. onCreate rejects a key with no listener, stores the key, checks both
 * ids, and then calls startSignIn, which launches the sign-in intent with request code 1000.
 * onActivityResult reports openId and server auth code on success and GAME_STATE_NOT_LOGIN
 * otherwise. If the page ends without a result, onDestroy reports GAME_STATE_NOT_LOGIN, and it
 * always unregisters a stored key.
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
 * 描述：认证欢迎页
 */
class AuthorizeLoginActivity : Activity() {
    /**
     * Stored only after onCreate finds a listener for it, so a rejected key is never unregistered
     * by this page.
     */
    private var callbackKey : String? = null
    /**
     * Both ids are read from the intent in onCreate and used by startSignIn, which needs them to
     * be non-null.
     */
    private var appId : String? = null
    private var subAppId : String? = null
    private var resultReceived = false

    /**
     * Looks the listener up fresh on each call, so it returns null once onDestroy has cleared the
     * key.
     */
    private fun getCallbackListener() : AccountChangeListener? {
        return if (callbackKey != null) CallbackRegistry.getInstance().lookup(callbackKey!!) else null
    }

    /**
     * Precondition: appId and subAppId are non-null, otherwise the !! operators throw. onCreate
     * calls this only after checking that both are non-empty.
     */
    private fun startSignIn() {
        val signInIntent = CloudAccountManager.getSignInIntent(this, SignInParams(appId!!, subAppId!!,
                LoginOperationService.loginActive).buildSignInOptions())
        // A null sign-in intent finishes the page with resultReceived still false, so onDestroy
        // reports GAME_STATE_NOT_LOGIN.
        if (signInIntent == null) {
            GcpLogger.logInfo(tag, "Honor version too low")
            finish()
            return
        }
        try {
            startActivityForResult(signInIntent, 1000)
        } catch (e: ActivityNotFoundException) {
            // A launch failure finishes the page without a result, which leads to the same
            // GAME_STATE_NOT_LOGIN report in onDestroy.
            finish()
            GcpLogger.logError(tag, "theAuthorizeLogin failed: " + e.message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        resultReceived = true
        // Succeeds only on RESULT_OK (-1) for request code 1000, the code used by startSignIn.
        if (-1 == resultCode && requestCode == 1000) {
            val signInResult = CloudAccountManager.parseSignInResultFromIntent(this, data)
            getCallbackListener()?.onAuthCodeReceived(signInResult.openId, signInResult.serverAuthCode)
        } else {
            // Every other outcome, whatever its result code, is reported as the fixed
            // GAME_STATE_NOT_LOGIN error.
            getCallbackListener()?.onError(ErrorCode.GAME_STATE_NOT_LOGIN.code, ErrorCode.GAME_STATE_NOT_LOGIN.message)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GcpLogger.logInfo(tag, "create@" + hashCode())
        var callBackKey: String? = null
        // If one of these reads throws, the later fields stay null and the checks below end the
        // page.
        try {
            callBackKey = intent.getStringExtra("callback_key")
            appId = intent.getStringExtra("app_id")
            subAppId = intent.getStringExtra("sub_app_id")
        } catch (throwable: Throwable) {
            GcpLogger.logError(tag, "onCreate getExtra failed: " + throwable.message)
        }
        GcpLogger.logInfo(tag, "callBackKey$callBackKey")
        // Ends the page before callbackKey is set, so onDestroy has nothing to report or
        // unregister.
        if ((callBackKey == null) || (CallbackRegistry.getInstance().lookup(callBackKey) == null)) {
            GcpLogger.logError(tag, "no corresponding callback found")
            finish()
            return
        }
        // Stored before the app info check, so onDestroy reports and unregisters when the page
        // ends early.
        callbackKey = callBackKey
        // With appId "123" and subAppId null, the page finishes here, and onDestroy reports
        // GAME_STATE_NOT_LOGIN to the registered listener.
        if (appId.isNullOrEmpty() || subAppId.isNullOrEmpty()) {
            finish()
            GcpLogger.logInfo("AA", "empty app info by finish")
            return
        }
        startSignIn()
    }

    override fun onDestroy() {
        super.onDestroy()
        GcpLogger.logInfo(tag, "destroy@" + hashCode())
        if (!resultReceived) {
            GcpLogger.logInfo(tag, "has not onActivityResult onDestroy")
            // Covers every path that ends this page without onActivityResult, including early
            // finishes and a sign-in still pending.
            getCallbackListener()?.onError(ErrorCode.GAME_STATE_NOT_LOGIN.code, ErrorCode.GAME_STATE_NOT_LOGIN.message)
            finish()
        }
        callbackKey?.run { CallbackRegistry.getInstance().unregister(this) }
        callbackKey = null
    }

    companion object {
        private const val tag = "ALA"

        /**
         * The listener is registered before the launch so that onCreate's lookup finds it. A
         * failed launch is only logged.
         */
        fun start(activity: Activity, appId: String, subAppId: String, onAccountInfoListener: AccountChangeListener, callbackKey: String) {
            GcpLogger.logInfo(tag, "startAct $activity")
            val intent = Intent(activity, AuthorizeLoginActivity::class.java)
            intent.putExtra("app_id", appId)
            intent.putExtra("sub_app_id", subAppId)
            intent.putExtra("callback_key", callbackKey)
            CallbackRegistry.getInstance().register(callbackKey, onAccountInfoListener)
            try {
                activity.startActivityForResult(intent, 1000)
            } catch (activityNotFoundException: ActivityNotFoundException) {
                GcpLogger.logError(tag, "startAct failed: " + activityNotFoundException.message)
            }
        }
    }
}
