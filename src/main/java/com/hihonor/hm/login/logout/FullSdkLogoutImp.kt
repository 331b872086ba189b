/*
 * Logs out by clearing stored account data through CloudAccountManager, then reports success
 * synchronously; no failure is ever reported.
 */
package com.hihonor.hm.login.logout

import android.content.Context

import com.hihonor.cloudservice.honorid.api.CloudAccountManager
import com.hihonor.hm.login.callback.ILogoutCallBack

class FullSdkLogoutImp : ILogout {
    override fun logout(context: Context, callBack: ILogoutCallBack) {
        CloudAccountManager.clearAccountData(context)
        callBack.loginOutSuccess()
    }
}
