/*
 * Fetches the community circle list over the network. It takes the icon-show request from
 * CommunityCircleHelper, sets its flag to 0, and sends it through the ICommunity service.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.CircleIconShowReq
import com.hihonor.gamecenter.base_net.response.CommunityCircleListResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class CommunityCircleListRepository : BaseRepository() {

    suspend fun getCircleList(): CommonDataResponse<CommunityCircleListResp> {
        val commonCirclIconShowReq: CircleIconShowReq =
            CommunityCircleHelper.getCircleIconShowReq().apply {
                // apply changes the object the helper returned before it is sent.
                flag = 0
            }
        // If the service call returns null, the !! throws NullPointerException.
        return NetRequestFactory.create<ICommunity>().getGameCircleList(commonCirclIconShowReq)!!
    }

}
