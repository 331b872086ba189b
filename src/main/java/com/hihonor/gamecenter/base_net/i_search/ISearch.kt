/*
 * Declares the suspend search operations: keyword result lists, static search by market id and
 * enum list, association words for partly typed keywords, and download recommendations.
 * SearchReqImpl implements them over SearchApi.
 */
package com.hihonor.gamecenter.base_net.i_search

import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.request.DownloadRecommendReq
import com.hihonor.gamecenter.base_net.request.SearchAppReq
import com.hihonor.gamecenter.base_net.response.AssociativeWordResp
import com.hihonor.gamecenter.base_net.response.DownloadRecommendResp
import com.hihonor.gamecenter.base_net.response.SearchAppResp
import com.hihonor.gamecenter.base_net.response.StaticSearchAppResp

interface ISearch {

    suspend fun requestSearchKeyListData(req: SearchAppReq): SearchAppResp

    suspend fun getStaticSearchApp(marketId: String, searchEnumList: List<String>): StaticSearchAppResp

    /**
     * The only operation whose arguments and result are all nullable; SearchReqImpl passes a null
     * from SearchApi through unchanged.
     */
    suspend fun getAssociativeWordReq(
        chId: String?,
        keyWords: String?,
        appList: List<GameUpdateBean?>?,
        marketId: String?,
        pageId: String?
    ): AssociativeWordResp?

    suspend fun getDownloadRecommend(req: DownloadRecommendReq): DownloadRecommendResp
}
