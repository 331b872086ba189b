/*
 * Builds a home-recommendation post request from the inherited paging values, adds the logged-in
 * user id when one exists, and returns the community service's home-post response.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.CommunityTopicReq
import com.hihonor.gamecenter.base_net.response.HomePostResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class CommunityNewsRepository : BaseRepository() {

    private val homeRecommend = "HOME_RECOMMEND"

    suspend fun getNewsPost(): HomePostResp {
        val req = CommunityTopicReq().apply {
            pageSize = loadPageSize
            pageIndex = loadPageIndex
            recommendType = homeRecommend
        }
        // With no user id, loginUserId keeps whatever CommunityTopicReq sets by default.
        CommunityUserInfoManager.instance.getUserId()?.let { userId ->
            req.loginUserId = userId
        }
        // The !! turns a null response into a NullPointerException for the caller.
        return NetRequestFactory.create<ICommunity>().getHomePost(req)!!
    }
}
