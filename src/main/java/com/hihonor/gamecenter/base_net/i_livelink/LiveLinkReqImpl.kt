/*
 * Wraps the LiveLink endpoints so callers always get a response object instead of an exception.
 * The companion creates one shared instance and one Retrofit proxy for LiveLinkApi on first use,
 * keeps both in static fields and reuses them afterwards. Each call packs packageName and actId
 * into a LiveLinkReq, serializes it with buildReqBody and posts it. On any Throwable it falls back
 * to an empty response of the matching type.
 */
package com.hihonor.gamecenter.base_net.i_livelink

import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.request.LiveLinkReq
import com.hihonor.gamecenter.base_net.response.LiveLinkBindInfoResp
import com.hihonor.gamecenter.base_net.response.LiveLinkBindSignResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import unnamed.NetworkLoggerHelper
import unnamed.MiscHelperUtils

/**
 * LiveLink 相关接口
 */
class LiveLinkReqImpl private constructor() : ILiveLink, BaseReqImpl() {
    companion object {
        @get:JvmName("singleton") val singleton get() = getSingleton()
        private var liveLinkApi: LiveLinkApi? = null
        private var liveLinkReqImpl: LiveLinkReqImpl? = null

        private fun getLiveLinkReqImpl(): LiveLinkReqImpl? {
            if (liveLinkReqImpl == null) {
                liveLinkReqImpl = LiveLinkReqImpl()
            }
            return liveLinkReqImpl
        }

        /**
         * 获取单例对象
         */
        fun getSingleton(): LiveLinkReqImpl {
            // This check passes in normal flow, because getLiveLinkReqImpl assigns an instance
            // whenever the field is null.
            return requireNotNull(getLiveLinkReqImpl())
        }

        /**
         * The proxy is built on the first call and then cached, so the domain, client and timeout
         * given here stay in effect while the process lives.
         */
        private fun getLiveLinkApi(): LiveLinkApi? {
            if (liveLinkApi == null) {
                // 30 为超时参数
                liveLinkApi = NetworkLoggerHelper.createRetrofit(
                    GameCenterDomain,
                    GcxhttpManager,
                    30L,
                    false,
                ).create(LiveLinkApi::class.java)
            }
            return liveLinkApi
        }
    }

    override suspend fun liveLinkBindInfo(packageName: String?, actId: String?): LiveLinkBindInfoResp? {
        return try {
            val liveLinkReq = LiveLinkReq(packageName, actId)
            getLiveLinkApi()!!.liveLinkBindInfo(buildReqBody(liveLinkReq))
        } catch (th: Throwable) {
            val error = MiscHelperUtils.unwrapResultException(th)
            // When unwrapResultException yields an error, netErrorHandle gets it with a blank
            // response as its fallback. Otherwise the blank response is returned directly, so
            // callers check fields rather than catch.
            if (error != null) netErrorHandle(error, LiveLinkBindInfoResp()) else LiveLinkBindInfoResp()
        }
    }

    /**
     * Mirrors liveLinkBindInfo except for the endpoint and the response type, so keep both error
     * paths in step.
     */
    override suspend fun liveLinkBindSign(packageName: String?, actId: String?): LiveLinkBindSignResp? {
        return try {
            val liveLinkReq = LiveLinkReq(packageName, actId)
            getLiveLinkApi()!!.liveLinkBindSign(buildReqBody(liveLinkReq))
        } catch (th: Throwable) {
            val error = MiscHelperUtils.unwrapResultException(th)
            if (error != null) netErrorHandle(error, LiveLinkBindSignResp()) else LiveLinkBindSignResp()
        }
    }
}
