/*
 * Starts a game login through AccountLoginUtil and passes the outcome to a caller's LoginCallback;
 * it also asks AccountLoginUtil to switch accounts. Both operations first ask isLogin whether an
 * account is signed in. login picks silent sign-in when one is and the authorization flow when
 * none is. changeAccount proceeds only when an account is signed in.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.login

import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.sdk.proxy.interfaces.AccountChangeListener
import com.hihonor.gamecenter.gamesdk.sdk.proxy.interfaces.LoginCallback
import com.hihonor.gamecenter.gamesdk.sdk.proxy.util.AccountLoginUtil

class LoginOperationService {
    /**
     * 当前是否打开登录界面
     */
    companion object {
        var loginActive: Boolean = false
    }

    private val accountLoginUtil = AccountLoginUtil()
    fun login(appId: String, subAppId: String, listener: LoginCallback) {
        accountLoginUtil.isLogin { login ->
            if (login) {
                //silent
                accountLoginUtil.silentSignIn(
                    appId,
                    subAppId,
                    object : LoginCallback {
                        // Silent sign-in results go straight to the caller, login type included;
                        // only the other branch sets the type itself.
                        override fun onLoginSuccess(openid: String, author: String, loginType: String) {
                            listener.onLoginSuccess(openid, author, loginType)
                        }

                        override fun onError(code: Int, message: String?) {
                            listener.onError(code, message)
                        }
                    })

            } else {
                // The authorization flow yields only an open id and a code, so a fixed login type
                // of "2" is filled in for the caller.
                accountLoginUtil.theAuthorizeLogin(
                    appId, subAppId, object : AccountChangeListener {
                        override fun onAuthCodeReceived(openId: String, authorizationCode: String) {
                            listener.onLoginSuccess(openId, authorizationCode, "2")
                        }

                        override fun onError(code: Int, message: String?) {
                            listener.onError(code, message)
                        }
                    })
            }
        }
    }
    fun changeAccount(appId: String, onAccountChangeListener: AccountChangeListener?) {
        accountLoginUtil.isLogin { login ->
            if (login) {
                accountLoginUtil.theAccountLoginOut(appId, onAccountChangeListener)
            }else {
                // With no signed-in account there is nothing to switch from, so the listener, if
                // any, gets SERVICE_ERROR_CHANGE_ACCOUNT_FAIL.
                onAccountChangeListener?.onError(ApiException.SERVICE_ERROR_CHANGE_ACCOUNT_FAIL, "honor account logout")
            }
        }
    }
}
