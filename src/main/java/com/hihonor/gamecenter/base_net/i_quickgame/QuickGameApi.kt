/*
 * Retrofit endpoint that POSTs an already serialized string body and suspends until the parsed
 * response arrives.
 */
package com.hihonor.gamecenter.base_net.i_quickgame

import com.hihonor.gamecenter.base_net.response.PlayedQuickGameResp

import retrofit2.http.Body
import retrofit2.http.POST

interface QuickGameApi {
    // 获取已体验的快游戏
    @POST("/game/quick/v1/getAppList")
    suspend fun getPlayedQuickGameList(
        @Body body: String?,
    ): PlayedQuickGameResp
}
