/*
 * Receives the result of a user-info request and reports it to the caller on the main thread. The
 * fetched profile is mapped to the app's UserInfo bean; on error the login still counts as a
 * success, with account info and null user info. Both paths build the account from imp.mAccount.
 */
package com.hihonor.hm.login.login

import android.os.Bundle
import com.hihonor.cloudservice.common.handler.CloudRequestHandler
import com.hihonor.hm.login.callback.ILoginCallback
import com.hihonor.hm.login.utils.LoginUtils
import com.hihonor.honorid.core.data.UserInfo
import com.hihonor.honorid.core.helper.handler.ErrorStatus

class UserInfoRequestHandler(
    private val callback: ILoginCallback,
    private val imp: FullSdkLoginImp
) : CloudRequestHandler {
    override fun onFinish(bundle: Bundle) {
        // The profile is read from the "userInfo" entry of the result bundle.
        val userInfo = bundle.getParcelable<UserInfo>("userInfo")
        LoginUtils.runOnMain { notifyUserInfoFinish(callback, imp, userInfo) }
    }

    override fun onError(errorStatus: ErrorStatus?) {
        LoginUtils.runOnMain { notifyAccountOnError(callback, imp) }
    }

    companion object {
        fun notifyAccountOnError(callback: ILoginCallback, imp: FullSdkLoginImp) {
            callback.onSuccess(LoginUtils.createAccountInfo(imp.mAccount!!), null)
        }

        fun notifyUserInfoFinish(
            callback: ILoginCallback,
            imp: FullSdkLoginImp,
            info: UserInfo?
        ) {
            // Only four profile fields are copied: picture URL, language code, nickname and login
            // user name.
            callback.onSuccess(
                LoginUtils.createAccountInfo(imp.mAccount!!),
                com.hihonor.hm.login.bean.UserInfo(
                    info!!.headPictureUrl,
                    info.languageCode,
                    info.nickName,
                    info.loginUserName
                )
            )
        }
    }
}
