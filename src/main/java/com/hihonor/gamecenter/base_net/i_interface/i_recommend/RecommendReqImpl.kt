/*
 * Implements IRecommend: getRecommendAppListByPageScene builds a CommonRecommendReq, serializes it
 * with the inherited buildReqBody and posts the resulting string through RecommendApi. The
 * companion keeps one implementation and one Retrofit API; each is created on first use and reused
 * afterwards. Failures do not propagate to the caller: netErrorHandle receives the throwable
 * together with a fresh CommonRecommendResp as the fallback.
 */
package com.hihonor.gamecenter.base_net.i_interface.i_recommend

import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.request.CommonRecommendReq
import com.hihonor.gamecenter.base_net.response.CommonRecommendResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain

import unnamed.NetworkLoggerHelper

class RecommendReqImpl: BaseReqImpl(), IRecommend {
    companion object {
        /**
         * Each read goes through getSingleton, and the JvmName makes Java callers see this getter
         * as singleton.
         */
        @get:JvmName("singleton") val singleton get() = getSingleton()
        private var recommendApi: RecommendApi? = null
        private var recommendReqImpl: RecommendReqImpl? = null

        private fun getRecommendApi(): RecommendApi? {
            if (recommendApi == null) {
                recommendApi =
                    NetworkLoggerHelper.createRetrofit(GameCenterDomain, GcxhttpManager, 30L, false)
                        .create(RecommendApi::class.java)
            }
            return recommendApi
        }

        private fun getRecommendReqImpl(): RecommendReqImpl {
            if (recommendReqImpl == null) {
                recommendReqImpl = RecommendReqImpl()
            }
            return recommendReqImpl!!
        }

        fun getSingleton(): RecommendReqImpl {
            return getRecommendReqImpl()
        }
    }
    override suspend fun getRecommendAppListByPageScene(
        pageScene: Int,
        isPrePublishRequest: Boolean
    ): CommonRecommendResp {
        // Any failure (including a missing API instance) is routed to the common error handler
        return runCatching {
            // Every recommendation request has isNeedSetAdReqParam switched on before it is
            // serialized.
            val requestBody: BaseRequestInfo = CommonRecommendReq(pageScene, isPrePublishRequest).apply {
                isNeedSetAdReqParam = true
            }

            getRecommendApi()!!.getRecommendAppListByPageScene(buildReqBody(requestBody))
        }.getOrElse { netErrorHandle(it, CommonRecommendResp()) }

    }

}
