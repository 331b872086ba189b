/*
 * Signs out through the lite Honor ID service and forwards its asynchronous result to the logout
 * callback as success or failure.
 */
package com.hihonor.hm.login.logout

import android.content.Context

import com.hihonor.hm.login.callback.ILogoutCallBack
import com.hihonor.honorid.lite.HonorIdAuthService
import com.hihonor.honorid.lite.result.SignOutResult

class LiteSdkLogoutImp : ILogout {
    override fun logout(context: Context, callBack: ILogoutCallBack) {
        HonorIdAuthService.signOut(context, { result: SignOutResult? ->
            if (result != null && result.isSuccessFlag) {
                callBack.loginOutSuccess()
            } else {
                callBack.loginOutFailed(result?.statusMessage.orEmpty())
            }
        })
    }
}
