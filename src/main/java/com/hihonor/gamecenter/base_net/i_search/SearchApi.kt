/*
 * Retrofit endpoints for search, each a POST under /game/searchapi/v1 whose body is a request that
 * SearchReqImpl has already serialized to a String with buildReqBody.
 */
package com.hihonor.gamecenter.base_net.i_search

import com.hihonor.gamecenter.base_net.response.AssociativeWordResp
import com.hihonor.gamecenter.base_net.response.DownloadRecommendResp
import com.hihonor.gamecenter.base_net.response.SearchAppResp
import com.hihonor.gamecenter.base_net.response.StaticSearchAppResp
import retrofit2.http.Body
import retrofit2.http.POST

interface SearchApi {

    @POST("/game/searchapi/v1/app/list")
    suspend fun requestSearchKeyListData(@Body body: String?): SearchAppResp

    @POST("/game/searchapi/v1/richApp/search")
    suspend fun getStaticSearchApp(@Body body: String?): StaticSearchAppResp

    /**
     * The only method here declared with a nullable result, matching
     * ISearch.getAssociativeWordReq.
     */
    @POST("/game/searchapi/v1/association/words")
    suspend fun getAssociativeWordReq(@Body body: String?): AssociativeWordResp?

    @POST("/game/searchapi/v1/download/recommend")
    suspend fun getDownloadRecommend(@Body body: String?): DownloadRecommendResp
}
