/*
 * Suspend contract for fetching recommended apps for a page scene, optionally as a pre-publish
 * request.
 */
package com.hihonor.gamecenter.base_net.i_interface.i_recommend

import com.hihonor.gamecenter.base_net.response.CommonRecommendResp

interface IRecommend {
    suspend fun getRecommendAppListByPageScene(pageScene : Int, isPrePublishRequest: Boolean = false) : CommonRecommendResp
}
