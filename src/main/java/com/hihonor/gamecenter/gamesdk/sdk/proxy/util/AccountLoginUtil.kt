/*
 * Wraps CloudAccountManager for sign-in and for the account activities. silentSignIn tries to sign
 * in without UI and reports through LoginCallback. An account picked by the returned index
 * succeeds with loginType "0", error 55 falls back to the authorization activity, whose result
 * succeeds with loginType "1", and any other outcome becomes a SIGN_IN_AUTH error. authorization,
 * theAccountLoginOut and theAuthorizeLogin start their activity only through
 * VisibleChecker.runWhenVisible, tagging it with the current time in milliseconds as a callback
 * id. isLogin forwards only the logged-in flag.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.util

import android.text.TextUtils
import com.hihonor.cloudservice.common.internal.CloudAccount
import com.hihonor.cloudservice.common.internal.LoginHandler
import com.hihonor.cloudservice.honorid.api.CloudAccountManager
import com.hihonor.gamecenter.gamesdk.common.framework.ErrorCode
import com.hihonor.gamecenter.gamesdk.sdk.proxy.AppContextHolder
import com.hihonor.gamecenter.gamesdk.sdk.proxy.VisibleChecker
import com.hihonor.gamecenter.gamesdk.sdk.proxy.activity.AccountLoginOutActivity
import com.hihonor.gamecenter.gamesdk.sdk.proxy.activity.AuthorizeActivity
import com.hihonor.gamecenter.gamesdk.sdk.proxy.activity.AuthorizeLoginActivity
import com.hihonor.gamecenter.gamesdk.sdk.proxy.interfaces.AccountChangeListener
import com.hihonor.gamecenter.gamesdk.sdk.proxy.interfaces.LoginCallback
import com.hihonor.gamecenter.gamesdk.sdk.proxy.login.LoginOperationService
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import com.hihonor.honorid.core.helper.handler.ErrorStatus

internal class AccountLoginUtil {
    private val logTag = "AccountLoginUtils"

    /**
     * An empty appId is rejected before any SDK call; subAppId is not checked and may be empty.
     */
    fun silentSignIn(appId: String, subAppId: String, onAccountInfoListener: LoginCallback) {
        if (TextUtils.isEmpty(appId)) {
            GcpLogger.logError(logTag, "silentSignIn appid cannot empty")
            onAccountInfoListener.onError(ErrorCode.SIGN_IN_AUTH.code, "appid empty")
            return
        }
        GcpLogger.logError(logTag, "silentSignIn start")
        val signInOptions =
            SignInParams(
                appId,
                subAppId,
                LoginOperationService.loginActive
            ).buildSignInOptions()
        CloudAccountManager.silentSignIn(
            AppContextHolder.appContext,
            signInOptions,
            object : LoginHandler {
                // onFinish and onLogout are left empty, so only onLogin and onError produce a
                // result for the listener.
                override fun onFinish(cloudAccounts: Array<out CloudAccount>?) {}

                // A null array and an empty array both report "accounts is empty". Otherwise index
                // selects the account: with 2 accounts, index 0 or 1 succeeds, while -1 or 2
                // reports "wrong account index".
                override fun onLogin(cloudAccounts: Array<out CloudAccount>?, index: Int) {
                    if (cloudAccounts == null) {
                        GcpLogger.logError(logTag, "mAccounts == null")
                        onAccountInfoListener.onError(ErrorCode.SIGN_IN_AUTH.code, "accounts is empty")
                        return
                    }
                    if (cloudAccounts.size == 0) {
                        GcpLogger.logError(logTag, "aidl login, mAccounts is invalid")
                        onAccountInfoListener.onError(ErrorCode.SIGN_IN_AUTH.code, "accounts is empty")
                        return
                    }
                    GcpLogger.logInfo(logTag, "onLogin: index=$index")
                    if (index in 0..(cloudAccounts.size - 1)) {
                        val account = cloudAccounts[index]
                        val openId = account.openId
                        val cloudAuthCode = account.serverAuthCode
                        // "0" marks a silent sign-in success, as opposed to "1" from the
                        // authorization path.
                        notifyAccountInfo(openId, cloudAuthCode, onAccountInfoListener, "0")
                        return
                    }
                    GcpLogger.logError(logTag, "wrong index")
                    onAccountInfoListener.onError(ErrorCode.SIGN_IN_AUTH.code, "wrong account index")
                    return
                }

                override fun onLogout(cloudAccounts: Array<out CloudAccount>?, index: Int) {}

                // errorStatus may be null. The safe calls then give a null code, which is not 55,
                // so the message reads "account error code:null,message:null".
                override fun onError(errorStatus: ErrorStatus?) {
                    // 55: signed in but not yet authorized, so ask for authorization
                    if (errorStatus?.errorCode == 55) {
                        GcpLogger.logDebug(logTag, "no authorization , go")
                        authorizeInternal(appId, subAppId, onAccountInfoListener)
                    } else {
                        val message =
                            "SilentSignIn failed. account error code:${errorStatus?.errorCode},message:${errorStatus?.errorReason}"
                        GcpLogger.logError(logTag, message)
                        onAccountInfoListener.onError(
                            ErrorCode.SIGN_IN_AUTH.code, message
                        )
                    }
                }
            })
    }

    /**
     * Adapts the AccountChangeListener result of the authorization activity back to the caller's
     * LoginCallback, so the caller of silentSignIn sees the same callbacks whichever path is
     * taken.
     */
    private fun authorizeInternal(appId: String, subAppId: String, listener: LoginCallback) {
        authorization(appId, subAppId, object : AccountChangeListener {
            override fun onAuthCodeReceived(openId: String, authorizationCode: String) {
                GcpLogger.logDebug(logTag, "authorization onSuccess")
                notifyAccountInfo(openId, authorizationCode, listener, "1")
            }

            // The account error code and message are kept only in the text; the reported code is
            // always SIGN_IN_AUTH.
            override fun onError(code: Int, message: String?) {
                val errorMessage =
                    "Authorization failed. account error code:$code,message:$message"
                GcpLogger.logError(logTag, errorMessage)
                listener.onError(
                    ErrorCode.SIGN_IN_AUTH.code, errorMessage
                )
            }
        })
    }

    /**
     * loginType tells the listener which path produced the auth code.
     */
    private fun notifyAccountInfo(
        openId: String,
        cloudAuthCode: String,
        listener: LoginCallback,
        loginType: String
    ) {
        listener.onLoginSuccess(openId, cloudAuthCode, loginType)
    }

    /**
     * The second value from the SDK callback is ignored; only the boolean reaches the caller.
     */
    fun isLogin(callback: (Boolean) -> Unit) {
        CloudAccountManager.isLogin(AppContextHolder.appContext) { isLoggedIn, _ ->
            callback(isLoggedIn)
        }
    }

    /**
     * callbackId is taken when this method is called, not when the activity starts, and is passed
     * as a decimal string.
     */
    fun authorization(
        appId: String, subAppId: String, authorizeListener: AccountChangeListener
    ) {
        val callbackId = System.currentTimeMillis()
        VisibleChecker.instance.runWhenVisible {
            AuthorizeActivity.start(
                it,
                appId,
                subAppId,
                authorizeListener,
                callbackId.toString()
            )
        }
    }

    /**
     * The listener may be null and is passed to AccountLoginOutActivity as is.
     */
    fun theAccountLoginOut(
        appId: String, onAccountChangeListener: AccountChangeListener?
    ) {
        val callbackId = System.currentTimeMillis()
        VisibleChecker.instance.runWhenVisible {
            AccountLoginOutActivity.start(
                it,
                appId,
                onAccountChangeListener,
                callbackId.toString()
            )
        }
    }

    /**
     * Follows the same deferred start as authorization, but opens AuthorizeLoginActivity.
     */
    fun theAuthorizeLogin(
        appId: String,
        subAppId: String,
        onAuthorizeListener: AccountChangeListener
    ) {
        val callbackId = System.currentTimeMillis()
        VisibleChecker.instance.runWhenVisible {
            AuthorizeLoginActivity.start(
                it,
                appId,
                subAppId,
                onAuthorizeListener,
                callbackId.toString()
            )
        }
    }
}
