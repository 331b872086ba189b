/*
 * Fetches one page of forum posts by building a request from the current paging values and the
 * signed-in user's id, then sending it through a network service created for ICommunity.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.RequestForumPostReq
import com.hihonor.gamecenter.base_net.response.PostListResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class CommunityRecommendRepository : BaseRepository() {

    suspend fun getRecommendPost(): PostListResp? {
        val req = RequestForumPostReq(
            "8",
            "0"
        ).apply {
            // The paging values are read each time this runs, so callers must set them before
            // calling.
            pageIndex = loadPageIndex.toString()
            pageSize = loadPageSize.toString()
            loginUserId=CommunityUserInfoManager.instance.getUserId()
        }
        // Nothing is caught here, so a failed request surfaces to the caller as an exception.
        return NetRequestFactory.create<ICommunity>().getPost(req)
    }

}
