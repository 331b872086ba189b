/*
 * Implements IWish by turning each request object into a body with buildReqBody and posting it
 * through a WishApi that is created on first use and then reused. Exceptions never leave these
 * methods. Any exception is passed to netErrorHandle together with a fresh empty response of the
 * expected type, and its result is returned. Instances come only through singleton, which creates
 * a single WishReqImpl on first access and returns that same object afterwards.
 */
package com.hihonor.gamecenter.base_net.i_wish

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.request.AddWishListReq
import com.hihonor.gamecenter.base_net.request.DelWishListReq
import com.hihonor.gamecenter.base_net.request.WishListReq
import com.hihonor.gamecenter.base_net.response.WishListResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import unnamed.NetworkLoggerHelper

class WishReqImpl private constructor() :BaseReqImpl(), IWish {
    
    override suspend fun addWishListRequest(req: AddWishListReq): BaseResponseInfo? =
        runCatching {
            getWishApi()!!.addWishListRequest(buildReqBody(req))
        }.getOrElse { e ->
            netErrorHandle(e, BaseResponseInfo())
        }

    override suspend fun getWishList(start:Int, fixed:Int): WishListResp? =
        runCatching {
            getWishApi()!!.getWishList(buildReqBody(WishListReq(start, fixed)))
        }.getOrElse { e ->
            netErrorHandle(e, WishListResp())
        }


    /**
     * A null wishIds is passed into DelWishListReq as it is; no check is made here.
     */
    override suspend fun deleteWishList(wishIds:List<Int>?): BaseResponseInfo? =
        runCatching {
            val param = DelWishListReq(wishIds)
            getWishApi()!!.deleteWishList(buildReqBody(param))
        }.getOrElse { e ->
            netErrorHandle(e, BaseResponseInfo())
        }

    companion object{
        /**
         * The JvmName annotation makes Java callers see the getter as singleton() instead of
         * getSingleton().
         */
        @get:JvmName("singleton") val singleton get() = getSingleton()
        private var wishApi: WishApi? = null

        private var wishReqImpl: WishReqImpl? = null

        /**
         * The Retrofit service is built once, with the same arguments for all three calls, and
         * kept in wishApi for later calls.
         */
        private fun getWishApi(): WishApi? {
            if (wishApi == null) {
                wishApi = NetworkLoggerHelper.createRetrofit(GameCenterDomain, GcxhttpManager, 30L, false)
                    .create(WishApi::class.java)
            }
            return wishApi
        }

        private fun getWishReqImpl(): WishReqImpl? {
            if (wishReqImpl == null) {
                wishReqImpl = WishReqImpl()
            }
            return wishReqImpl
        }

        fun getSingleton(): WishReqImpl = getWishReqImpl()!!
    }
}
