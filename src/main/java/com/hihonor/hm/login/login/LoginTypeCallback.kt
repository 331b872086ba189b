/*
 * Passes the result of a user-info fetch started by loginOnType back into its LoginHandler; a
 * failure becomes a null userInfo so the login flow still continues.
 */
package com.hihonor.hm.login.login

import com.hihonor.hm.login.bean.AccountInfo
import com.hihonor.hm.login.bean.ErrorStatus
import com.hihonor.hm.login.bean.UserInfo
import com.hihonor.hm.login.callback.ILoginCallback

class LoginTypeCallback(private val handler: FullSdkLoginImp.LoginHandler) : ILoginCallback {
    override fun onSuccess(accountInfo: AccountInfo, userInfo: UserInfo?) {
        handler.onOnGetUserInfo(userInfo)
    }

    override fun onFail(errorStatus: ErrorStatus) {
        super.onFail(errorStatus)
        handler.onOnGetUserInfo(null)
    }
}
