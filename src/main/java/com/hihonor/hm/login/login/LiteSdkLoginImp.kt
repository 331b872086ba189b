/*
 * Runs a sign-in through the lite Honor ID service using LoginSdkConfig values and turns the
 * asynchronous SignInResult into ILoginCallback calls posted via LoginUtils.runOnMain. The
 * requested level travels in the parameter map under "sL". On success only the authorization code
 * is passed on, in an AccountInfo with loginType 1. LoginSdkConfig must be initialized first,
 * since appId and redirectUrl are read here.
 */
package com.hihonor.hm.login.login

import android.content.Context
import android.text.TextUtils

import com.hihonor.hm.login.bean.AccountInfo
import com.hihonor.hm.login.bean.ErrorStatus
import com.hihonor.hm.login.callback.ILoginCallback
import com.hihonor.hm.login.config.LoginSdkConfig
import com.hihonor.hm.login.utils.LogUtil
import com.hihonor.hm.login.utils.LoginUtils
import com.hihonor.honorid.lite.HonorIdAuthService
import com.hihonor.honorid.lite.result.SignInResult

class LiteSdkLoginImp {

    fun login(context: Context, level: String, callBack: ILoginCallback) {
        val loginParam = hashMapOf("sL" to level)
        // Only when isOnline is false is the service initialized, with "1", before signIn. In
        // online mode no init call happens here.
        if (!LoginSdkConfig.isOnline) {
            LogUtil.i( "login->test environment")
            HonorIdAuthService.init(context, LoginSdkConfig.appId, "1")
        }
        LogUtil.i("login->call liteSdk")
        HonorIdAuthService.signIn(
            context, LoginSdkConfig.appId,
            LoginSdkConfig.scopes.toTypedArray(),
            LoginSdkConfig.redirectUrl,
            true,
            LoginSdkConfig.language,
            LoginSdkConfig.countryCode,
            loginParam,
            { res: SignInResult? ->
                res ?: return@signIn
                val statusCode = res.statusCode
                val currentSecurityLevel: String =
                    if (TextUtils.isEmpty(res.securityLevel)) "0" else res.securityLevel
                LogUtil.d("login->current need level=$level,liteSdk return level：${res.securityLevel},get securityLevel=$currentSecurityLevel")
                // Both conditions are needed: status 200 with successFlag false goes to the
                // failure branch and reports 200 with its statusMessage.
                if (200 == statusCode && res.successFlag) {
                    //登录Success
                    val code = res.authCode
                    LogUtil.d("login->code=***")
                    val signInSuccessInfo = AccountInfo()
                    signInSuccessInfo.authorizationCode = code
                    signInSuccessInfo.loginType = 1
                    LoginUtils.runOnMain { callBack.onSuccess(signInSuccessInfo, null) }
                } else {
                    //登录fail，-100 表示用户取消
                    LoginUtils.runOnMain {
                        // A status of -100 is mapped to 3002 with a fixed message. Any other code
                        // is passed through unchanged with the service's statusMessage.
                        if (-100 != statusCode) {
                            val errorInfo = res.statusMessage
                            callBack.onFail(ErrorStatus(statusCode, errorInfo))
                        } else {
                            callBack.onFail(ErrorStatus(3002, "用户取消登录"))
                        }
                    }
                }
            }
        )
    }
}
