/*
 * Runs the played quick-game request through a lazily created singleton. The singleton builds one
 * Retrofit client, serializes the request with the inherited buildReqBody, and calls the endpoint.
 * Any thrown error becomes an empty response object, so callers of this implementation always get
 * a non-null result.
 */
package com.hihonor.gamecenter.base_net.i_quickgame

import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.request.PlayedQuickGameReq
import com.hihonor.gamecenter.base_net.response.PlayedQuickGameResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain

import unnamed.MiscHelperUtils
import unnamed.NetworkLoggerHelper

class QuickGameReqImpl private constructor() : BaseReqImpl(), IQuickGame {

    companion object {
        /**
         * Exposes the singleton to Java under the name singletonOf.
         */
        @JvmName("singletonOf") fun getSingleton() = singleton
        private var quickGameReqImpl: QuickGameReqImpl? = null

        val singleton: QuickGameReqImpl
            get() {
                return getQuickGameReqImpl()!!
            }

        private fun getQuickGameReqImpl(): QuickGameReqImpl? {
            if (quickGameReqImpl == null) {
                quickGameReqImpl = QuickGameReqImpl()
            }
            return quickGameReqImpl
        }

        /**
         * Created on the first request with a 30-second timeout, then reused for every later call.
         */
        private var quickGameApi: QuickGameApi? = null
        private fun getQuickGameApi(): QuickGameApi? {

            if (quickGameApi == null) {
                quickGameApi = NetworkLoggerHelper.createRetrofit(GameCenterDomain, GcxhttpManager, 30L, false)
                    .create(QuickGameApi::class.java)
            }
            return quickGameApi
        }
    }

    override suspend fun getPlayedQuickGameList(req: PlayedQuickGameReq): PlayedQuickGameResp {
        return try {
            val quickGameApi = getQuickGameApi()
            val baseReq = buildReqBody(req)
            quickGameApi!!.getPlayedQuickGameList(baseReq)
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let {
                return netErrorHandle(it, PlayedQuickGameResp())
            }
            return PlayedQuickGameResp()
        }
    }
}
