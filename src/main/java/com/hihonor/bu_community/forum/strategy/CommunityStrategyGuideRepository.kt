/*
 * Loads the strategy guide detail for one forum by passing its id straight to the community
 * network service and handing back that service's response.
 */
package com.hihonor.bu_community.forum.strategy

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.response.StrategyGuideDetailResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class CommunityStrategyGuideRepository : BaseRepository(){
    suspend fun getStrategyGuideDetail(forumId: String): CommonDataResponse<StrategyGuideDetailResp>? {
        // The caller must handle a null result.
        return NetRequestFactory.create<ICommunity>().getStrategyGuideDetail(forumId)
    }
}
