/*
 * Retrofit interface for the message-centre endpoints: each method POSTs a prebuilt String body to
 * a fixed path and suspends until the response arrives as the declared type. MessageReqImpl
 * creates the implementation, builds every body and wraps each call in error handling.
 */
package com.hihonor.gamecenter.base_net.i_message

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.response.BadgeExperimentalStrategyResp
import com.hihonor.gamecenter.base_net.response.MsgCenterFrameResp
import com.hihonor.gamecenter.base_net.response.MyMsgListResp

import retrofit2.http.Body
import retrofit2.http.POST

interface MessageApi {
    @POST("/game/message/v1/myMsg/list")
    suspend fun getMyMsgList(@Body body: String?): CommonDataResponse<MyMsgListResp>

    @POST("/game/message/v1/myMsg/layout")
    suspend fun getMyMsgLayout(@Body body: String?): CommonDataResponse<MsgCenterFrameResp>

    @POST("/game/message/v1/myMsg/readByTab")
    suspend fun getDetailByTab(@Body body: String?): BaseResponseInfo

    @POST("/game/message/v1/badge/experimentalStrategy")
    suspend fun getBadgeExperimentalStrategy(@Body body: String?): CommonDataResponse<BadgeExperimentalStrategyResp>
}
