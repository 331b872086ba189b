/*
 * Declares Retrofit suspend endpoints for the v1 classify API. Each one posts a request body that
 * is already a string and turns the reply into a typed category or app-list response. Callers must
 * invoke them from a coroutine.
 */
package com.hihonor.gamecenter.base_net.i_categorize

import com.hihonor.gamecenter.base_net.response.ClassificationAppListResp
import com.hihonor.gamecenter.base_net.response.ClassificationSecondResp
import com.hihonor.gamecenter.base_net.response.ClassificationThirdResp
import retrofit2.http.Body
import retrofit2.http.POST

interface CategorizeApi {

    /**
     * The first-level-category path returns the response type named for the second-level list.
     */
    @POST("/game/classifyapi/v1/first-level-category/query")
    suspend fun getClassificationSecondList(
        @Body reqBody: String?
    ): ClassificationSecondResp

    @POST("/game/classifyapi/v1/categoryapp/query")
    suspend fun getClassificationThirdList(
        @Body reqBody: String?
    ): ClassificationThirdResp

    @POST("/game/classifyapi/v1/app/list")
    suspend fun getClassificationAppMoreList(
        @Body reqBody: String?
    ): ClassificationAppListResp
}
