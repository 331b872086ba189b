/*
 * Serves floating-layer info queries through one lazily created instance. The singleton getter
 * builds FloatingLayerReqImpl on first access, and the first query builds the FloatingLayerApi
 * proxy from NetworkLoggerHelper.createRetrofit with GameCenterDomain, GcxhttpManager, 30L and
 * false, then reuses it. Each query wraps the package name in FloatingLayerInfoReq, turns it into
 * a body with buildReqBody and posts it.
 */
package com.hihonor.gamecenter.base_net.i_floatinglayer

import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.request.FloatingLayerInfoReq
import com.hihonor.gamecenter.base_net.response.FloatingLayerInfoResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import unnamed.NetworkLoggerHelper

class FloatingLayerReqImpl private constructor() : BaseReqImpl(), IFloatingLayer {
    companion object {
        @JvmName("singletonOf") fun getSingleton() = singleton
        private var floatingLayerApi: FloatingLayerApi? = null
        private var floatingLayerReqImpl: FloatingLayerReqImpl? = null

        private fun getFloatingLayerApi(): FloatingLayerApi? {
            if (floatingLayerApi == null) {
                floatingLayerApi = NetworkLoggerHelper.createRetrofit(
                    GameCenterDomain, GcxhttpManager, 30L, false
                ).create(FloatingLayerApi::class.java)
            }
            return floatingLayerApi
        }

        private fun getFloatingLayerReqImpl(): FloatingLayerReqImpl? {
            if (floatingLayerReqImpl == null) {
                floatingLayerReqImpl = FloatingLayerReqImpl()
            }
            return floatingLayerReqImpl
        }

        val singleton: FloatingLayerReqImpl
            get() {
                val ins = getFloatingLayerReqImpl()
                return ins!!
            }
    }


    /**
     * 游戏悬浮窗信息查询接口
     */
    override suspend fun floatingLayerInfoQuery(packageName: String): FloatingLayerInfoResp? {
        return try {
            val req = FloatingLayerInfoReq(packageName)
            getFloatingLayerApi()!!.FloatingLayerInfoQuery(buildReqBody(req))
        } catch (e: Throwable) {
            // Every Throwable, whether from building the body or from the call, goes to
            // netErrorHandle with a new empty FloatingLayerInfoResp as the fallback.
            netErrorHandle(e, FloatingLayerInfoResp())
        }
    }
}
