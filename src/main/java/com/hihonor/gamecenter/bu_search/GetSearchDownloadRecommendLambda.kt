package com.hihonor.gamecenter.bu_search

import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.i_search.ISearch
import com.hihonor.gamecenter.base_net.i_search.SearchReqImpl
import com.hihonor.gamecenter.base_net.request.DownloadRecommendReq
import com.hihonor.gamecenter.base_net.response.DownloadRecommendResp

/**
 * Requests the download recommendations shown in search results.
 *
 * @param param Cache parameters handed in by the caller; not used here.
 * @param requestBody The download recommendation request to send.
 * @return The search download recommendation response.
 */
suspend fun getSearchDownloadRecommendLambda(
    param: NetCacheParam?,
    requestBody: DownloadRecommendReq
): DownloadRecommendResp = (SearchReqImpl.getSingleton() as ISearch).getDownloadRecommend(
    requestBody
)
