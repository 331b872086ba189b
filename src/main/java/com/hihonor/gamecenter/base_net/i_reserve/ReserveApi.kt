/*
 * Maps each reservation operation to a Retrofit POST endpoint under /game/orderapi/v1. Each takes
 * its request already serialized as one String body, so the field names and JSON shape are set by
 * whoever builds that string. Method names follow IReserve, except the push parameter query, which
 * is queryPushTrackingParameter here and posts to tracking/query.
 */
package com.hihonor.gamecenter.base_net.i_reserve

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.response.InstallReserveGameResp
import com.hihonor.gamecenter.base_net.response.MyReserveAppListResp
import com.hihonor.gamecenter.base_net.response.QueryPushReserveParamResp
import com.hihonor.gamecenter.base_net.response.ReserveAppResultResp
import com.hihonor.gamecenter.base_net.response.ReserveOnlineAppInfoListResp
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit
 */
interface ReserveApi {

    /**
     * Paths start with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path the base URL carries.
     */
    @POST("/game/orderapi/v1/calendarGameReserve/upload")
    suspend fun uploadHCalendarReserveInfo(@Body body: String?): BaseResponseInfo?

    @POST("/game/orderapi/v1/newGame/user/order")
    suspend fun reserveAppByPckName(@Body body: String?): ReserveAppResultResp?

    @POST("/game/orderapi/v1/newGame/user/cancelOrder")
    suspend fun cancelReserveAppByPckName(@Body body: String?): ReserveAppResultResp?

    @POST("/game/orderapi/v1/newGame/uploadUdidAndroidId")
    suspend fun uploadUdidAndroidIdentifier(@Body body: String?): BaseResponseInfo?

    @POST("/game/orderapi/v1/notInstallGame/query")
    suspend fun getReserveOnlineApp(@Body body: String?): ReserveOnlineAppInfoListResp

    /**
     * The package name, install status, order type and apply id that IReserve takes separately
     * must all travel inside this one body.
     */
    @POST("/game/orderapi/v1/installGame/upload")
    suspend fun uploadReserveOnlineStatus(@Body body: String?): BaseResponseInfo?

    @POST("/game/orderapi/v1/tracking/query")
    suspend fun queryPushTrackingParameter(@Body body: String?): QueryPushReserveParamResp

    @POST("/game/orderapi/v1/orderlist/query")
    suspend fun getMyReserve(@Body body: String?): MyReserveAppListResp?

    @POST("/game/orderapi/v1/reserve/query/installReserveGame")
    suspend fun checkInstallReserveGame(@Body body: String?): InstallReserveGameResp?
}
