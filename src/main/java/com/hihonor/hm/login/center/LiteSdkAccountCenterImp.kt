/*
 * Opens the lite account management page with the given access token and app settings from
 * LoginSdkConfig; when that page reports a successful sign-out, LogoutManager performs the local
 * logout and receives the caller's callback.
 */
package com.hihonor.hm.login.center

import android.content.Context
import android.text.TextUtils

import com.hihonor.hm.login.callback.ILogoutCallBack
import com.hihonor.hm.login.config.LoginSdkConfig
import com.hihonor.hm.login.manager.LogoutManager
import com.hihonor.hm.login.utils.LogUtil
import com.hihonor.honorid.lite.HonorIdAuthService
import com.hihonor.honorid.lite.result.SignOutResult

/**
 * @Package: com.hihonor.hm.login.center
 * @Description: 基于轻量版帐号SDK的账号中心
 */
class LiteSdkAccountCenterImp : IAccountCenter {
    /**
     * 登出回调返回
     */
    private fun onSignOutResult(context: Context, back: ILogoutCallBack?, result: SignOutResult?) {
        // A null or unsuccessful result changes nothing and the callback is never called, so the
        // caller gets no report of it.
        if (result != null && result.isSuccessFlag) {
            LogoutManager.INSTANCE.logout(context, back)
        }
    }

    override fun open(context: Context, accessToken: String?, callBack: ILogoutCallBack?) {
        // A null or empty token skips the page entirely, also without invoking the callback.
        if (!TextUtils.isEmpty(accessToken)) {
            try {
                // The lambda runs later, when the page returns its sign-out result; exceptions
                // thrown while opening are only logged.
                HonorIdAuthService.openAccountManager(
                    context,
                    accessToken,
                    LoginSdkConfig.appId,
                    LoginSdkConfig.language,
                    LoginSdkConfig.countryCode
                ) { result: SignOutResult? -> onSignOutResult(context, callBack, result) }
            } catch (e: Exception) {
                LogUtil.e("openAccountManagePage error = $e")
            }
        }
    }

}
