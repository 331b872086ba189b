/*
 * Continues a sub-app authorization after codes 31, 68 or 30 once the account login it waits on
 * has answered. The first success reruns getSubAppAuthInfo, guarded by the shared retryOnceSub
 * flag, and later ones report the first error as a retry failure. Failures of the account login go
 * to onRetryFail on the main thread.
 */
package com.hihonor.hm.login.login

import com.hihonor.hm.login.bean.AccountInfo
import com.hihonor.hm.login.bean.UserInfo
import com.hihonor.hm.login.callback.ILoginCallback
import com.hihonor.hm.login.utils.LoginUtils
import com.hihonor.honorid.core.helper.handler.ErrorStatus

class ThirdAuthRetryCallback(
    private val imp: FullSdkLoginImp,
    private val handler: FullSdkLoginImp.LoginHandler,
    private val status: ErrorStatus
) : ILoginCallback {
    override fun onFail(errorStatus: com.hihonor.hm.login.bean.ErrorStatus) {
        LoginUtils.runOnMain { notifyRetryFailure(handler, errorStatus) }
    }

    override fun onSuccess(accountInfo: AccountInfo, userInfo: UserInfo?) {
        if (imp.weakReferenceContext.get() == null) {
            return
        }
        // Example: a success while the flag is false reruns the authorization and sets it; any
        // later success, in this or another instance, reports status through onRetryFail.
        if (!FullSdkLoginImp.retryOnceSub) {
            imp.getSubAppAuthInfo(
                imp.weakReferenceContext.get()!!,
                imp.thirdAppId,
                imp.loginLevel,
                handler.callback
            )
            FullSdkLoginImp.retryOnceSub = true
            return
        }
        handler.callback.onRetryFail(
            com.hihonor.hm.login.bean.ErrorStatus(
                status.errorCode,
                status.errorReason
            )
        )
    }

    companion object {
        fun notifyRetryFailure(
            handler: FullSdkLoginImp.LoginHandler,
            errorStatus: com.hihonor.hm.login.bean.ErrorStatus
        ) {
            handler.callback.onRetryFail(errorStatus)
        }
    }
}
