/*
 * Carries out the user operations by turning request objects into JSON bodies and sending them
 * through a Retrofit UserApi that is created on first use. Each call builds its body, invokes the
 * matching endpoint, and on any Throwable falls back to an empty response object. Only getUserInfo
 * runs under the mutex, so those requests happen one at a time. Instances come only from the
 * synchronized companion accessor.
 */
package com.hihonor.gamecenter.base_net.i_user

import com.google.gson.GsonBuilder
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.core.ReqUrlHelper
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.base_net.request.GetUserInfoReq
import com.hihonor.gamecenter.base_net.response.UserInfoResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.MiscHelperUtils
import unnamed.NetworkLoggerHelper

class UserReqImpl private constructor() : BaseReqImpl(), IUser {
    /**
     * Guards only getUserInfo, so concurrent OAuth-code exchanges never overlap.
     */
    private val mutex = Mutex()

    override fun buildReqBody(requestInfo: BaseRequestInfo): String? {
        // Each request gets fresh terminal info, and its openId is then set from the provider's
        // user id. If netProvider is null, openId becomes null.
        requestInfo.mReqWithTerminalInfo = ReqUrlHelper.generateTerminalInfo()
        requestInfo.mReqWithTerminalInfo?.openId = netProvider?.getUserId()
        // Only fields marked with @Expose are written into the JSON body.
        return GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(requestInfo)
    }

    override suspend fun getUserInfo(oauthCode: String): UserInfoResp? {
        // Requests are serialized; errors are handled while the lock is still held
        return mutex.withLock {
            try {
                getUserApi().getUserInfo(buildReqBody(GetUserInfoReq(oauthCode)))
            } catch (throwable: Throwable) {
                netErrorHandle(throwable,UserInfoResp())
            }
        }
    }

    override suspend fun getUserInfoOutside(): UserInfoResp? {
        return try {
            getUserApi().getUserInfoOutside(buildReqBody(BaseRequestInfo()))
        } catch (throwable: Throwable) {
            // The error is unwrapped first. If unwrapping yields null, an empty UserInfoResp is
            // returned without calling netErrorHandle.
            val error = MiscHelperUtils.unwrapResultException(throwable)
            if (error != null) netErrorHandle(error,UserInfoResp()) else UserInfoResp()
        }
    }

    override suspend fun updatePersonalMessage(signature: String): CommonDataResponse<String>? {
            return try {
                // The map holds just the signature key, and buildReqMap turns it into the request
                // body.
                val map = HashMap<String, Any>()
                map["signature"] = signature
                getUserApi().updateUserInfo(buildReqMap(map))
            } catch (throwable: Throwable) {
                val error = MiscHelperUtils.unwrapResultException(throwable)
                if (error != null) netErrorHandle(error,CommonDataResponse()) else CommonDataResponse()
            }
    }

    companion object {
        @get:JvmName("singleton") val singleton get() = getSingleton()
        private var userReqImpl: UserReqImpl? = null
        private var userApi: UserApi? = null

        /**
         * Builds the Retrofit service on the first call and returns the cached instance on every
         * later call.
         */
        private fun getUserApi(): UserApi {
            if (userApi == null) {
                userApi = NetworkLoggerHelper.createRetrofit(
                    GameCenterDomain, GcxhttpManager, 30L, true
                ).create(UserApi::class.java)
            }
            return userApi!!
        }

        /**
         * Synchronized on the companion so that concurrent first calls end up sharing one
         * UserReqImpl.
         */
        @Synchronized
        private fun getUserReqImpl(): UserReqImpl {
            if (userReqImpl == null) {
                userReqImpl = UserReqImpl()
            }
            return userReqImpl!!
        }

        fun getSingleton(): UserReqImpl {
            return getUserReqImpl()
        }
    }
}
