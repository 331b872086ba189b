/*
 * Retrofit service that posts each wish list request as a prebuilt string body to its own path and
 * parses the reply into the declared response type.
 */
package com.hihonor.gamecenter.base_net.i_wish

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.response.WishListResp
import retrofit2.http.Body
import retrofit2.http.POST

interface WishApi {
    @POST("/game/wish/v1/add")
    suspend fun addWishListRequest(
        @Body body: String?
    ): BaseResponseInfo?


    @POST("/game/wish/v1/list")
    suspend fun getWishList(
        @Body body: String?
    ): WishListResp?

    @POST("/game/wish/v1/delete")
    suspend fun deleteWishList(
        @Body body: String?
    ): BaseResponseInfo?
}
