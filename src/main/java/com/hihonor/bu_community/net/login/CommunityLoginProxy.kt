/*
 * Forwards community login requests to whichever ILoginToGc listener is registered. It also pushes
 * login results or a logout into the CommunityUserInfoManager singleton, which then broadcasts the
 * resulting state.
 */
package com.hihonor.bu_community.net.login

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean

object CommunityLoginProxy {
    private const val TAG = "CommunityLoginProxy"

    @JvmStatic
    fun postCommunityLoginRequest() {
        // This does nothing until setCommunityLoginRequestLister registers a listener, and passing
        // null unregisters it.
        iLoginToGc?.onCommunityLogin()
    }

    fun clearAccountData() {
        GCLog.i(TAG, "logout")
        CommunityUserInfoManager.instance.clearAccountData()
    }

    private var iLoginToGc: ILoginToGc? = null

    fun setCommunityLoginRequestLister(loginLister: ILoginToGc?) {
        iLoginToGc = loginLister
    }

    fun setUserInfo(accountData: CommunityUserInfoBean?) {
        CommunityUserInfoManager.instance.fullLoginResponseBean = accountData
        CommunityUserInfoManager.instance.login()
    }
}
