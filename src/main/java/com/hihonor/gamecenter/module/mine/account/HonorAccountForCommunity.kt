/*
 * Connects the community module's login requests to the game center account. init registers a
 * listener with CommunityLoginProxy. When no user is logged in, the listener starts the account
 * login; otherwise it calls communityLogin. communityLogin passes user info to the proxy from the
 * first available source: the cached full login response, the account manager's community user
 * info, or a new token response. The listener exists only after init has run.
 */
package com.hihonor.gamecenter.module.mine.account

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.net.login.CommunityLoginProxy
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.i_refreshtoken.AccountTokenProvider
import com.hihonor.gamecenter.boot.export.GcAccountManager

class HonorAccountForCommunity {
    companion object {
        const val TAG = "HonorAccountForCommunity"

        fun init() {
            CommunityLoginProxy.setCommunityLoginRequestLister {
                if (!GcAccountManager.isUserLogin()) {
                    GcAccountManager.startLogin()
                } else {
                    communityLogin()
                }
            }
        }

        private fun communityLogin() {
            GCLog.i(TAG, "communityLogin(), account token is expired,try to get new token")
            val fullLoginResponseBean = CommunityUserInfoManager.instance.fullLoginResponseBean
            // A null bean or a null or empty userId falls through; only a non-empty userId reuses
            // the cache.
            if (!fullLoginResponseBean?.userId.isNullOrEmpty()) {
                GCLog.e(TAG, "communityLogin(), account already logged, return")
                CommunityLoginProxy.setUserInfo(CommunityUserInfoManager.instance.fullLoginResponseBean)
                return
            }
            // Used only when there is no cached bean at all; a bean with an empty userId skips
            // this and goes to the token request.
            if (GcAccountManager.getCommunityUserInfo() != null && CommunityUserInfoManager.instance.fullLoginResponseBean == null) {
                GCLog.e(
                    TAG,
                    "communityLogin(), getCommunityUserInfo() isNotEmpty, return"
                )
                CommunityLoginProxy.setUserInfo(GcAccountManager.getCommunityUserInfo())
                return
            }
            try {
                // With an empty access token nothing is requested and the proxy receives no user
                // info.
                if (GcAccountManager.getAccessToken().isNotEmpty()) {
                    val tokenProvider = AccountTokenProvider.singleton
                    val httpRsp = tokenProvider.providerClient()
                        .getAccoutToken(tokenProvider.providerBody(BaseRequestInfo()))
                        ?.execute()

                    // A null response passes this check, because null == false is false, and is
                    // caught by the null body check below.
                    if (httpRsp?.isSuccessful == false) {
                        GCLog.e(TAG, "get new token failed, request is not successful")
                        return
                    }

                    val refreshTokenResp = httpRsp?.body()
                    if (refreshTokenResp == null) {
                        GCLog.e(TAG, "get new token failed, httpRsp is null")
                        return
                    } else {
                        val homeVo = refreshTokenResp.userInfo
                        CommunityLoginProxy.setUserInfo(homeVo)
                        GCLog.i(TAG, " httpRsp.errorCode：${refreshTokenResp.errorCode}")
                    }
                }
            } catch (e: Throwable) {
                // Failures are only logged; the community proxy is left without new user info.
                GCLog.e(TAG, "refreshAccessToken Exception:${e.message}")
            }

        }
    }
}
