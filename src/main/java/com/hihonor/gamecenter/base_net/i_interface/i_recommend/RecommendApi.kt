/*
 * Retrofit declaration that POSTs an already serialized string body to the recommendation app-list
 * endpoint and converts the reply.
 */
package com.hihonor.gamecenter.base_net.i_interface.i_recommend

import com.hihonor.gamecenter.base_net.response.CommonRecommendResp

import retrofit2.http.Body
import retrofit2.http.POST

interface RecommendApi {
    @POST("/game/recommendapi/v1/page/appList")
    suspend fun getRecommendAppListByPageScene(@Body body: String?): CommonRecommendResp
}
