/*
 * Implements IPush as a process-wide singleton that turns each call into a JSON body, posts it
 * through one lazily created PushApi and returns a default response on failure. Most methods
 * serialize their request with buildReqBody from BaseReqImpl. The two token methods instead attach
 * freshly generated terminal info, adjust its credentials and serialize with Gson. Each call wraps
 * the whole chain in runCatching, so an exception from building the body or from the network goes
 * to netErrorHandle with a new empty response of the expected type.
 */
package com.hihonor.gamecenter.base_net.i_push

import com.google.gson.GsonBuilder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.core.ReqUrlHelper
import com.hihonor.gamecenter.base_net.request.GetInactiveInfoReq
import com.hihonor.gamecenter.base_net.request.StopServiceReq
import com.hihonor.gamecenter.base_net.request.UpdateSwitchReq
import com.hihonor.gamecenter.base_net.request.UploadPushTokenReq
import com.hihonor.gamecenter.base_net.response.InactiveInfoResp
import com.hihonor.gamecenter.base_net.response.SettingSwitchBean
import com.hihonor.gamecenter.base_net.response.SettingSwitchResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import unnamed.NetworkLoggerHelper

/**
 * The constructor is private, so instances come only from singleton or getSingleton.
 */
class PushReqImpl private constructor() : BaseReqImpl(), IPush {

    override suspend fun stopAccountService(stopType: Int, udid: String): BaseResponseInfo =
        runCatching {
            getPushApi()!!.stopAccountService(buildReqBody(StopServiceReq(stopType, udid)))
        }.getOrElse { netErrorHandle(it, BaseResponseInfo()) }

    override suspend fun uploadPushToken(token: String,isLoginOut:Boolean): BaseResponseInfo {
        return runCatching {
            val uploadReq = UploadPushTokenReq(
                token
            ).apply {
                mReqWithTerminalInfo = ReqUrlHelper.generateTerminalInfo()
                // On logout, openId and accessToken are set to empty strings so the uploaded token
                // carries no account identity.
                if(isLoginOut){
                    GCLog.i("BaseReqImpl","LoginOut uploadPushToken null")
                    mReqWithTerminalInfo?.accessToken = ""
                    mReqWithTerminalInfo?.openId = ""
                }
            }
            // Only fields annotated with Expose are written, so the JSON shape of the request and
            // its terminal info follows those annotations.
            val jsonStr = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(uploadReq)
            getPushApi()!!.uploadPushToken(jsonStr)
        }.getOrElse { netErrorHandle(it, BaseResponseInfo()) }
    }

    override suspend fun getSettingSwitchList(): SettingSwitchResp {
        return runCatching {
            getPushApi()!!.getSettingSwitchList(buildReqBody(BaseRequestInfo()))
        }.getOrElse { netErrorHandle(it, SettingSwitchResp()) }
    }

    override suspend fun updateSettingSwitchList(switchList: List<SettingSwitchBean>): SettingSwitchResp {
        return runCatching {
            getPushApi()!!.updateSettingSwitchList(buildReqBody(UpdateSwitchReq(switchList)))
        }.getOrElse { netErrorHandle(it, SettingSwitchResp()) }
    }

    override suspend fun getInactiveInfo(inactiveReq: GetInactiveInfoReq):InactiveInfoResp {
        return runCatching {
            getPushApi()!!.getInactiveInfo(buildReqBody(inactiveReq))
        }.getOrElse { netErrorHandle(it, InactiveInfoResp()) }
    }

    override suspend fun logoutUnbindToken(openId: String?, accessToken: String?):BaseResponseInfo {
        return runCatching {
            val logoutReq = BaseRequestInfo().apply {
                // If generateTerminalInfo returns null, the safe call skips the apply,
                // mReqWithTerminalInfo stays null, and the given openId and accessToken are not
                // sent.
                this.mReqWithTerminalInfo = ReqUrlHelper.generateTerminalInfo()?.apply {
                    this.openId = openId
                    this.accessToken = accessToken
                }
            }
            val jsonStr = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(logoutReq)
            getPushApi()!!.logoutUnbindToken(jsonStr)
        }.getOrElse { netErrorHandle(it, BaseResponseInfo()) }
    }

    companion object {
        @get:JvmName("singleton") val singleton get() = getSingleton()

        private var pushApi: PushApi? = null

        /**
         * Builds the Retrofit client on first use and caches the proxy in pushApi, so later calls
         * reuse it.
         */
        private fun getPushApi(): PushApi? {
            return pushApi ?: NetworkLoggerHelper.createRetrofit(GameCenterDomain, GcxhttpManager, 30L, false).run {
                create(PushApi::class.java).also {
                    pushApi = it
                }
            }
        }

        private var pushReqImpl: PushReqImpl? = null

        private fun getPushReqImpl(): PushReqImpl? {
            return pushReqImpl ?: PushReqImpl().also {
                pushReqImpl = it
            }
        }

        /**
         * Creates the instance on the first call and returns that same instance afterwards.
         */
        fun getSingleton(): PushReqImpl = getPushReqImpl()!!

    }
}
